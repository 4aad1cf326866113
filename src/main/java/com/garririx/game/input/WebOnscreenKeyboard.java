/*
 * Decides how a TextField's on-screen keyboard is shown. On any backend other than WebGL it defers
 * to Gdx.input's on-screen keyboard. On WebGL it does nothing when ScaleScreen reports desktop;
 * otherwise it shows the web text input bridge for its owning field or hides it.
 */
package com.garririx.game.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.garririx.game.utils.ScaleScreen;
import com.garririx.platform.WebTextInputBridge;

public final class WebOnscreenKeyboard implements TextField.OnscreenKeyboard {
    private final TextField owner;

    public WebOnscreenKeyboard(TextField owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        // The backend is checked first, so the desktop check only matters in the browser.
        if (Gdx.app.getType() != Application.ApplicationType.WebGL) {
            Gdx.input.setOnscreenKeyboardVisible(visible);
            return;
        }
        if (ScaleScreen.isDesktop()) {
            return;
        }
        if (visible) {
            WebTextInputBridge.show(owner);
        } else {
            WebTextInputBridge.hide();
        }
    }
}
