/*
 * Gesture handler that drives a stage's orthographic camera in two modes. In pan mode drags move
 * the camera; otherwise update eases the camera toward a followed point. A pinch switches between
 * the modes, and update must be called each frame for following to take effect.
 */
package com.garririx.game.screens.camera;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class CameraController extends GestureDetector.GestureAdapter {

    private final OrthographicCamera camera;
    private float scrollRatio = 1f;
    public boolean isPanMode = false;
    private Vector3 target = new Vector3();

    public CameraController(Stage stage) {
        this.camera = (OrthographicCamera) stage.getCamera();
    }

    public void follow(Vector3 target) {
        // Stores the reference, so later changes to that vector are followed too.
        this.target = target;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if (isPanMode) {
            // Scaled by zoom and scrollRatio. x is negated and y kept so the view tracks the drag,
            // since screen y grows downward.
            camera.translate(-deltaX * camera.zoom * scrollRatio, deltaY * camera.zoom * scrollRatio);
        }

        return super.pan(x, y, deltaX, deltaY);
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        // Pointer 1 moving right while pointer 2 moves left turns pan mode on, and the opposite
        // turns it off. Any other motion leaves it unchanged.
        if (initialPointer1.x < pointer1.x && initialPointer2.x > pointer2.x) {
            isPanMode = true;
        } else if (initialPointer1.x > pointer1.x && initialPointer2.x < pointer2.x) {
            isPanMode = false;
        }

        return super.pinch(initialPointer1, initialPointer2, pointer1, pointer2);
    }

    public void update() {
        if (!isPanMode) {
            // Moves 10% of the remaining distance per call, e.g. from 0 toward a target at 100
            // gives 10, then 19.
            camera.position.lerp(target, 0.1f);
        }
    }

    public void setScrollRatio(float scrollRatio) {
        this.scrollRatio = scrollRatio;
    }
}
