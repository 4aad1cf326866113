/*
 * Shows a titled message with an icon and one action button. The constructor only stores the type,
 * title, message, button text and optional click listener. All widgets are built later in
 * openHandler. There the type picks an icon from the common atlas, the message is laid out as a
 * wrapped label beside the icon, and the button gets either the stored listener or a default one
 * that closes the window. A caller-supplied listener replaces the close behaviour, so it must
 * close the window itself if that is wanted. create builds the same window from language keys
 * instead of ready text.
 */
package com.garririx.game.windows.warning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.windows.DefaultWindow;

public class WarningWindow extends DefaultWindow {

    public enum Type {
        INFO, WARNING, ERROR
    }

    private final Assets assets = Assets.getInstance();

    /**
     * Looked up once, when the window is constructed, rather than each time it is opened.
     */
    private TextureAtlas atlas = assets.get("ui/common.atlas");
    private Image icon;
    private TextButton actionButton;
    private Label textLabel;

    private Type type;
    private String title;
    private String message;
    private String answer;

    /**
     * Null means the action button falls back to closing the window.
     */
    private ClickListener listener;

    public WarningWindow(Type type, String title, String message, String answer) {
        this(type, title, message, answer, null);
    }

    public WarningWindow(Type type, String title, String message, String answer, ClickListener listener) {
        super(400, 240);

        this.type = type;
        this.title = title;
        this.message = message;
        this.answer = answer;

        this.listener = listener;
    }

    /**
     * Each argument is a language key resolved through model.lang.get, so callers pass keys rather
     * than display text.
     */
    public static WarningWindow create(Type type, String titleKey, String messageKey, String answerKey) {
        Model model = Model.getInstance();

        String title = model.lang.get(titleKey);
        String message = model.lang.get(messageKey);
        String answer = model.lang.get(answerKey);

        return new WarningWindow(type, title, message, answer);
    }

    @Deprecated
    public WarningWindow setActionlistener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void openHandler() {
        setTitle(title);

        // A null type would throw a NullPointerException here, since Java switches on an enum by
        // calling ordinal().
        switch (type) {
        case INFO:
            icon = Component.getImage(atlas, "warning_icon0003");
            break;
        case ERROR:
            icon = Component.getImage(atlas, "warning_icon0002");
            break;
        case WARNING:
            icon = Component.getImage(atlas, "warning_icon0001");
            break;
        }

        getContentTable().add(icon).expand().pad(10);

        Label.LabelStyle fieldStyle = new Label.LabelStyle(assets.getFont().arial16, Color.WHITE);
        // The flag is set on the font's shared data object rather than on this label, so it
        // affects every label drawn with that font data.
        assets.getFont().arial16.getData().markupEnabled = true;
        textLabel = new Label(message, fieldStyle);
        textLabel.setWrap(true);
        // The fixed 260 width lets the wrapped text break into lines, while the icon cell takes
        // the remaining space.
        getContentTable().add(textLabel).width(260).padRight(10);

        actionButton = new TextButton(answer, getSkin(), "yellow-btn");
        // Making the label untouchable makes the button itself the hit target for clicks on the
        // text.
        actionButton.getLabel().setTouchable(Touchable.disabled);
        getButtonTable().add(actionButton);
        getButtonTable().padBottom(6);

        if (listener != null) {
            actionButton.addListener(listener);
        } else {
            actionButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    closeHandler();
                }
            });
        }
    }

    /**
     * Returns null until openHandler has built the button.
     */
    public TextButton getActionButton() {
        return actionButton;
    }
}
