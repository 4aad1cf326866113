/*
 * Battle HUD slot that shows one artefact's icon over a framed background, with an "xN" count
 * below it. setArtefact picks the icon from the atlas regions named "icon_artefact" by the
 * artefact's type code and makes it visible. updateNum reads the count from the stored artefact.
 * Disabling only tints the icon and count grey.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.game.utils.Assets;

public class BattleArtefactSlot extends Table implements Disableable {
    private static final Assets assets = Assets.getInstance();
    private static final TextureAtlas atlas = assets.get("units/battle_elements.atlas");

    private ArtefactData artefactData;

    //Контейнер с иконками артефактов
    private Array<TextureRegionDrawable> icons = new Array<>(8);

    //Картинка из контейнера регионов в текущий момент
    private Image icon;
    //Количество артефактов
    private Label num;

    private boolean isDisabled;

    public BattleArtefactSlot() {
        Table iconTable = new Table();
        Drawable background = assets.getNinePatchDrawable(atlas, "artefact_slot", 3, 3, 3, 3);
        iconTable.setBackground(background);

        // The type switch relies on the order of these regions: index 0 is the shield, 1 double
        // power, 2 heal, 3 dead ray and 4 double target.
        Array<TextureRegion> regions = assets.extractRegions(atlas, "icon_artefact");
        for (TextureRegion tr : regions) {
            icons.add(new TextureRegionDrawable(tr));
        }

        icon = new Image();
        // Hidden until setArtefact gives it a drawable.
        icon.setVisible(false);
        iconTable.add(icon);
        add(iconTable).expand().padTop(2).row();

        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
        num = new Label("x0", labelStyle);
        // Long counts are cut with an ellipsis rather than widening the slot.
        num.setEllipsis(true);
        add(num).expandX().padBottom(2);
    }

    public void setArtefact(ArtefactData artefactData) {
        this.artefactData = artefactData;
        // A code not listed keeps the previous drawable, but the icon is still made visible.
        switch (artefactData.getType().code) {
            case "dynamic_shield":
                icon.setDrawable(icons.get(0));
                break;
            case "double_power":
                icon.setDrawable(icons.get(1));
                break;
            case "heal":
                icon.setDrawable(icons.get(2));
                break;
            case "dead_ray":
                icon.setDrawable(icons.get(3));
                break;
            case "double_target":
                // Falls back to the double-power icon when the atlas has fewer than five regions.
                icon.setDrawable(icons.size > 4 ? icons.get(4) : icons.get(1));
                break;
        }
        icon.setVisible(true);
    }

    public void updateNum() {
        // Must follow setArtefact, since it reads the stored artefact; a count of 3 shows "x3".
        num.setText("x" + artefactData.count);
    }

    public ArtefactData getArtefact() {
        return artefactData;
    }

    @Override
    public void setDisabled(boolean isDisabled) {
        // Only the colours change here, so any input blocking depends on callers checking
        // isDisabled.
        this.isDisabled = isDisabled;
        if (isDisabled) {
            icon.setColor(Color.GRAY);
            num.setColor(Color.GRAY);
        } else {
            icon.setColor(Color.WHITE);
            num.setColor(Color.WHITE);
        }
    }

    @Override
    public boolean isDisabled() {
        return isDisabled;
    }
}
