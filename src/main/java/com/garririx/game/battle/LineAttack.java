/*
 * Thin tinted bar drawn from one shared texture region and rotated by setDirect toward a fixed
 * step of 288 across and 150 up. firstUnit and secondUnit record the linked pair, and clear drops
 * them along with the actor's actions.
 */
package com.garririx.game.battle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.game.battle.units.Unit;
import com.garririx.game.utils.Assets;

public class LineAttack extends Actor {

    private static final float STEP_X = 288;
    private static final float STEP_Y = 150;

    public Unit firstUnit;
    public Unit secondUnit;

    private final TextureRegion region;

    public LineAttack(SkeletonRenderer skeletonRenderer) {
        region = ((TextureAtlas) Assets.getInstance().get("units/units.atlas")).findRegion("unit");
        setTouchable(Touchable.disabled);
        setColor(1, 0.85f, 0.2f, 0.9f);
        setOrigin(0, 3);
    }

    public void setDirect(int direct) {
        // The horizontal offset is -direct steps: direct 1 gives dx -288, a length of about 324.7
        // and a rotation of about 152.5 degrees, while direct 0 gives a vertical bar 150 long.
        float dx = -direct * STEP_X;
        setSize((float) Math.hypot(dx, STEP_Y), 6);
        setRotation(MathUtils.atan2(STEP_Y, dx) * MathUtils.radiansToDegrees);
    }

    @Override
    public void clear() {
        super.clear();
        firstUnit = null;
        secondUnit = null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Subtracting originY centres the 6-pixel thickness on the actor's y, and rotation turns
        // about that start point.
        batch.draw(region, getX(), getY() - getOriginY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1, 1, getRotation());
    }
}
