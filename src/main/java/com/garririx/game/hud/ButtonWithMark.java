/*
 * A button with a small mark image in its top-right corner, hidden until mark() and hidden again
 * by unmark().
 */
package com.garririx.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ButtonWithMark extends Button {

    private final Image mark;

    public ButtonWithMark(ButtonWithMarkStyle style) {
        super(style);
        mark = new Image(style.mark);
        mark.setVisible(false);
        // Expand lets the cell fill the button, so top-right alignment reaches the corner, 4 units
        // in.
        add(mark).expand().top().right().padTop(4).padRight(4);
    }

    public void mark() {
        mark.setVisible(true);
    }

    public void unmark() {
        mark.setVisible(false);
    }

    public static class ButtonWithMarkStyle extends Button.ButtonStyle {
        public Drawable mark;
    }

}
