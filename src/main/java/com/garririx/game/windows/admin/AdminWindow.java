/*
 * Admin window for punishing a character and reviewing punishments. Two red buttons send a
 * punishment made from the name, reason and hours fields. The yellow button asks the server for
 * the character's list, which arrives through handleMessage and is rebuilt as rows that each have
 * a button to lift the punishment. The listener added at open is removed at close.
 */
package com.garririx.game.windows.admin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;

import java.util.concurrent.TimeUnit;

import packet.Punishment;

public class AdminWindow extends DefaultWindow implements MessageListener {
    /**
     * inputStyle and style are set at the start of openHandler and read by field(), so field()
     * must only be called after them.
     */
    private TextField.TextFieldStyle inputStyle;
    private Label.LabelStyle style;
    private TextField name;
    private TextField description;
    private TextField hours;
    private Table list;

    @Override
    public void openHandler() {
        setTitle("Администратор");
        TextureAtlas atlas = assets.getCommonAtlas();
        inputStyle = new TextField.TextFieldStyle();
        inputStyle.background = assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2, 2);
        inputStyle.cursor = assets.getNinePatchDrawable(atlas, "cursor", 1, 1, 1, 1).tint(Color.WHITE);
        inputStyle.selection = assets.getNinePatchDrawable(atlas, "text-field-selection", 1, 1, 1, 1).tint(Color.GRAY);
        inputStyle.font = assets.getFont().arialBold14;
        inputStyle.fontColor = Color.WHITE;
        style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));

        Table main = new Table();
        main.defaults().space(6).left();
        getContentTable().add(main).expand().pad(10, 20, 10, 20);
        name = field(main, "Персонаж");
        description = field(main, "Причина");
        hours = field(main, "Часов");
        // Only digits can be typed, so the hours text parsed at click time is either empty or
        // numeric.
        hours.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());

        list = new Table();
        list.defaults().space(4);
        // The punishment list scrolls inside a fixed 360×150 area spanning both columns.
        main.add(new ScrollPane(list)).colspan(2).size(360, 150);

        // The code sent is 1 for "Бан" and 2 for "Кляп"; handleMessage uses the same mapping to
        // label the list rows.
        getButtonTable().add(button("Бан", 1));
        getButtonTable().add(button("Кляп", 2));
        TextButton show = new TextButton("Наказания", getSkin(), "yellow-btn");
        show.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This only sends the request; the list comes back as a PunishmentList message to
                // handleMessage.
                comander.PunishmentList(name.getText().trim());
            }
        });
        getButtonTable().add(show);
        getButtonTable().padBottom(6);

        // Registers for PunishmentList replies; closeHandler removes the registration.
        model.addListener(this, Cmd.PunishmentList.getCode());
    }

    private TextField field(Table table, String text) {
        table.add(new Label(text, style));
        TextField field = new TextField("", inputStyle);
        table.add(field).width(260).row();
        return field;
    }

    private TextButton button(String text, final int code) {
        TextButton button = new TextButton(text, assets.getUi().redButtonStyle);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Empty hours send 0. Otherwise hours become milliseconds: 5 gives 18,000,000.
                long time = hours.getText().isEmpty() ? 0 : TimeUnit.HOURS.toMillis(Long.parseLong(hours.getText()));
                comander.AvatarPunish(name.getText().trim(), description.getText().trim(), code, time);
            }
        });
        return button;
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        // The old rows are cleared, so each reply replaces the list instead of appending to it.
        list.clearChildren();
        for (final Punishment.PunishmentDto p : Punishment.PunishmentList.parseFrom(msg.getData()).getPunishmentsList()) {
            final Table line = new Table();
            Label label = new Label((p.getCode() == 1 ? "Бан" : "Кляп") + " до " + TimeUtils.convertTime(p.getEndTime()) + ": " + p.getDescription(), style);
            label.setWrap(true);
            line.add(label).width(260);
            TextButton drop = new TextButton("Снять", getSkin(), "yellow-btn");
            drop.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    comander.DropPunishment(p.getId());
                    // The row is removed at once, without waiting for the server to confirm.
                    line.remove();
                }
            });
            line.add(drop).padLeft(6);
            list.add(line).row();
        }
    }

    @Override
    public void closeHandler() {
        // Listeners are removed before the parent closes, so no reply reaches a closed window.
        model.removeListeners(this);
        super.closeHandler();
    }
}
