/*
 * Circular shake that jumps the camera around a shrinking radius on each update until the duration
 * has elapsed.
 */
package com.garririx.game.screens.shaker;

import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.Random;

public class ShakeCircle extends ShakeAction {
    private Random random = new Random();
    private float originalRadius;
    private float radius;
    // Angle gets bigger and move radius gets smaller
    // Every circle bigger angle - more than 360 and
    // the spike moves around the circle
    private float randomAngle;

    public ShakeCircle(float radius, float duration) {
        super(duration);
        this.originalRadius = radius;
        // nextFloat is below 1, so the starting angle lies in [0, 1) radians.
        randomAngle = random.nextFloat() % 360;
        this.radius = originalRadius;
    }

    @Override
    boolean update(float delta, OrthographicCamera camera) {
        if (elapsed < duration) {
            // The radius shrinks per call rather than per second: after 10 updates it is about
            // 0.35 of the original.
            radius *= 0.9f;
            randomAngle += 150f + random.nextFloat() % 60f;
            float x = (float) (Math.sin(randomAngle) * radius);
            float y = (float) (Math.cos(randomAngle) * radius);
            // Offsets add up across frames; moving back to the stored position is left to
            // ScreenShaker once this returns false.
            camera.translate(-x, -y);
            elapsed += delta;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void reset() {
        this.radius = originalRadius;
        this.elapsed = 0;
        this.randomAngle = random.nextFloat() % 360;
    }
}
