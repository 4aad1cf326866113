/*
 * Base for camera shake effects: each subclass moves the camera while elapsed is below duration
 * and returns true, then returns false so ScreenShaker eases the camera back.
 */
package com.garririx.game.screens.shaker;

import com.badlogic.gdx.graphics.OrthographicCamera;

public abstract class ShakeAction {
    protected float duration;
    protected float elapsed;

    public ShakeAction(float duration) {
        this.duration = duration;
        this.elapsed = 0;
    }

    // If elapsed time < duration- move camera on shake move
    abstract boolean update(float delta, OrthographicCamera camera);

    public abstract void reset();

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
