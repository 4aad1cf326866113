/*
 * A checkable list entry for one conversation: the constructor sorts its messages, treats the last
 * one as the latest, derives the other party's name from it, and shows that name in the faction
 * colour above the message time. Entries order themselves by that time, newest first, so sorting
 * an array of them puts the most recent conversation at the top.
 */
package com.garririx.game.windows.massage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.MessageData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.TimeUtils;
import com.garririx.storage.Storage;

public class DialogWidget extends Button implements Comparable<DialogWidget> {

	private String dialogName;

	private AvatarData avatar;

	private MessageData lastMessage;

	public DialogWidget(Assets assets, Storage storage, AvatarData avatar,
			Array<MessageData> messages) {
		// This sorts the caller's array in place by MessageData's natural order. peek then returns
		// its last element, and findDialogRecipientFraction scans it in this sorted order.
		messages.sort();
		this.lastMessage = messages.peek();
		this.avatar = avatar;
		// The other party is whichever side of the latest message is not this avatar, compared
		// case-insensitively. For avatar "Bob" and a message from "ann" to "bob", the name is
		// "ann".
		this.dialogName = avatar.name
				.equalsIgnoreCase(lastMessage.sender) ? lastMessage.recipient
				: lastMessage.sender;
		lastTime = lastMessage.timestamp;

		TextureAtlas atlas = assets.get("ui/common.atlas");

		ButtonStyle style = new ButtonStyle();

		style.checked = assets.getNinePatchDrawable(atlas,
				"message_dialog_down", 2, 2, 2, 2);
		style.up = assets.getNinePatchDrawable(atlas,
				"message_dialog_up", 2, 2, 2, 2);

		setStyle(style);

		long fractionId = findDialogRecipientFraction(messages);

		Color fractionColor = Color.valueOf(storage.faction
				.getColor(fractionId));

		Label.LabelStyle nameStyle = new Label.LabelStyle(assets.getFont().arialBold14,
				fractionColor);

		String dialog = lastMessage.code.equals("admin_message") ? "Service message"
				: dialogName;

		Label name = new Label(dialog, nameStyle);
		add(name).expandX().left().padLeft(6).padRight(6).padTop(2).row();

		Label.LabelStyle dateTimeStyle = new Label.LabelStyle(assets.getFont().arial12,
				Color.WHITE);

		Label dateTime = new Label(TimeUtils.convertTime(lastMessage.timestamp),
				dateTimeStyle);
		add(dateTime).expandX().left().padLeft(6);
	}

	/**
	 * Returns the faction id of the first message, in sorted order, that this avatar did not send.
	 * Returns 0 when the avatar sent every message.
	 */
	private long findDialogRecipientFraction(Array<MessageData> messages) {
		for (MessageData messageData : messages) {
			if (!messageData.sender.equalsIgnoreCase(avatar.name))
				return messageData.fractionId;
		}
		return 0;
	}

	public String getDialogName() {
		return dialogName;
	}

	public String getMessageCode() {
		return lastMessage.code;
	}

	/**
	 * Sorts by lastTime, largest first. With 200 here and 100 in other it returns -1, so this
	 * entry comes first.
	 */
	@Override
	public int compareTo(DialogWidget other) {
		if (other.lastTime < lastTime)
			return -1;
		if (other.lastTime > lastTime)
			return 1;
		return 0;
	}

	private long lastTime;

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
}
