/*
 * Builds one shop entry for an artefact type bought in a given quantity. The entry has a name
 * header, then an icon with its count over a faint enlarged copy of the same image, then the
 * description, and finally the total price and a buy button. Everything is built in the
 * constructor, and nothing refreshes it later. The level lock, the slot check and the purchase
 * request all read the avatar that was selected at construction time. Buying first checks for a
 * free slot, then the energy balance. Only then does it send the buy command with the count and
 * play a sound.
 */
package com.garririx.game.windows.workshop.artefact;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.avatar.ArtefactType;

public class WorkshopArtefactItem extends Table {

    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();
    private final SoundSystem soundSystem = SoundSystem.getInstance();
    private final WindowManager windowManager = WindowManager.getInstance();
    private final TextureAtlas atlas = assets.get("ui/workshop.atlas");

    /**
     * Multiplies the unit price shown and is sent with the purchase request.
     */
    private final int count;

    public WorkshopArtefactItem(ArtefactType artefactType, int count) {
        this.count = count;
        Label name = new Label(artefactType.name, new Label.LabelStyle(assets.getFont().arialBold14, Color
                .valueOf("#95DEFF")));

        Table content = new Table();

        Image techImage = new Image(ArtefactUi.workshopItemRegion(atlas, artefactType));

        Label value = new Label("x" + count, new Label.LabelStyle(assets.getFont().arialBold16, Color
                .valueOf("#FFCC4F")));

        Table vTable = new Table();
        vTable.defaults().space(6);
        vTable.add(value).expandY();
        vTable.add(techImage);

        Table tTable = new Table();
        // Bg
        TextureRegion texhImageBgRegion = ArtefactUi.workshopItemRegion(atlas, artefactType);
        if (texhImageBgRegion != null) {
            // The filter is set on the whole texture, so every region on that atlas page is drawn
            // with linear filtering, which keeps the 4x scaled copy smooth.
            texhImageBgRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Image imageBg = new Image(texhImageBgRegion);
            imageBg.setScale(4f);
            // A copy is tinted so that setting alpha to 0.09 does not change the shared
            // Color.WHITE constant.
            imageBg.setColor(Color.WHITE.cpy());
            imageBg.getColor().a = 0.09f;
            // The negative padding pushes the scaled image outside its cell. The clipping on
            // content cuts it back to the item's bounds.
            tTable.add(imageBg).padBottom(-110).padLeft(-96);
        }

        // add tech icon with count to content
        content.add(new Stack(tTable, vTable)).size(100, 50).expand().left();
        content.setClip(true);

        Table dTable = new Table();

        Label description = new Label(artefactType.description, new Label.LabelStyle(assets.getFont().arial12,
                Color.WHITE));
        description.setWrap(true);
        dTable.add(description).width(153).row();

        // The buy listener keeps this reference, so it goes on using this avatar object even if
        // selectedAvatar is later replaced.
        AvatarData avatar = model.player.selectedAvatar;
        // For example, an avatar at level 5 looking at an artefact with minLevel 8 sees this red
        // label, and the buy button is disabled.
        if (avatar.level < artefactType.minLevel) {
            Label lockLevel = new Label(model.lang.format("window.workshop.tech.need_level", artefactType.minLevel),
                    new Label.LabelStyle(assets.getFont().arial12, Color.RED));
            dTable.add(lockLevel).growX().bottom();
        }

        content.add(dTable).expandY();

        // buy button
        TextureAtlas.AtlasRegion region = assets.getCommonAtlas().findRegion("energy_icon_small");
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image energyIcon = new Image(region);

        // Shows the total cost. For example, a unit price of 50 with a count of 3 displays "150".
        Label price = new Label(String.valueOf(artefactType.price * count), new Label.LabelStyle(assets.getFont().arialBold14, 
                Color.valueOf("#FFFD81")));

        Table pTable = new Table();
        pTable.defaults().space(6);
        pTable.add(energyIcon);
        pTable.add(price);

        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.up = assets.getNinePatchDrawable(atlas, "blue_btn_up", 5, 5, 2, 2);
        btnStyle.down = assets.getNinePatchDrawable(atlas, "blue_btn_down", 5, 5, 2, 2);
        btnStyle.disabled = assets.getNinePatchDrawable(atlas, "blue_btn_disable", 5, 5, 2, 2);
        btnStyle.font = assets.getFont().arialBold14;
        btnStyle.fontColor = Color.WHITE;
        TextButton buyButton = new TextButton(model.lang.get("window.workshop.buy"), btnStyle);
        // Disabled scene2d buttons ignore clicks, so the change listener below never runs for a
        // level-locked artefact.
        buyButton.setDisabled(avatar.level < artefactType.minLevel);
        buyButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The purchase continues if the avatar already owns this type or still has a free
                // slot. For example, with 2 artefacts owned and 2 slots available, a new type
                // opens the warning, while buying more of an owned type proceeds.
                if (!(avatar.getArtefactByType(artefactType.id) != null || avatar.artefacts.size < avatar.availNumArtefact)) {
                    WarningWindow wnd = WarningWindow.create(WarningWindow.Type.INFO,
                            "window.workshop.artefacts",
                            "window.workshop.artefacts.no_slots_available",
                            "window.confirm.ok");
                    windowManager.open(wnd, true);
                    return;
                }

                // The buy command is sent, and the sound played, only when checkEnergy returns
                // true for the total cost.
                if (FinanceManager.checkEnergy(avatar, artefactType.price * count)) {
                    Commander.getInstance().ArtefactActionBuy(artefactType.id, count);
                    soundSystem.fx.play("sound/fx/3. Buy.mp3");
                }
            }
        });

        Table lTable = new Table();
        lTable.defaults().space(10);
        lTable.add(pTable).row();
        lTable.add(buyButton);

        content.add(lTable).expand().pad(6).padRight(10);

        // The nine-patch slot background sits beneath the slot table inside the Stack.
        Image background = new Image(assets.getNinePatchDrawable(atlas, "item_slot_bg", 5, 5, 20, 10));
        Table slot = new Table();

        // A 20-pixel name row sits on top, above an 85-pixel content row.
        slot.add(name).expandX().height(20).top().row();
        slot.add(content).height(85).expand().growX();

        add(new Stack(background, slot)).grow();
    }
}
