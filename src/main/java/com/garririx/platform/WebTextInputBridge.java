/*
 * Static holder for an optional WebTextInput. Until install is called, show and hide do nothing,
 * and hideOnscreenKeyboard falls back to the libGDX onscreen keyboard. Installing null returns to
 * that uninstalled behavior.
 */
package com.garririx.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class WebTextInputBridge {

    private static WebTextInput implementation;

    private WebTextInputBridge() {
    }

    public static void install(WebTextInput webTextInput) {
        implementation = webTextInput;
    }

    public static boolean isInstalled() {
        return implementation != null;
    }

    public static void show(TextField textField) {
        if (implementation != null) {
            implementation.show(textField);
        }
    }

    public static void hide() {
        if (implementation != null) {
            implementation.hide();
        }
    }

    /**
     * With an implementation installed, only its overlay is hidden and the libGDX keyboard call is
     * skipped.
     */
    public static void hideOnscreenKeyboard() {
        if (implementation != null) {
            implementation.hide();
        } else {
            Gdx.input.setOnscreenKeyboardVisible(false);
        }
    }
}
