/*
 * Static helper that connects a stage's text fields to the web text input bridge; attach does
 * nothing unless the bridge is installed. A focus listener gives any TextField that gains keyboard
 * focus a WebOnscreenKeyboard, and hides the bridge when a TextField loses focus. A capture
 * listener clears keyboard focus and hides the bridge when a primary left-button press lands
 * outside the focused field. Each call to attach adds another pair of listeners to the stage.
 */
package com.garririx.game.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.garririx.platform.WebTextInputBridge;

public final class WebTextFieldFocus {
    private WebTextFieldFocus() {
    }

    public static void attach(Stage stage) {
        if (!WebTextInputBridge.isInstalled()) {
            return;
        }

        stage.addListener(new FocusListener() {
            @Override
            public void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
                if (!(actor instanceof TextField)) {
                    return;
                }
                TextField textField = (TextField) actor;
                if (focused) {
                    // A field that already has a WebOnscreenKeyboard keeps it, so refocusing does
                    // not allocate a new one.
                    if (!(textField.getOnscreenKeyboard() instanceof WebOnscreenKeyboard)) {
                        textField.setOnscreenKeyboard(new WebOnscreenKeyboard(textField));
                    }
                } else {
                    WebTextInputBridge.hide();
                }
            }
        });

        // As a capture listener it sees the press before the target does, and every path returns
        // false, so it never claims the touch and the target still handles it.
        stage.addCaptureListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer with the left button is handled; other fingers and
                // buttons leave focus as it is.
                if (pointer != 0 || button != Input.Buttons.LEFT) {
                    return false;
                }
                Stage eventStage = event.getStage();
                if (eventStage == null) {
                    return false;
                }
                Actor keyboardFocus = eventStage.getKeyboardFocus();
                if (!(keyboardFocus instanceof TextField)) {
                    return false;
                }
                TextField textField = (TextField) keyboardFocus;
                Actor target = event.getTarget();
                // Presses on the focused field or on any actor inside it keep focus.
                if (isSameOrDescendant(textField, target)) {
                    return false;
                }
                eventStage.setKeyboardFocus(null);
                WebTextInputBridge.hide();
                return false;
            }
        });
    }

    private static boolean isSameOrDescendant(TextField textField, Actor target) {
        // Walks from the hit actor up its parent chain; a null target returns false at once.
        for (Actor actor = target; actor != null; actor = actor.getParent()) {
            if (actor == textField) {
                return true;
            }
        }
        return false;
    }
}
