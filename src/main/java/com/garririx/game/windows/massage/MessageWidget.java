/*
 * A reusable, pooled bubble for one chat message. The constructor builds a wrapping text label
 * inside a background container, with a time label below it. update fills both labels from a
 * MessageData and picks the background by the message's faction.
 */
package com.garririx.game.windows.massage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.garririx.domain.avatar.MessageData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.TimeUtils;
import com.garririx.storage.Storage;

import packet.Static;

public class MessageWidget extends Table implements Pool.Poolable {

	private final Storage storage;
	private Label messageLabel;
	private Label dateTime;
	/**
	 * Order matters because update selects by index. Index 0 is for an Oseon faction, 1 for any
	 * other faction found in storage, and 2 when the faction id is not found.
	 */
	private Array<Drawable> messageBackgrounds = new Array<Drawable>(3);

	private Container<Label> messageContainer;

	public MessageWidget(Assets assets, final Storage storage) {
		this.storage = storage;

		Label.LabelStyle messageStyle = new Label.LabelStyle(assets.getFont().arial14,
				Color.WHITE);
		messageLabel = new Label("", messageStyle);
		messageLabel.setWrap(true);
		messageLabel.setAlignment(Align.left);

		TextureAtlas atlas = assets.get("ui/common.atlas");

		messageBackgrounds.add(assets.getNinePatchDrawable(atlas,
				"message_oseon_bg", 4, 4, 4, 4));
		messageBackgrounds.add(assets.getNinePatchDrawable(atlas,
				"message_wayland_bg", 4, 4, 4, 4));
		messageBackgrounds.add(assets.getNinePatchDrawable(atlas,
				"message_bg", 4, 4, 4, 4));
		
		messageContainer = new Container<Label>(messageLabel);
		// Keeps a short message from producing a bubble narrower than 220.
		messageContainer.minWidth(220);
		messageContainer.setTransform(true);
		messageContainer.align(Align.left);

		add(messageContainer).expand().fill().row();

		Label.LabelStyle dateTimeStyle = new Label.LabelStyle(assets.getFont().arial12,
				Color.valueOf("#F0E9CF"));
		dateTime = new Label("", dateTimeStyle);
		add(dateTime).expandX().right();
	}

	public void update(MessageData message) {
		messageLabel.setText(message.text);
		dateTime.setText(TimeUtils.convertTime(message.timestamp));

		// A null result means storage has no faction for this id, and the neutral background at
		// index 2 is used.
		Static.StaticFaction fraction = storage.faction.get(message.fractionId);
		if (fraction != null) {
			Drawable bg = messageBackgrounds.get(storage.faction
					.isOseon(fraction.getCode()) ? 0 : 1);
			messageContainer.setBackground(bg);
		}else{
			messageContainer.setBackground(messageBackgrounds.get(2));
		}
	}

	@Override
	public void reset() {

	}

}
