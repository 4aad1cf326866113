/*
 * Builds one fixed shop slot for buying a time warp with crystals: a title, a small stacked
 * icon-and-duration block, a description, the crystal price and a buy button. Every label except
 * the button text is a hard-coded string rather than a lang lookup, and the shown price is
 * FinanceManager.PRICE_TIME_WARP. A click on buy first checks the player's crystals, then opens a
 * confirmation window, and only the confirmation's own click sends the purchase command to the
 * server.
 */
package com.garririx.game.windows.workshop.other;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;

import packet.Static;

public class WorkshopTimeWarpItem extends Table {

    private final Assets assets = Assets.getInstance();

    private final Model model = Model.getInstance();

    private final Storage storage = Storage.getInstance();

    private final WindowManager windowManager = WindowManager.getInstance();

    private final Commander commander = Commander.getInstance();


    private final SoundSystem soundSystem = SoundSystem.getInstance();

    private final TextureAtlas atlas = assets.get("ui/workshop.atlas");


    public WorkshopTimeWarpItem() {

        Label name = new Label("Искривитель времени",
                new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#95DEFF")));

        Table content = new Table();

        // iTable pins the icon to the top and vTable pins the duration label to the bottom, so the
        // two can share one stack cell without overlapping.
        Image timeWarpImage = new Image(atlas.findRegion("time_warp_icon"));
        Label value = new Label("24 часа", new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#FFCC4F")));
        Table iTable = new Table();
        iTable.add(timeWarpImage).expandY().top();
        Table vTable = new Table();
        vTable.add(value).expandY().bottom();

        Table tTable = new Table();
        TextureRegion timeWarpImageBgRegion = atlas.findRegion("time_warp_icon");
        // The filter is set on the atlas page texture, so every region on that page is drawn with
        // linear filtering from now on, not just this icon.
        timeWarpImageBgRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image timeWarpImageBg = new Image(timeWarpImageBgRegion);
        // Scaled four times and, below, given alpha 0.1, the same icon becomes a faint oversized
        // backdrop behind the small one.
        timeWarpImageBg.setScale(4.0f);
        // The shared WHITE constant is copied before its alpha is changed; editing Color.WHITE
        // itself would fade everything else that draws with it.
        timeWarpImageBg.setColor(Color.WHITE.cpy());
        timeWarpImageBg.getColor().a = 0.1f;
        // Negative pads shift the enlarged backdrop down and to the left so only part of it falls
        // inside the 100x50 cell.
        tTable.add(timeWarpImageBg).padBottom(-125).padLeft(-100);

        // A Stack draws its children in order, so the faded backdrop in tTable sits beneath the
        // icon and duration tables.
        content.add(new Stack(tTable, iTable, vTable)).size(100, 50).expand().left();
        // Clipping crops the enlarged backdrop to the content table's bounds so it does not spill
        // over neighbouring slots.
        content.setClip(true);


        String text = "Искривитель времени уменьшит время создания юнитов на 30% в течении 24 часов.";
        Table dTable = new Table();
        dTable.defaults().space(2);


        Label description = new Label(text, new Label.LabelStyle(assets.getFont().arial12, Color.WHITE));
        description.setWrap(true);
        dTable.add(description).width(153).row();

        content.add(dTable).expand().left();


        TextureAtlas.AtlasRegion region = assets.getCommonAtlas().findRegion("crystal_icon_small");
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image crystalIcon = new Image(region);
        Label price = new Label(String.valueOf(FinanceManager.PRICE_TIME_WARP), new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#FFFD81")));
        Table pTable = new Table();
        pTable.defaults().space(6);
        pTable.add(crystalIcon);
        pTable.add(price);


        TextButton.TextButtonStyle buyBtnStyle = new TextButton.TextButtonStyle();
        buyBtnStyle.up = assets.getNinePatchDrawable(atlas, "blue_btn_up", 5, 5, 2, 2);
        buyBtnStyle.down = assets.getNinePatchDrawable(atlas, "blue_btn_down", 5, 5, 2, 2);
        buyBtnStyle.disabled = assets.getNinePatchDrawable(atlas, "blue_btn_disable", 5, 5, 2, 2);
        buyBtnStyle.font = assets.getFont().arialBold14;
        buyBtnStyle.fontColor = Color.WHITE;

        // Looked up once when the slot is built; the confirm handler later calls getId on it, so
        // the "acceleration" entry must already be in storage.
        final Static.StaticTimeWarpType timeWarpType = storage.timeWarp.get("acceleration");
        TextButton actionButton = new TextButton(model.lang.get("window.workshop.buy"), buyBtnStyle);
        actionButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // When the crystal check fails this listener does nothing further and no
                // confirmation opens.
                if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_TIME_WARP)) {
                    FinanceManager.showConfirmWindow(FinanceManager.PRICE_TIME_WARP, new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // The confirmation window is closed first and then all windows, before
                            // the buy command goes out with the avatar that is selected at confirm
                            // time.
                            windowManager.closeCurrentWindow();
                            windowManager.closeAll();
                            commander.TimeWarpActionBuy(model.player.selectedAvatar.id, timeWarpType.getId());
                        }
                    });
                }
            }
        });

        Table lTable = new Table();
        lTable.defaults().space(10);
        lTable.add(pTable).row();
        lTable.add(actionButton);

        content.add(lTable).expand().pad(6).padRight(10);


        // Stacked under the slot table below, this nine-patch stretches to the slot's full size as
        // its background.
        Image background = new Image(assets.getNinePatchDrawable(atlas, "item_slot_bg", 5, 5, 20, 10));

        Table slot = new Table();
        slot.add(name).expandX().height(20).top().row();
        slot.add(content).height(85).expand().growX();

        add(new Stack(background, slot)).grow();
    }
}
