/*
 * Orthographic camera that, once given a target with lockOn, turns to face it on every update
 * before its matrices are rebuilt. Without a target it behaves as a plain OrthographicCamera.
 */
package com.garririx.game.screens.camera;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class MapCamera extends OrthographicCamera {
    private Vector3 target;

    public MapCamera() {
    }

    public MapCamera(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }

    public void lockOn(Vector3 target) {
        this.target = target;
    }

    @Override
    public void update() {
        if (target != null) {
            lookAt(target);
        }

        super.update();
    }
}
