/*
 * Lets the player rename the selected avatar for a crystal price. openHandler builds a message
 * stating the price, a field prefilled with the current name and a change button. A click trims
 * and validates the name, opening a warning window if it fails; otherwise, after
 * FinanceManager.checkCrystals passes, a confirmation is shown whose confirm sends the rename
 * request and closes both windows.
 */
package com.garririx.game.windows.profile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.NameUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;

public class ChangeNameWindow extends DefaultWindow {

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.change_name"));
        // Read once, so the message and the charge check use the same price.
        final int price = FinanceManager.PRICE_CHANGE_AVATAR_NAME;

        TextureAtlas atlas = assets.getCommonAtlas();
        TextField.TextFieldStyle textInputStyle = new TextField.TextFieldStyle();
        textInputStyle.background = assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2, 2);
        textInputStyle.cursor = assets.getNinePatchDrawable(atlas, "cursor", 1, 1, 1, 1).tint(Color.WHITE);
        textInputStyle.selection = assets.getNinePatchDrawable(atlas, "text-field-selection", 1, 1, 1, 1).tint(Color.GRAY);
        textInputStyle.font = assets.getFont().arialBold14;
        textInputStyle.fontColor = Color.WHITE;

        final TextField name = new TextField(model.player.selectedAvatar.name, textInputStyle);
        // The field accepts at most 9 characters; further typing is ignored.
        name.setMaxLength(9);

        // The price is inserted into the localized text.
        Label label = new Label(model.lang.format("window.change_name.message", price), new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF")));
        label.setWrap(true);
        getContentTable().add(label).width(260).pad(10, 20, 10, 20).row();
        getContentTable().add(name).width(200).padBottom(10);

        TextButton changeBtn = new TextButton(model.lang.get("window.change_name.change"), assets.getUi().buyButtonStyle);
        getButtonTable().add(changeBtn);
        getButtonTable().padBottom(6);
        changeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Trimmed first, so leading and trailing spaces are neither validated nor sent.
                final String newName = name.getText().trim();
                if (!NameUtils.validateName(newName)) {
                    WindowManager.getInstance().open(WarningWindow.create(WarningWindow.Type.WARNING, "window.error", "window.change_name.invalid", "window.confirm.ok"), true);
                } else if (FinanceManager.checkCrystals(model.player, price)) {
                    FinanceManager.showConfirmWindow(price, new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // newName is final, so the confirm handler sends the name as it was at
                            // the first click.
                            comander.ChangeNameAvatar(model.player.selectedAvatar.id, newName);
                            // The current window is closed first, then this window.
                            WindowManager.getInstance().closeCurrentWindow();
                            closeHandler();
                        }
                    });
                }
            }
        });
    }
}
