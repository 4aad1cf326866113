package com.garririx.game.screens.shaker;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class ScreenShaker {
    private OrthographicCamera camera;
    private Vector3 originalCameraPosition;
    private ShakeAction action;

    public ScreenShaker(OrthographicCamera camera) {
        this.camera = camera;
    }

    // Update original position after each view center moving(fe disc moving)
    public void updateCameraPosition() {
        // A copy is stored, so later shake translations of camera.position leave this reference
        // point unchanged.
        this.originalCameraPosition = this.camera.position.cpy();
    }

    // Starting shake
    public void shake(ShakeAction action) {
        this.action = action;
    }

    /**
     * Runs the current action each frame. Once it reports finished, each call moves the camera 20%
     * of the remaining distance back toward the stored position.
     */
    public void update(float delta) {
        if (action != null && !action.update(delta, camera)) {
            // if time is out - return to original position
            camera.position.lerp(originalCameraPosition, 0.2f);
        }
    }
}
