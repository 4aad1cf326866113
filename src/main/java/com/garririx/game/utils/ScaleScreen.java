/*
 * Keeps one global UI scale factor relative to the 1024x576 reference size. update recomputes it
 * only on clients that isDesktop rejects and leaves it untouched otherwise, so desktop clients
 * stay at the initial 1.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.garririx.platform.VkLaunchPlatform;

public class ScaleScreen {

    private static float scale = 1;
    private static float sourceHeight = Constants.SCREEN_HEIGHT;
    private static float sourceWidth = Constants.SCREEN_WIDTH;

    public static void update(int width, int height) {
        if (!isDesktop()) {
            float currentRelation = (float) height / (float) width;
            float realRelation = sourceHeight / sourceWidth;
            // The relatively wider side drives the scale, so the reference area covers the window:
            // 2000x900 has 0.45 < 0.5625 and gives 2000/1024 ≈ 1.95, making the scaled height 1125
            // px. A 0x0 size yields NaN, fails the test and sets scale to 0.
            if (currentRelation < realRelation) {
                scale = (float) width / sourceWidth;
            } else {
                scale = (float) height / sourceHeight;
            }
        }
    }

    public static boolean isDesktop() {
        if (Gdx.app.getType() == Application.ApplicationType.Desktop)
            return true;
        else if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
            return VkLaunchPlatform.isDesktopClient();
        } else
            return false;
    }

    public static float getScale() {
        return scale;
    }

}
