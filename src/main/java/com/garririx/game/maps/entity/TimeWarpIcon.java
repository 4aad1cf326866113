/*
 * Badge with two looks, showing the first drawable initially. setType shows the first drawable for
 * the code "acceleration" and the second for any other code, including null. At least two states
 * are needed.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

public class TimeWarpIcon extends Image {
    private Array<Drawable> states;

    public TimeWarpIcon(Array<Drawable> states) {
        super(states.get(0));
        this.states = states;
    }

    public void setType(String code) {
        if ("acceleration".equals(code)) {
            setDrawable(states.get(0));
        } else {
            setDrawable(states.get(1));
        }
    }
}
