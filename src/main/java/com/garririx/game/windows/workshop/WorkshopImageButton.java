/*
 * An ImageTextButton aligned left, padded 4 above and below and 8 at the sides, with 6 between
 * icon and text.
 */
package com.garririx.game.windows.workshop;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

public class WorkshopImageButton extends ImageTextButton {

    public WorkshopImageButton(String text, ImageTextButtonStyle style) {
        super(text, style);
        left().pad(4, 8, 4, 8);
        getImageCell().padRight(6);
    }
}
