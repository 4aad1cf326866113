/*
 * Shows one artefact icon over a slot frame in a 50 by 50 box. setArtefact swaps the icon, which
 * it takes from the profile atlas by artefact type, and draw paints the frame first and the icon
 * on top of it.
 */
package com.garririx.game.battle.units;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.utils.Assets;

public class UnitArtefactSlot extends Image {

    private final Assets assets = Assets.getInstance();
    /**
     * The frame is looked up only once, when the slot is built, from the battle elements atlas.
     */
    private final Drawable background = assets.getNinePatchDrawable(assets.get("units/battle_elements.atlas"), "artefact_slot", 3, 3, 3, 3);

    public UnitArtefactSlot() {
        setScaling(Scaling.fit);
        setSize(50, 50);
    }

    public void setArtefact(ArtefactData artefact) {
        TextureAtlas atlas = assets.get("ui/profile.atlas");
        // A null artefact clears the icon and leaves only the frame.
        setDrawable(artefact == null ? null : new TextureRegionDrawable(ArtefactUi.profileRegion(atlas, artefact.getType())));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Image.draw sets its own batch colour, so this tint, with parent alpha folded in, applies
        // only to the frame.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        background.draw(batch, getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }
}
