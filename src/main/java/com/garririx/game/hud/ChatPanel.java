/*
 * Builds the chat window: a background, a scrolling label that shows the whole chat text, and an
 * input strip with send, text field and close controls. Sending messages and leaving the chat go
 * through Commander. Incoming text arrives through setChatData followed by updateMessages. The
 * text field's focus controls scrolling and the send button's state, and sending clears the field
 * and drops focus.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.ChatData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.net.Commander;
import com.garririx.platform.WebTextInputBridge;

public class ChatPanel extends Group {

    private final Assets assets = Assets.getInstance();
    private final Commander commander = Commander.getInstance();
    private final TextureAtlas atlas = assets.get("ui/hud.atlas", TextureAtlas.class);
    private final TextureAtlas uiAtlas = assets.get("ui/common.atlas", TextureAtlas.class);

    /**
     * Width of the background; the input strip, label column and scroll pane use fixed sizes a few
     * units inside it.
     */
    private final int CHAT_WIDTH = 352;

    private TextField chatInput;
    private Label chat;
    private ScrollPane scrollPane;

    private ImageButton closeBtn;

    private String defaultText = "Введите текст";

    private ChatData chatData;

    public ChatPanel() {
        Image chatBg = Component.getImage(atlas, "chat_bg", 0, 0, 0, 0);
        chatBg.setX(0);
        // The background starts 40 units up, above the input strip at the bottom.
        chatBg.setY(40);
        chatBg.setWidth(CHAT_WIDTH);
        chatBg.setHeight(308);
        addActor(chatBg);

        //input
        Table input = new Table();
        input.setBackground(assets.getNinePatchDrawable(atlas, "chat_input_bg", 4, 4, 1, 1));
        input.defaults().space(4);

        input.setPosition(1, 1);
        input.setTransform(true);
        input.pack();
        // Width is set after pack, so it overrides the packed width; the text field's expandX cell
        // then stretches into the extra space.
        input.setWidth(350);

        addActor(input);

        Table table = new Table();
        // Bottom-left alignment keeps short chat text at the bottom of the scroll area.
        table.align(Align.bottomLeft);
        table.setWidth(346);
        addActor(table);

        Label.LabelStyle chatStyle = new Label.LabelStyle();
        chatStyle.font = assets.getFont().arialBold16;
        // Markup makes colour tags in the chat text be parsed instead of printed. It is set on the
        // font object itself, so it applies wherever that font instance is used.
        chatStyle.font.getData().markupEnabled = true;
        chat = new Label("", chatStyle);
        chat.setWrap(true);
        table.add(chat).width(346);

        scrollPane = new ScrollPane(table);
        scrollPane.setSize(348, 300);
        scrollPane.setY(46);
        scrollPane.setX(4);
        scrollPane.layout();
        scrollPane.setFillParent(false);
        // scrolling is only enabled while the input field has focus
        scrollPane.setTouchable(Touchable.disabled);
        addActor(scrollPane);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = assets.getFont().arialBold16;
        style.fontColor = Color.WHITE;
        style.cursor = assets.getNinePatchDrawable(uiAtlas, "cursor", 1, 1, 1, 1).tint(Color.WHITE);
        style.selection = assets.getNinePatchDrawable(uiAtlas, "text-field-selection", 1, 1, 1, 1).tint(Color.GOLDENROD);

        final ImageButton sendBtn = Component.getImageButton(atlas, "send_btn_up");
        sendBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                sendMessage();
            }
        });
        input.add(sendBtn).left();

        chatInput = new TextField("", style);
        chatInput.setMessageText(defaultText);
        input.add(chatInput).expandX().fill();

        closeBtn = Component.getImageButton(atlas, "chat_close_btn");
        input.add(closeBtn).right();
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                commander.ChatActionLeave();
            }
        });


        chatInput.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char key) {
                // Enter sends the message (if there is any text) and hides the on-screen keyboard
                // through the web bridge.
                if (key == '\r' || key == '\n') {
                    sendMessage();
                    WebTextInputBridge.hideOnscreenKeyboard();
                }

                // Checked again after every key, so the button tracks whether the field is empty.
                sendBtn.setDisabled(!canSend());
            }
        });

        chatInput.addListener(new FocusListener() {
            @Override
            public void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
                super.keyboardFocusChanged(event, actor, focused);

                if (focused) {
                    scrollPane.setTouchable(Touchable.enabled);
                } else {
                    scrollPane.setTouchable(Touchable.disabled);
                }

                sendBtn.setDisabled(!canSend());
            }
        });
    }

    private void sendMessage() {
        if (canSend()) {
            // Sends the field text as typed; the label here changes only when updateMessages runs.
            commander.ChatAvatarMessage(chatInput.getText());

            chatInput.setText("");
            // Dropping focus fires the focus listener, which disables scrolling again. getStage()
            // needs the panel to be on a stage, which holds when the call comes from its own
            // button or key handler.
            chatInput.getStage().setKeyboardFocus(null);
        }
    }

    private boolean canSend() {
        // Only an empty string blocks sending; text made only of spaces is sent.
        return !chatInput.getText().isEmpty();
    }

    public void clearText() {
        // Clears only the shown text; chatData is kept, so the next updateMessages shows it again.
        chat.setText("");
    }

    public void updateMessages() {
        // Until setChatData has been called, updates are logged and ignored.
        if (chatData == null) {
            Gdx.app.log(this.getClass().getSimpleName(), "Error chat update");
            return;
        }
        chat.setText(chatData.getText());
        // Layout comes first so the pane knows the new label height. ScrollPane clamps the scroll
        // amount, so passing the full label height scrolls to the bottom, where the newest lines
        // are.
        scrollPane.layout();
        scrollPane.setScrollY(chat.getHeight());
    }

    public void setChatData(ChatData chatData) {
        this.chatData = chatData;
    }
}
