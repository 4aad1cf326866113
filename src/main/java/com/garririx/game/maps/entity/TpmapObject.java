/*
 * Image that also stores an integer map position. setPosition(int) only records that value and
 * does not move the actor, unlike Actor's float overload.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TpmapObject extends Image {
    private int position;

    public TpmapObject(TextureRegion region) {
        super(region);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
