/*
 * Extends the avatar card with buttons for acting on that avatar from the player's selected
 * avatar: invite to clan, attack, open time warp windows for speeding up or slowing down, and send
 * a message. The buttons are added into the inherited tableOfControls, so they sit over the
 * portrait below the icon row. Whether invite is shown and attack is enabled is decided once, from
 * the selected avatar at construction time, and is not rechecked later.
 */
package com.garririx.game.windows.action;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.AvatarManager;
import com.garririx.game.utils.Component;
import com.garririx.game.windows.TimeWarpWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.massage.MessageWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;

public class AvatarSlotWithButton extends AvatarSlot {
	private final Commander commander = Commander.getInstance();
	private final WindowManager windowManager = WindowManager.getInstance();

	public ImageButton attackBtn;
	public ImageButton inviteBtn;
	public ImageButton messageBtn;
	public ImageButton timeUpBtn;
	public ImageButton timeDownBtn;

	public AvatarSlotWithButton(final AvatarData avatar) {
		this(avatar, false);
	}

	public AvatarSlotWithButton(final AvatarData avatar, boolean isRatingSlot) {
		super(avatar, isRatingSlot);

		TextureAtlas atlas = assets.getCommonAtlas();

		// Buttons
		Model model = Model.getInstance();
		// The selected avatar must be set before any slot is built, since the button rules below
		// compare against it.
		AvatarData selectedAvatar = model.player.selectedAvatar;

		inviteBtn = Component.getImageButton(atlas, "clan_btn");
		// Only a clan master of the same faction as the shown avatar sees the invite button.
		inviteBtn.setVisible(selectedAvatar.isClanMaster()
				&& selectedAvatar.fractionId == avatar.fractionId);
		inviteBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Sends the invite by avatar name, then opens an info notice right away.
				commander.ClanActionInvate(avatar.name);
				WarningWindow win = WarningWindow.create(WarningWindow.Type.INFO,
						"window.clan.invite", "window.clan.invite.info", "window.confirm.ok");
				windowManager.open(win, true);
			}
		});
		tableOfControls.add(inviteBtn).expand().right().padRight(6).bottom().padBottom(-6).row();

		Table bottomRow = new Table();

		attackBtn = Component.getImageButton(atlas, "attack_btn");
		bottomRow.add(attackBtn).expand().padBottom(4).left();
		boolean canAttack = model.player.selectedAvatar.canAttack(avatar,
				storage.planet.get(selectedAvatar.planetId));
		// setDisabled switches the button to its disabled style, while the touchable setting stops
		// it from receiving input. As a result, a slot the selected avatar cannot attack shows an
		// inert, disabled button.
		attackBtn.setTouchable((canAttack) ? (Touchable.enabled) : (Touchable.disabled));
		attackBtn.setDisabled(!canAttack);
		attackBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AvatarManager.attack(avatar);
			}
		});

		timeUpBtn = Component.getImageButton(atlas, "timewarp_up_btn");
		timeUpBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				windowManager.open(
						new TimeWarpWindow(storage.timeWarp.get("acceleration"), avatar.id), true);
			}
		});

		bottomRow.add(timeUpBtn).expand();

		timeDownBtn = Component.getImageButton(atlas, "timewarp_down_btn");
		timeDownBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				windowManager.open(
						new TimeWarpWindow(storage.timeWarp.get("deceleration"), avatar.id), true);
			}
		});
		bottomRow.add(timeDownBtn).expand();

		// The message button gets its own style with up, pressed and disabled images instead of
		// coming from Component.getImageButton.
		ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
		btnStyle.up = assets.getDrawable(atlas, "message_btn0001");
		btnStyle.down = assets.getDrawable(atlas, "message_btn0003");
		btnStyle.disabled = assets.getDrawable(atlas, "message_btn0004");

		messageBtn = new ImageButton(btnStyle);

		messageBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				windowManager.open(new MessageWindow(avatar.name), true);
			}
		});
		bottomRow.add(messageBtn).expand().padRight(6);
		tableOfControls.add(bottomRow).expand().fillX().bottom();
	}
}
