/*
 * A modal dialog that shows a centred block of text in the "tutorial" window style, with one
 * yellow confirm button below it. Clicking the button runs closeHandler, which turns off modality
 * and then hands the close to the base window, so input outside the window is no longer blocked
 * once it is dismissed.
 */
package com.garririx.game.windows.tutorial;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.GameWindow;

public class TutorialWindow extends GameWindow {

    private TextButton closeButton;

    public TutorialWindow(Skin skin, String text) {
        // The title is left empty, so the text label is the only content that says what the window
        // is about.
        super("", skin, "tutorial");

        Assets assets = Assets.getInstance();
        Label.LabelStyle fieldStyle = new Label.LabelStyle(assets.getFont().arial16, Color.WHITE);
        Label textLabel = new Label(text, fieldStyle);
        textLabel.setAlignment(Align.center);

        getContentTable().add(textLabel).pad(10).padBottom(16);

        closeButton = new TextButton(Model.getInstance().lang.get("window.confirm.ok"), getSkin(), "yellow-btn");
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                closeHandler();
            }
        });
        getButtonTable().add(closeButton);

        setModal(true);
    }

    @Override
    public void openHandler() {
    }

    /**
     * Modality is switched off before the base close runs, so the flag set in the constructor does
     * not outlive the window.
     */
    @Override
    public void closeHandler() {
        setModal(false);
        super.closeHandler();
    }

    /**
     * Returns the same button the constructor built; its click listener already closes the window.
     */
    public TextButton getCloseButton() {
        return closeButton;
    }
}
