/*
 * Moves a Spine skeleton and keeps the axis-aligned box that encloses it, for hit tests and size
 * queries. update must run first; until then the box is zero at the origin.
 */
package com.garririx.game.display;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.FloatArray;
import com.esotericsoftware.spine.Skeleton;

public class DisplaySkeletonBounds {

    private Vector2 offset = new Vector2();

    private Vector2 size = new Vector2();

    private FloatArray temp = new FloatArray();

    private float minX = 0;

    private float minY = 0;

    private float maxX = 0;

    private float maxY = 0;

    /**
     * Repositions the skeleton itself as a side effect, then reads its bounds; temp is a scratch
     * buffer reused on every call.
     */
    public void update(Skeleton skeleton, float dx, float dy) {
        skeleton.setPosition(dx, dy);
        skeleton.getBounds(offset, size, temp);
        minX = offset.x;
        minY = offset.y;
        maxX = minX + size.x;
        maxY = minY + size.y;
    }

    public boolean contains(float x, float y) {
        // Edges count as inside, so a point exactly on maxX matches.
        return x >= minX && x <= maxX && y >= minY && y <= maxY;
    }

    public float getX() {
        return minX;
    }

    public float getWidth() {
        return maxX - minX;
    }

    public float getY() {
        return minY;
    }

    public float getHeight() {
        return maxY - minY;
    }

}
