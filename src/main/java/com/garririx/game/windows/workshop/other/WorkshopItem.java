/*
 * Builds one shop card for a static item type: a title, an icon with its duration, a wrapped
 * description, and a price with a buy button. Tapping buy first checks the player's crystals
 * against the item price, then opens a confirm window. Confirming closes the windows, plays the
 * purchase sound and sends the buy command for the selected avatar. The button starts disabled
 * while the avatar already owns this item and its effect has not yet ended.
 */
package com.garririx.game.windows.workshop.other;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarItem;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;

import packet.Static;

public class WorkshopItem extends Table{

    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();
    private final WindowManager windowManager = WindowManager.getInstance();
    private final SoundSystem soundSystem = SoundSystem.getInstance();

    private final TextureAtlas atlas = assets.get("ui/workshop.atlas");

    public WorkshopItem(Static.StaticItemType itemType){
        // The title, icon region, duration, description and price are all read from the item type,
        // so each card reflects its server-side definition.
        String title = itemType.getName();

        Label name = new Label(title, new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#95DEFF")));

        Table content = new Table(); // таблица с контентом айтема

        //Основная иконка
        Image itemImage = new Image(atlas.findRegion(itemType.getCode().toLowerCase()));
        // Integer division truncates: a duration of 150 gives 2 and 59 gives 0, and that number
        // fills the localized "hour" text.
        int duration = itemType.getDuration() / 60;
        String valueText = model.lang.format("hour", duration);

        Label value = new Label(valueText, new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#FFCC4F")));

        Table iTable = new Table();
        // The negative top pad lifts the icon 4 pixels above its cell, while the duration label in
        // the stacked table stays pinned to the bottom.
        iTable.add(itemImage).expandY().top().padTop(-4);
        Table vTable = new Table();
        vTable.add(value).expandY().bottom();
        content.add(new Stack(iTable, vTable)).width(100).expand().left();
        // Clipping keeps the lifted icon and the other content inside the card's bounds.
        content.setClip(true);

        // Текст описания
        String text = itemType.getDescription();

        Table dTable = new Table();
        dTable.defaults().space(2);
        Label description = new Label(text, new Label.LabelStyle(assets.getFont().arial12, Color.WHITE));
        description.setWrap(true);

        // A fixed width of 153 is what lets the wrapped label break into lines instead of widening
        // the card.
        dTable.add(description).width(153).row();

        content.add(dTable).expand().left();

        //Основная кнопка
        TextureAtlas.AtlasRegion region = assets.getCommonAtlas().findRegion("crystal_icon_small");
        // The filter is set on the whole atlas texture, so it also applies to every other region
        // drawn from that common atlas page.
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image crystalIcon = new Image(region);

        Label price = new Label(String.valueOf(itemType.getPrice()),
                new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#FFFD81")));

        Table pTable = new Table();
        pTable.defaults().space(6);
        pTable.add(crystalIcon);
        pTable.add(price);

        TextButton.TextButtonStyle buyBtnStyle = new TextButton.TextButtonStyle();
        buyBtnStyle.up       = assets.getNinePatchDrawable(atlas, "blue_btn_up",   5, 5, 2, 2);
        buyBtnStyle.down     = assets.getNinePatchDrawable(atlas, "blue_btn_down", 5, 5, 2, 2);
        buyBtnStyle.disabled = assets.getNinePatchDrawable(atlas, "blue_btn_disable", 5, 5, 2, 2);
        buyBtnStyle.font     = assets.getFont().arialBold14;
        buyBtnStyle.fontColor= Color.WHITE;

        // The avatar is captured once, at construction, and is used only for the disabled state
        // below; the purchase itself reads the selected avatar again when it is confirmed.
        final AvatarData avatar = model.player.selectedAvatar;

        TextButton actionButton = new TextButton(model.lang.get("window.workshop.buy"), buyBtnStyle);
        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The crystal check runs before the confirm window opens, so the confirm window
                // only appears when the check passes.
                if(FinanceManager.checkCrystals(model.player, itemType.getPrice())){

                    FinanceManager.showConfirmWindow(itemType.getPrice(), new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // The current window is closed first and then all the rest, so the
                            // confirm window and the workshop both close before the command is
                            // sent.
                            windowManager.closeCurrentWindow();
                            windowManager.closeAll();
                            soundSystem.fx.play("sound/fx/28. Buy_crystal.mp3");
                            // Sends the avatar id and item type id; the price is not sent by this
                            // client code.
                            Commander.getInstance().ItemActionBuy(model.player.selectedAvatar.id, itemType.getId());
                        }
                    });
                }
            }
        });

        // This is a snapshot taken at construction, and the button does not refresh later.
        boolean isDisabled = avatar.items.containsKey(itemType.getId());

        // The map lookup runs only when the key exists, thanks to the short-circuit. With an
        // effectEndTime of 1000, a server time of 900 disables the button and a time of 1000
        // enables it.
        isDisabled = isDisabled && model.getServerTime() < avatar.items.get(itemType.getId()).effectEndTime;

        actionButton.setDisabled(isDisabled);

        Table lTable = new Table(); // правая таблица с кнопками
        lTable.defaults().space(10);
        lTable.add(pTable).row();
        lTable.add(actionButton);

        // The right-hand padding of 10 keeps the price and button clear of the card's right
        // border.
        content.add(lTable).expand().pad(6).padRight(10);

        Image background = new Image(assets.getNinePatchDrawable(atlas,
                "item_slot_bg", 5, 5, 20, 10));

        Table slot = new Table();
        slot.add(name).expandX().height(20).top().row();
        // A minimum height of 85 keeps the cards even when a short description would make the
        // content shorter.
        slot.add(content).minHeight(85).expand().growX();

        add(new Stack(background, slot)).grow();
    }
}
