/*
 * Shows the localized rules text in a scrolling pane, with one button in the skin's "yellow-btn"
 * style that closes the window.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.game.windows.DefaultWindow;

public class RulesWindow extends DefaultWindow {

    public RulesWindow() {
        super("");
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.rules.title"));

        Label.LabelStyle fieldStyle = new Label.LabelStyle(assets.getFont().arial16, Color.WHITE);
        // Turning on markup in arial16's font data lets colour tags in the rules text render, and
        // the flag stays on for that font object.
        assets.getFont().arial16.getData().markupEnabled = true;
        Label textLabel = new Label(model.lang.get("window.rules.message"), fieldStyle);
        textLabel.setWrap(true);

        // Wrapping takes its width from the pane's fixed 480 by 300 cell, and text taller than 300
        // scrolls.
        ScrollPane scroll = new ScrollPane(textLabel);
        getContentTable().add(scroll).width(480).height(300).pad(20);

        TextButton actionButton = new TextButton(model.lang.get("window.rules.answer"), getSkin(), "yellow-btn");
        // Touches on the caption resolve to the button itself, so its listeners still fire.
        actionButton.getLabel().setTouchable(Touchable.disabled);

        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                closeHandler();
            }
        });

        getButtonTable().add(actionButton);
        getButtonTable().padBottom(6);
    }

    @Override
    public void closeHandler() {
        super.closeHandler();
    }
}
