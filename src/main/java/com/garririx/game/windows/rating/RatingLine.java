/*
 * Base table for rating rows. It loads the common UI atlas that subclasses read cup images from,
 * and it sets the row background and right padding.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.game.utils.Assets;

public abstract class RatingLine extends Table {

    protected TextureAtlas atlas;

    public RatingLine(Assets assets) {
        super();
        atlas = assets.get("ui/common.atlas");
        this.setBackground(assets.getDrawable(atlas, "rating_line_bg"));
        this.padRight(6);
    }

    protected Color colorForFraction(long fractionId){
        // Fraction id 1 gets one colour, and every other id, including 0, gets the second.
        return fractionId == 1 ? Color.valueOf("#2FD1EC") : Color.valueOf("#EC2438");
    }
}
