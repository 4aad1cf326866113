/*
 * Map marker for a treasure: a looping 24-frames-per-second animation from the map artefacts
 * atlas, drawn 5 pixels in from the group's corner, paired with the TreasureData set through
 * setData.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garririx.domain.avatar.TreasureData;
import com.garririx.game.utils.Assets;

public class TreasureMark extends TpmapEntity {
    private Assets assets = Assets.getInstance();
    private AnimatedObject mark;
    private TreasureData data;

    public TreasureMark() {
        final TextureAtlas atlas = assets.get("maps/map_artefacts.atlas");
        final Animation<TextureRegion> animation = new Animation<>(1 / 24f, assets.extractRegions(atlas, "treasure_mark"));
        animation.setPlayMode(Animation.PlayMode.LOOP);
        mark = new AnimatedObject(animation);
        mark.setPosition(5, 5);
        addActor(mark);
    }

    public void setData(TreasureData data) {
        this.data = data;
    }

    public TreasureData getData() {
        return data;
    }

    /**
     * Returns Integer.MIN_VALUE instead of failing when setData hasn't been called yet.
     */
    public int getPosition() {
        return data != null ? data.position : Integer.MIN_VALUE;
    }

}
