package com.garririx.platform;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** Web text input overlay for a {@link TextField}. */
public interface WebTextInput {

    /**
     * Shows the overlay for the given field. hide removes it.
     */
    void show(TextField textField);

    void hide();
}
