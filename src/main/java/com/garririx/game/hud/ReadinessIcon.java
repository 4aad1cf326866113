/*
 * Shows a two-state readiness image taken from the battle elements atlas. Region 0 is shown for
 * ready and region 1 for not ready, and the icon starts in the not-ready state.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.utils.Assets;

public class ReadinessIcon extends Container<Image> {
    private final Assets assets = Assets.getInstance();
    private final TextureAtlas atlas = assets.get("units/battle_elements.atlas");
    private Array<Drawable> states = new Array<Drawable>(2);
    private Image icon;

    public ReadinessIcon() {
        super();

        Array<TextureRegion> regions = assets.extractRegions(atlas, "readiness_icon");
        states.add(new TextureRegionDrawable(regions.get(0)));
        states.add(new TextureRegionDrawable(regions.get(1)));

        icon = new Image(states.get(1));
        setActor(icon);
    }

    public void setReady(boolean value) {
        // true selects region 0 and false selects region 1, swapping only the drawable.
        icon.setDrawable(states.get(value ? 0 : 1));
    }

}
