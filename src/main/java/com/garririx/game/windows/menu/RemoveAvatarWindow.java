/*
 * Confirms deletion of one of the player's avatars by making the player type its name. Each typed
 * key searches model.player.avatars again for a case-insensitive match of the trimmed text. A hit
 * is stored in foundAvatar, its level is shown, and the red confirm button is enabled only while a
 * match exists. Confirming closes the window and asks the Commander singleton to remove the avatar
 * with that id.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Component;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.net.Commander;

public class RemoveAvatarWindow extends DefaultWindow {

    protected final Color nameColor = Color.valueOf("#F0E9CF");
    protected final Color numColor = Color.valueOf("#EFD774");

    /**
     * Set only by the name listener; it is null whenever the current text matches no avatar.
     */
    private AvatarData foundAvatar;

    public RemoveAvatarWindow() {
        super(400, 280);
    }

    @Override
    public void openHandler() {
        setTitle("Удаление персонажа");

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = assets.getFont().arialBold16;
        labelStyle.fontColor = Color.WHITE;
        // The markup flag lives on the font's data, not on this style, so it stays on for every
        // label drawn with that font object.
        labelStyle.font.getData().markupEnabled = true;

        String warning = model.lang.get("window.remove_avatar.warning");
        Label label = new Label(warning, labelStyle);
        label.setWrap(true);
        label.setAlignment(Align.center);
        getContentTable().add(label).padLeft(20).padRight(20).width(350).expand().center().row();

        Table avatarInfo = new Table();
        avatarInfo.defaults().space(10);
        getContentTable().add(avatarInfo).expandX().padBottom(10).padTop(10).row();

        TextureAtlas atlas = assets.get("ui/common.atlas");

        TextField.TextFieldStyle nameStyle = new TextField.TextFieldStyle();
        nameStyle.cursor = Component.getNinePatchDrawable(atlas, "cursor", 1, 1, 1, 1).tint(Color.BLACK);
        nameStyle.selection = Component.getNinePatchDrawable(atlas, "text-field-selection", 1, 1, 1, 1).tint(Color.BLACK);
        nameStyle.font = assets.getFont().centryGothicBold20;
        nameStyle.fontColor = Color.valueOf("#15344A");
        nameStyle.background = Component.getNinePatchDrawable(atlas, "text-field-background", 1, 1, 1, 1);

        final TextField name = new TextField("", nameStyle);
        name.setMaxLength(9);
        avatarInfo.add(name);

        Label.LabelStyle numStyle = new Label.LabelStyle(assets.getFont().centryGothicBold20, Color.WHITE);
        // Empty until a match is found, then shows the level in brackets; for example, level 12
        // shows as [12].
        final Label level = new Label("", numStyle);
        avatarInfo.add(level).row();

        // A new style object is made so the warning label above keeps its bold font.
        labelStyle = new Label.LabelStyle();
        labelStyle.font = assets.getFont().arial16;
        labelStyle.fontColor = Color.WHITE;

        String message = model.lang.get("window.remove_avatar.enter_name");
        label = new Label(message, labelStyle);
        label.setWrap(true);
        label.setAlignment(Align.center);
        getContentTable().add(label).padLeft(20).padRight(20).padBottom(20).width(350).expandX().center().row();

        final TextButton actionButton = new TextButton(model.lang.get("window.remove_avatar.confirm"), assets.getUi().redButtonStyle);
        actionButton.getLabel().setTouchable(Touchable.disabled);
        // Starts disabled, so the change listener cannot run while foundAvatar is still null.
        actionButton.setDisabled(true);

        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The window is closed first; foundAvatar is a field, so its id is still there for
                // the remove request.
                closeHandler();
                Commander.getInstance().RemoveAvatar(foundAvatar.id);
            }
        });
        getButtonTable().add(actionButton);
        getButtonTable().padBottom(6);

        // The confirm button is enabled only once the typed name matches one of the player's avatars
        name.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char c) {
                // Clearing first means that text which no longer matches leaves nothing selected
                // and the button disabled.
                foundAvatar = null;
                level.setText("");
                for (AvatarData avatar : model.player.avatars) {
                    // The match is trimmed and case-insensitive, and the first one wins: typing "
                    // Bob " selects an avatar named "bob".
                    if (avatar.name.equalsIgnoreCase(name.getText().trim())) {
                        foundAvatar = avatar;
                        level.setText("[" + avatar.level + "]");
                        break;
                    }
                }
                actionButton.setDisabled(foundAvatar == null);
            }
        });

    }

    /**
     * Adds a name label on the left and a right-aligned value label in the next cell, then ends
     * the table row. It returns the value label so its text can be changed later. The value goes
     * through String.valueOf, so null shows as "null".
     */
    private Label addStatField(Table table, String name, Object value, Color textColor, Color color) {
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, textColor);
        Label text = new Label(name, style);
        table.add(text).expandX().left();

        Label.LabelStyle numStyle = new Label.LabelStyle(assets.getFont().arialBold14, color);
        Label num = new Label(String.valueOf(value), numStyle);
        num.setAlignment(Align.right);
        table.add(num).expandX().right().row();

        return num;
    }
}
