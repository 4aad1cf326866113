/*
 * Clan creation form that collects a tag, a name, an entry price and a slogan, and shows the fixed
 * creation cost. The create button validates the input in order: tag, then name, then price. Each
 * failed check opens a warning through showError and stops. Only after the click in the
 * confirmation window does the form close every window, send the create command through comander
 * and play a purchase sound. The price field filters keystrokes to digits, so the numeric range is
 * the only check left for it on submit.
 */
package com.garririx.game.windows.clan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;

public class NewClanWindow extends DefaultWindow {
    private WindowManager windowManager = WindowManager.getInstance();
    private Table main;

    public NewClanWindow() {
        super("");
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.new_clan"));

        main = new Table();
        main.defaults().space(10);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        TextureAtlas atlas = assets.getCommonAtlas();

        TextField.TextFieldStyle textInputStyle = new TextField.TextFieldStyle();
        textInputStyle.background = assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2,2);
        textInputStyle.cursor = assets.getNinePatchDrawable(atlas, "cursor", 1, 1, 1, 1).tint(Color.WHITE);
        textInputStyle.selection = assets.getNinePatchDrawable(atlas, "text-field-selection", 1, 1, 1, 1).tint(Color.GRAY);
        textInputStyle.font = assets.getFont().arialBold14;
        textInputStyle.messageFont = assets.getFont().arial14;
        textInputStyle.fontColor = Color.WHITE;

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
        Label tagText = new Label(model.lang.get("window.new_clan.tag"), style);
        main.add(tagText).expandX().left();
        final TextField tag = new TextField("", textInputStyle);
        // The tag is capped at 3 characters here, and the create handler also requires at least 2
        // after trimming.
        tag.setMaxLength(3);
        main.add(tag).width(80).expandX().right().row();

        Label nameText = new Label(model.lang.get("window.clans.name"), style);
        main.add(nameText).left();
        final TextField name = new TextField("", textInputStyle);
        // The name is capped at 15 characters here, and the create handler requires at least 3
        // after trimming.
        name.setMaxLength(15);
        main.add(name).expandX().right().row();

        Label priceText = new Label(model.lang.get("window.new_clan.enter_price"), style);
        main.add(priceText).expandX().left();

        Table container = new Table();
        container.defaults().space(6);
        Image energyIcon = new Image(assets.getDrawable(atlas, "energy_icon_small"));
        container.add(energyIcon).expandX().right();
        final TextField price = new TextField("", textInputStyle);
        // Four digits allow values up to 9999, so the 1–1000 bound is enforced only in the create
        // handler.
        price.setMaxLength(4);
        price.setMessageText("1-1000");
        // Rejects every character that is not a digit 0–9, including signs and spaces, so parseInt
        // later sees only digits or an empty string.
        price.setTextFieldFilter(new TextField.TextFieldFilter() {

            @Override
            public boolean acceptChar(TextField textField, char c) {
                String newC = Character.toString(c);
                if (newC.matches("^[0-9]")) {
                    return true;
                }
                return false;
            }
        });
        container.add(price).expandX().right();
        main.add(container).expandX().right().row();

        final TextArea slogan = new TextArea("", textInputStyle);
        slogan.setMaxLength(150);
        slogan.setMessageText(model.lang.get("window.new_clan.slogan"));
        main.add(slogan).growX().height(60).colspan(2).row();

        Label costText = new Label(model.lang.get("window.new_clan.price"), style);
        main.add(costText).expandX().left();

        // The creation cost comes from FinanceManager rather than user input. It is shown in the
        // label and formatted into the confirmation message.
        int cost = FinanceManager.PRICE_CREATE_CLAN;

        container = new Table();
        container.defaults().space(6);
        Image crystalIcon = new Image(assets.getDrawable(atlas, "crystal_icon_small"));
        container.add(crystalIcon).right();

        // The style is copied so that switching colour and font for the cost label does not alter
        // the labels already built with the original style.
        style = new Label.LabelStyle(style);
        style.fontColor = Color.WHITE;
        style.font = assets.getFont().arialBold14;
        Label costLabel = new Label(String.valueOf(cost), style);
        container.add(costLabel).width(40).right();
        main.add(container).expand().right();

        final TextButton createBtn = new TextButton(model.lang.get("window.new_clan.create"), assets.getUi().buyButtonStyle);

        getButtonTable().add(createBtn);
        getButtonTable().padBottom(6);

        createBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final String clanTag = tag.getText().trim();
                // Length is checked after trimming, so for example "A " counts as one character
                // and is rejected.
                if (clanTag.length() < 2) {
                    showError("window.error.new_clan.tag");
                    return;
                }
                final String clanName = name.getText().trim();
                if (clanName.length() < 3) {
                    showError("window.error.new_clan.name");
                    return;
                }
                String priceStr = price.getText();
                // Empty or unparsable text leaves 0, which fails the range check below. For
                // example, "" gives 0 and the price error, "1000" passes and "1001" fails.
                int parsePrice = 0;
                try {
                    parsePrice = Integer.parseInt(priceStr);
                } catch (NumberFormatException e) {

                }
                if (parsePrice < 1 || parsePrice > 1000) {
                    showError("window.error.new_clan.price");
                    return;
                }

                // Copied into final locals so the confirmation listener, which runs later,
                // captures the values validated at click time.
                final int clanPrice = parsePrice;
                final String clanSlogan = slogan.getText().trim();
                // Nothing is sent at this point; the create command waits for the user's click
                // inside the confirmation window.
                FinanceManager.showConfirmWindow(NewClanWindow.this.model.lang.format("window.confirm.new_clan.message", cost), new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Closes all open windows, this form included, before the create command
                        // is sent.
                        WindowManager.getInstance().closeAll();
                        comander.ClanActionCreate(clanTag, clanName, clanPrice, clanSlogan);
                        soundSystem.fx.play("sound/fx/3. Buy.mp3");
                    }
                });
            }
        });
    }

    /**
     * Every validation error shares the same title and answer keys; only the message key varies
     * per failed check.
     */
    private void showError(String messageKey) {
        WarningWindow wnd = WarningWindow.create(WarningWindow.Type.WARNING, "window.error", messageKey, "window.error.new_clan.answer");
        windowManager.open(wnd, true);
    }
}
