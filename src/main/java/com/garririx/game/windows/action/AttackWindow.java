/*
 * Window that shows one avatar's card, without rating figures, under a localized attack title, and
 * stops the effects sound when it closes.
 */
package com.garririx.game.windows.action;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.sound.SoundSystem;

public class AttackWindow extends DefaultWindow {
	private final Model model = Model.getInstance();
	private final SoundSystem soundSystem = SoundSystem.getInstance();

	private AvatarData avatarData;
	private AvatarSlot slot;

	public AttackWindow(AvatarData avatarData) {
		super("");

		this.avatarData = avatarData;
	}

	@Override
	public void openHandler() {
		setTitle(model.lang.get("window.attack"));

		Table main = new Table();
		main.defaults().space(10);
		getContentTable().add(main).expand().fillX().top().pad(20, 10, 20, 10);

		// Passing false keeps the slot in its non-rating form, so its first stat row shows the
		// unit count rather than experience.
		slot = new AvatarSlot(avatarData, false);
		main.add(slot).width(160);
	}

	@Override
	public void closeHandler() {
		super.closeHandler();
		soundSystem.fx.stop();
	}
}
