/*
 * Base dialog for game windows. Each constructor replaces Dialog's ignoreTouchDown listener with
 * an empty InputListener. hide disables touch before the hide action runs, so a closing window
 * takes no more input. closeHandler strips all listeners and then hands the window to
 * WindowManager. Subclasses build their content in openHandler.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public abstract class GameWindow extends Dialog {

    public GameWindow(String title, Skin skin, String windowStyleName) {
        super(title, skin, windowStyleName);
        initialize();
    }

    public GameWindow(String title, Skin skin) {
        super(title, skin);
        initialize();
    }

    public GameWindow(String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
        initialize();
    }

    private void initialize() {
        // An InputListener with no overrides handles no event, so wherever Dialog attaches this
        // listener, touches are not swallowed.
        ignoreTouchDown = new InputListener() {
        };
    }

    @Override
    public void hide(Action action) {
        setTouchable(Touchable.disabled);
        super.hide(action);
    }

    /**
     * Метод, который будет вызван для инициализации окна.
     */
    public abstract void openHandler();

    /**
     * Закрывает окно, предварительно снимая все слушатели.
     */
    public void closeHandler() {
        // Listeners are cleared first so no further click or touch can call closeHandler again
        // while closing.
        clearListeners();
        WindowManager.getInstance().close(this);
    }

    public void setTitle(String title) {
        getTitleLabel().setText(title);
    }

    /**
     * Меняем позицию окна, перемещая его в центр игрового экрана
     */
    public void moveToCenter() {
        Stage parent = getStage();
        // Without a stage there is nothing to centre in, so the position is left unchanged.
        if (parent != null) {
            // Example: a 800 px stage and a 300 px window give x = 250; the result is rounded to
            // whole pixels.
            float x = parent.getWidth() - getWidth();
            x = x / 2.0f;

            float y = parent.getHeight() - getHeight();
            y = y / 2.0f;

            setPosition(Math.round(x), Math.round(y));
        }
    }

}
