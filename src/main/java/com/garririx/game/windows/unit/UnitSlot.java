/*
 * A single barracks slot that shows one unit: its name, a stacked picture (progress strip,
 * background, faction-specific icon, fade overlay), an optional expel button and a
 * damage/armor/health panel. setUnit builds these widgets only when the slot is empty. Later calls
 * only replace the stored unit without rebuilding, so empty() must run first to clear the table
 * and show a placeholder before a slot can be rebuilt. setProgressText writes into the label
 * setUnit creates, so it needs setUnit to have populated the slot at least once.
 */
package com.garririx.game.windows.unit;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.game.utils.Assets;
import com.garririx.net.Commander;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;
import com.garririx.storage.unit.UnitTypeData;

import packet.Static;

public class UnitSlot extends Table {

    /**
     * Singletons are cached once per slot at construction.
     */
    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();
    private final Storage storage = Storage.getInstance();
    private final Commander commander = Commander.getInstance();

    /**
     * A null value means the slot is empty; hasUnit tests exactly this.
     */
    private UnitData unit;
    /**
     * The label inside the bottom progress strip, created in setUnit and updated through
     * setProgressText.
     */
    private Label progress;

    public UnitSlot() {
        defaults().space(10);
    }

    public void setUnit(UnitData unit) {
        // A null unit is ignored, leaving the slot as it was.
        if(unit == null) {
            return;
        }

        // Already populated: only the reference changes, and the existing name, icon and parameter
        // widgets stay as they are.
        if(hasUnit()) {
            this.unit = unit;
            return;
        }

        this.unit = unit;
        // The same gold style is reused for the progress label further down.
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold16, Color.valueOf("#EFD774"));
        Label name = new Label(unit.getType().name, style);
        name.setAlignment(Align.center);
        add(name).top().growX().padBottom(6).row();

        UnitTypeData unitTypeData = storage.unitType.get(unit.unitTypeId);
        Container<Image> back = new Container<Image>(new Image(assets.getCommonAtlas().findRegion("unit_slot")));
        back.padBottom(30);

        Container<Image> icon = new Container<Image>(unitIcon(unitTypeData));
        icon.padBottom(31);

        TextureAtlas atlas = assets.get("ui/barrack.atlas");
        Container<Image> fade = new Container<Image>(new Image(atlas.findRegion("slot_fade")));
        fade.padBottom(30);

        Table progressTable = new Table();
        progressTable.setBackground(assets.getNinePatchDrawable(atlas, "unit_bottom_slot", 2, 2, 2, 2));
        progress = new Label("", style);
        progress.setAlignment(Align.center);
        progressTable.add(progress).bottom().width(86).padBottom(0).padTop(32);

        Container<Table> progressContainer = new Container<Table>(progressTable);
        progressContainer.align(Align.bottom);

        // Stack draws its children in order, so the progress strip sits at the back and the fade
        // overlay on top. The bottom padding of 30–31 on the image containers leaves the lower
        // part of the strip visible beneath them.
        stack(progressContainer, back, icon, fade).expand().padBottom(6).row();

        AvatarData avatar = model.player.selectedAvatar;
        PlanetData planet = storage.planet.get(avatar.planetId);
        Static.StaticFaction faction = storage.faction.get(avatar.fractionId);
        // The expel button appears only when the avatar's planet is its home planet and the
        // looked-up faction's id equals the avatar's fractionId.
        if (storage.planet.isHomePlanet(planet) && (faction.getId() == avatar.fractionId)) {
            TextButton removeBtn = new TextButton(model.lang.get("window.units.expel"), assets.getUi().redButtonStyle);
            add(removeBtn).expand().row();

            removeBtn.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // Here `unit` is the method parameter captured by the listener, not the field.
                    // The request therefore removes the unit this slot was built for, even if a
                    // later setUnit swapped the field.
                    commander.RemoveUnit(unit.id);
                }
            });
        }

        Table parameterTable = parametersTable(unit);
        add(parameterTable).grow();
    }

    /**
     * Builds three rows of icon, localized name and right-aligned value from the type's full
     * damage, armor and health. UnitsWindow calls calcFullParameters before its first update,
     * ahead of this read.
     */
    private Table parametersTable(UnitData unit) {
        TextureAtlas atlas = assets.get("units/battle_elements.atlas");
        Table table = new Table();
        table.pad(6).padLeft(10).padRight(10);
        table.defaults().expand().space(6);
        table.setBackground(new NinePatchDrawable(assets.getNinePatchDrawable(atlas, "parameters_bg", 3, 3, 3, 3)));
        Label.LabelStyle styleName = new Label.LabelStyle(assets.getFont().arial14, Color.WHITE);
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);

        table.add(new Image(assets.getDrawable(atlas, "damage_icon")));
        Label nameDamage = new Label(model.lang.get("window.barrack.damage"), styleName);
        table.add(nameDamage).left();
        Label damage = new Label(String.valueOf(unit.getType().fullDamage), style);
        damage.setAlignment(Align.right);
        table.add(damage).row();

        table.add(new Image(assets.getDrawable(atlas, "armor_icon")));
        Label nameArmor = new Label(model.lang.get("window.barrack.armor"), styleName);
        table.add(nameArmor).left();
        Label armor = new Label(String.valueOf(unit.getType().fullArmor), style);
        armor.setAlignment(Align.right);
        table.add(armor).row();

        table.add(new Image(assets.getDrawable(atlas, "health_icon")));
        Label nameHealth = new Label(model.lang.get("window.barrack.health"), styleName);
        table.add(nameHealth).left();
        Label health = new Label(String.valueOf(unit.getType().fullHealth), style);
        health.setAlignment(Align.right);
        // The last row needs no row() call because nothing follows it.
        table.add(health);

        return table;
    }

    /**
     * Throws on a slot that has never been populated, since the label does not exist until setUnit
     * runs.
     */
    public void setProgressText(String progress) {
        this.progress.setText(progress);
    }

    private Image unitIcon(UnitTypeData unitTypeData) {
        // The %s placeholder becomes "_oseon" when the avatar's fractionId is 1 and empty
        // otherwise. For example, code "havy" with fraction 1 gives "unit_icon_oseon0003", and an
        // unlisted code with another fraction gives "unit_icon0001".
        String unitIconName = "unit_icon%s0001";
        switch (unitTypeData.code) {
            case "farn":
                unitIconName = "unit_icon%s0002";
                break;
            case "havy":
                unitIconName = "unit_icon%s0003";
                break;
        }
        TextureAtlas atlas = assets.get("ui/barrack.atlas");

        AvatarData avatar = model.player.selectedAvatar;
        return new Image(atlas.findRegion(String.format(unitIconName, ((avatar.fractionId == 1) ? "_oseon" : ""))));
    }

    public boolean hasUnit() {
        return unit != null;
    }

    public UnitData getUnit() {
        return unit;
    }

    /**
     * Removes every child, including the name, stack and parameter panel, and clears the unit so
     * that the next setUnit rebuilds the full layout.
     */
    public void empty() {
        clear();
        unit = null;
        TextureAtlas atlas = assets.get("units/battle_elements.atlas");
        setBackground(new NinePatchDrawable(assets.getNinePatchDrawable(atlas, "parameters_bg", 3, 3, 3, 3)));
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
        Label emptySlot = new Label(model.lang.get("window.units.empty"), style);
        add(emptySlot).fill();
    }
}
