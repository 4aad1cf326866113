/*
 * Non-directional shake that moves the camera by a random offset on both axes, fading linearly as
 * elapsed approaches duration.
 */
package com.garririx.game.screens.shaker;

import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.Random;

public class ShakePower extends ShakeAction {
    private Random random = new Random();
    private float intensity;

    public ShakePower(float intensity, float duration) {
        super(duration);
        this.intensity = intensity;
    }

    // Shake on elapsed < duration
    @Override
    boolean update(float delta, OrthographicCamera camera) {
        if (elapsed < duration) {
            // Shake power depends on remained duration
            float currentPower = intensity * camera.zoom *
                    ((duration - elapsed) / duration);
            // Each axis gets its own value in (-currentPower, currentPower); at elapsed 0 the full
            // intensity times zoom applies, and near the end almost none.
            float x = (random.nextFloat() - 0.5f) * 2 * currentPower;
            float y = (random.nextFloat() - 0.5f) * 2 * currentPower;
            camera.translate(-x, -y);
            elapsed += delta;
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void reset() {
        this.elapsed = 0;
    }
}
