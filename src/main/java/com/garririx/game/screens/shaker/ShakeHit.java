/*
 * Shake whose random jitter is scaled on each axis by a damage direction and fades linearly to
 * zero over the duration.
 */
package com.garririx.game.screens.shaker;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class ShakeHit extends ShakeAction {
    private Random random = new Random();
    private float intensity;
    // Directional shaking
    private Vector2 damageDirection;

    public ShakeHit(Vector2 damageDirection, float intensity, float duration) {
        super(duration);
        this.damageDirection = damageDirection;
        this.intensity = intensity;
    }

    // Shake on elapsed < duration
    @Override
    boolean update(float delta, OrthographicCamera camera) {
        if (elapsed < duration) {
            // Shake power depends on remained duration
            float currentPower = intensity * camera.zoom *
                    ((duration - elapsed) / duration);
            // Power falls with remaining time and grows with zoom: intensity 10, zoom 1, duration
            // 0.5 and elapsed 0.25 give 5, so x lies in (-5, 5) times damageDirection.x, and a
            // zero component gives no motion on that axis.
            float x = (random.nextFloat() - 0.5f) * 2 * currentPower * damageDirection.x;
            float y = (random.nextFloat() - 0.5f) * 2 * currentPower * damageDirection.y;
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
