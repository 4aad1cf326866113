/*
 * Provides a message entry row: a text field plus a send button. Pressing Enter in the field or
 * clicking the button calls send, which posts the text through the commander, adds a local copy to
 * the selected avatar's messages, clears the field and fires a ChangeEvent from the widget to its
 * owner. setRecipientName must be called first, since send does nothing while the recipient is
 * null.
 */
package com.garririx.game.windows.massage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.MessageData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.net.Commander;

public class SendMessageWidget extends Table {

	private final Commander commander = Commander.getInstance();
	private final TextField input;
	/**
	 * Passed unchanged to the server and stored on the local copy; null is allowed.
	 */
	private String code;
	private String recipientName;

	public SendMessageWidget(Assets assets) {
		TextureAtlas atlas = assets.getCommonAtlas();

		TextField.TextFieldStyle style = new TextField.TextFieldStyle();
		style.background = assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2, 2);
		style.cursor = assets.getNinePatchDrawable(atlas, "cursor", 1, 1, 1, 1).tint(Color.WHITE);
		style.selection = assets.getNinePatchDrawable(atlas, "text-field-selection", 1, 1, 1, 1).tint(Color.GRAY);
		style.font = assets.getFont().arial14;
		style.fontColor = Color.WHITE;

		input = new TextField("", style);
		input.setTextFieldListener((textField, key) -> {
			// Both carriage return and line feed count as Enter, so either line ending sends.
			if (key == '\r' || key == '\n') send();
		});
		ImageButton sendBtn = Component.getImageButton(assets.get("ui/hud.atlas", TextureAtlas.class), "send_btn_up");

		// the owner listens for a change that only a sent message fires
		ChangeListener listener = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Stopping the event keeps the field's own text changes and the button's change
				// from reaching the owner, whose listener must only see the event send fires.
				event.stop();
				// Typing also fires changes on the field, so only a change from the button sends.
				if (actor != input) send();
			}
		};
		input.addListener(listener);
		sendBtn.addListener(listener);

		add(input).expandX().fill().space(6);
		add(sendBtn);
	}

	private void send() {
		// With no recipient or an empty field nothing is sent and the text is kept.
		if (recipientName == null || input.getText().isEmpty()) return;
		commander.SendMessage(recipientName, code, input.getText());
		// the server sends the message to the recipient only
		AvatarData avatar = Model.getInstance().player.selectedAvatar;
		MessageData msg = new MessageData();
		// Server time is used so the local copy sorts with messages the server delivers.
		msg.timestamp = Model.getInstance().getServerTime();
		msg.sender = avatar.name;
		msg.recipient = recipientName;
		msg.fractionId = avatar.fractionId;
		msg.code = code;
		msg.text = input.getText();
		avatar.messages.add(msg);
		input.setText("");
		// Fired from the widget itself, so the stopping listener on the field and the button never
		// sees it.
		fire(new ChangeListener.ChangeEvent());
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}
}
