/*
 * Renders one purchasable unit tech as a workshop slot and turns its single action button into buy
 * or sell depending on whether the selected avatar owns the tech. The constructor builds the
 * layout from the tech's first positive stat among damage, armor and health, but leaves the button
 * blank. updateStatus must be called afterwards to set the button's text, style and enabled state
 * and the shown price; WorkshopTechView does this on creation and on every refresh. Clicks send
 * buy or sell commands through Commander and play a sound, but do not change the button
 * themselves.
 */
package com.garririx.game.windows.workshop.tech;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;
import com.garririx.storage.unit.UnitTypeData;

import packet.Static;

public class WorkshopTechItem extends Table {

    private final Assets assets = Assets.getInstance();

    private final Model model = Model.getInstance();

    private final Storage storage = Storage.getInstance();

    private final WindowManager windowManager = WindowManager.getInstance();

    private final Commander commander = Commander.getInstance();


    private final SoundSystem soundSystem = SoundSystem.getInstance();

    private final TextureAtlas atlas = assets.get("ui/workshop.atlas");

    /**
     * The static tech this slot shows; getUnitTech returns it so the owning view can re-check
     * ownership by its id.
     */
    private Static.StaticUnitTech unitTech;
    /**
     * Kept as a field because updateStatus swaps its text between the full buy price and the
     * reduced sell price.
     */
    private Label price;

    private TextButton actionButton;

    /**
     * Both styles are kept so updateStatus can switch the same button between blue buy and pink
     * sell looks.
     */
    private TextButton.TextButtonStyle buyBtnStyle;
    private TextButton.TextButtonStyle sellBtnStyle;


    public WorkshopTechItem(final Static.StaticUnitTech unitTech) {
        this.unitTech = unitTech;

        // Gives null when damage, armor and health are all zero or below.
        String nameKey = getNameKey(unitTech);
        Label name = new Label(model.lang.get(nameKey), new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#95DEFF")));

        Table content = new Table();

        String imgKey = getImageKey(unitTech);
        Image techImage = new Image(atlas.findRegion(imgKey));
        // Shows a plus sign and the chosen stat, e.g. a tech with armor 5 and no damage shows
        // "+5".
        Label value = new Label("+" + getValue(unitTech), new Label.LabelStyle(assets.getFont().arialBold16, Color.valueOf("#FFCC4F")));

        Table vTable = new Table();
        vTable.defaults().space(6);
        vTable.add(value).expandY();
        vTable.add(techImage);

        Table tTable = new Table();
        TextureRegion texhImageBgRegion = atlas.findRegion(imgKey);
        // Setting the filter affects the whole atlas page texture, so all regions on that page are
        // drawn with linear filtering.
        texhImageBgRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image techImageBg = new Image(texhImageBgRegion);
        techImageBg.setScale(4.0f);
        techImageBg.setColor(Color.WHITE.cpy());
        // The copy of WHITE keeps the shared constant unchanged while this image's alpha drops to
        // 0.1 to form a faint backdrop.
        techImageBg.getColor().a = 0.1f;

        tTable.add(techImageBg).padBottom(-125).padLeft(-80);

        content.add(new Stack(tTable, vTable)).size(100, 50).expand().left();
        // Clipping keeps the four-times-scaled backdrop inside the content table instead of
        // drawing over neighbouring slots.
        content.setClip(true);


        // For unit type id 0 this lookup may find nothing; the ternary below reads
        // unitTypeData.name only when the id is nonzero.
        UnitTypeData unitTypeData = storage.unitType.get(unitTech.getUnitTypeId());
        String text = model.lang.format("window.workshop.tech.info",
                unitTech.getUnitTypeId() == 0 ? "всех юнитов" : "юнита " + unitTypeData.name,
                getValue(unitTech)
        );

        Table dTable = new Table();
        dTable.defaults().space(2f);

        Label description = new Label(text, new Label.LabelStyle(assets.getFont().arial12, Color.WHITE));
        description.setWrap(true);
        dTable.add(description).width(153).row();

        AvatarData avatar = model.player.selectedAvatar;
        // The red level note is added once, from the avatar's level at construction; updateStatus
        // later re-checks the level for the button only.
        if (avatar.level < unitTech.getMinLevel()) {
            Label lockLevel = new Label(model.lang.format("window.workshop.tech.need_level", unitTech.getMinLevel()),
                    new Label.LabelStyle(assets.getFont().arial12, Color.RED));
            dTable.add(lockLevel).growX().bottom();
        }

        content.add(dTable).expandY();


        TextureAtlas.AtlasRegion region = assets.getCommonAtlas().findRegion("energy_icon_small");
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image energyIcon = new Image(region);
        price = new Label(String.valueOf(unitTech.getPrice()), new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#FFFD81")));
        Table pTable = new Table();
        pTable.defaults().space(6);
        pTable.add(energyIcon);
        pTable.add(price);


        buyBtnStyle = new TextButton.TextButtonStyle();
        buyBtnStyle.up = assets.getNinePatchDrawable(atlas, "blue_btn_up", 5, 5, 2, 2);
        buyBtnStyle.down = assets.getNinePatchDrawable(atlas, "blue_btn_down", 5, 5, 2, 2);
        buyBtnStyle.disabled = assets.getNinePatchDrawable(atlas, "blue_btn_disable", 5, 5, 2, 2);
        buyBtnStyle.font = assets.getFont().arialBold14;
        buyBtnStyle.fontColor = Color.WHITE;

        sellBtnStyle = new TextButton.TextButtonStyle();
        sellBtnStyle.up = assets.getNinePatchDrawable(atlas, "pink_btn_up", 5, 5, 2, 2);
        sellBtnStyle.down = assets.getNinePatchDrawable(atlas, "pink_btn_down", 5, 5, 2, 2);
        sellBtnStyle.font = assets.getFont().arialBold14;
        sellBtnStyle.fontColor = Color.WHITE;


        // Starts with empty text in the buy style until updateStatus fills it in.
        actionButton = new TextButton("", buyBtnStyle);
        // A ChangeListener is used because a disabled Button fires no change event on click, so
        // the level lock set in updateStatus also stops this handler.
        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The avatar is read on each click, so the one selected at that moment is the one
                // checked and charged.
                final AvatarData avatar = model.player.selectedAvatar;
                // Ownership is tested first, so an owned tech always offers selling even though it
                // would also match its own parameter type in the next branch.
                if (avatar.hasUnitTech(unitTech.getId())) {
                    FinanceManager.showConfirmWindow(model.lang.get("window.workshop.tech.sell"), new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            windowManager.closeCurrentWindow();


                            // The sell command takes the avatar's own tech record id, not the
                            // static tech id, so it is looked up when the sale is confirmed; if it
                            // is gone by then, nothing is sent and no sound plays.
                            UnitTechData avatarTech = avatar.getTechByTypeId(unitTech.getId());
                            if (avatarTech != null) {
                                commander.UnitTechActionSell(avatarTech.id);
                                soundSystem.fx.play("sound/fx/4. Sell.mp3");
                            }
                        }
                    });
                } else if (avatar.hasUnitTechByParamType(unitTech.getParamType())) {
                    WarningWindow wnd = WarningWindow.create(
                            WarningWindow.Type.INFO,
                            "window.workshop.tech",
                            "window.workshop.tech.warn",
                            "window.confirm.ok"
                    );
                    windowManager.open(wnd, true);
                } else if (FinanceManager.checkEnergy(avatar, unitTech.getPrice())) {
                    commander.UnitTechActionBuy(unitTech.getId());
                    soundSystem.fx.play("sound/fx/3. Buy.mp3");
                }
            }
        });

        Table lTable = new Table();
        lTable.defaults().space(10);
        lTable.add(pTable).row();
        lTable.add(actionButton);

        content.add(lTable).expand().pad(6).padRight(10);


        Image background = new Image(assets.getNinePatchDrawable(atlas, "item_slot_bg", 5, 5, 20, 10));

        Table slot = new Table();
        slot.add(name).expandX().height(20).top().row();
        slot.add(content).height(85).expand().growX();

        add(new Stack(background, slot)).grow();

    }

    /**
     * have means the selected avatar owns this tech; true switches the button to an enabled sell
     * action, false to a buy action that stays disabled while the avatar's level is below the
     * tech's minimum.
     */
    public void updateStatus(boolean have) {
        if (have) {
            actionButton.setDisabled(false);
            actionButton.setStyle(sellBtnStyle);
            actionButton.setText(model.lang.get("window.workshop.sell"));

            // Цина родажи
            int sellPrice = (int) (unitTech.getPrice() * 0.7f);
            price.setText(String.valueOf(sellPrice));
        } else {
            AvatarData avatar = model.player.selectedAvatar;
            if (avatar.level < unitTech.getMinLevel()) {
                actionButton.setDisabled(true);
            } else {
                actionButton.setDisabled(false);
            }
            // The style and text switch back to buy even when the button is disabled, so a locked
            // tech still reads as a purchase.
            actionButton.setStyle(buyBtnStyle);
            actionButton.setText(model.lang.get("window.workshop.buy"));

            // Цина покупки
            price.setText(unitTech.getPrice());
        }
    }

    /**
     * Damage wins over armor and armor over health: a tech with damage 4 and health 10 uses the
     * damage icon; with no positive stat the key is null.
     */
    private String getImageKey(Static.StaticUnitTech unitTech) {
        if (unitTech.getDamage() > 0) {
            return "tech_damage_icon";
        } else if (unitTech.getArmor() > 0) {
            return "tech_armor_icon";
        } else if (unitTech.getHealth() > 0) {
            return "tech_health_icon";
        }
        return null;
    }

    /**
     * Uses the same damage, armor, health priority as getImageKey, so the name always matches the
     * icon.
     */
    private String getNameKey(Static.StaticUnitTech unitTech) {
        if (unitTech.getDamage() > 0) {
            return "window.workshop.tech.damage";
        } else if (unitTech.getArmor() > 0) {
            return "window.workshop.tech.armor";
        } else if (unitTech.getHealth() > 0) {
            return "window.workshop.tech.health";
        }
        return null;
    }

    /**
     * Returns the stat the name and icon describe, e.g. 4 for damage 4 with health 10, and 0 when
     * no stat is positive.
     */
    private int getValue(Static.StaticUnitTech unitTech) {
        if (unitTech.getDamage() > 0) {
            return unitTech.getDamage();
        } else if (unitTech.getArmor() > 0) {
            return unitTech.getArmor();
        } else if (unitTech.getHealth() > 0) {
            return unitTech.getHealth();
        }
        return 0;
    }


    public Static.StaticUnitTech getUnitTech() {
        return unitTech;
    }
}
