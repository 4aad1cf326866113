/*
 * Builds a horizontally scrolling strip that lists avatar slots with action buttons, followed by
 * widgets for battles. The window keeps the two arrays given to its constructor and only turns
 * them into widgets in openHandler, so each open builds the strip from whatever the arrays hold at
 * that moment.
 */
package com.garririx.game.windows.action;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.game.windows.DefaultWindow;

import java.util.Iterator;

public class ActionWindow extends DefaultWindow {
	private Model model = Model.getInstance();	
	
	private ScrollPane scrollPane;
	private Table content;
	private Array<AvatarData> avatars;
	private Array<BattleMarkData> battles;

	/**
	 * The title starts empty and is filled from the language bundle in openHandler.
	 */
	public ActionWindow(Array<AvatarData> avatars, Array<BattleMarkData> battles) {
		super("");

		this.avatars = avatars;
		this.battles = battles;
	}

	@Override
	public void openHandler() {
		setTitle(model.lang.get("window.action"));

		Table main = new Table();
		getContentTable().add(main).expand().left().pad(10, 20, 10, 20).top();

		content = new Table();
		content.align(Align.left);
		addActor(content);

		Iterator<AvatarData> avatarIterator = avatars.iterator();
		while (avatarIterator.hasNext()) {
			AvatarData avatar = avatarIterator.next();
			AvatarSlotWithButton as = new AvatarSlotWithButton(avatar);
			// No row() is called on content, so every avatar and battle cell sits in one row. For
			// example, five entries take 5 × (160 + 10) = 850 px, which is wider than the 640 px
			// pane, so the pane scrolls sideways.
			content.add(as).width(160).padLeft(10).left();
		}

		Iterator<BattleMarkData> batleIterator = battles.iterator();
		while (batleIterator.hasNext()) {
			BattleMarkData battle = batleIterator.next();
			content.add(new BattleWidget(battle)).height(230).width(160).padLeft(10).left().top();
		}

		scrollPane = new ScrollPane(content);

		scrollPane.layout();

		Table container = new Table();
		container.add(scrollPane).size(640, 300).expand().top();

		main.add(container).grow().left().top();
	}

	@Override
	public void closeHandler() {
		super.closeHandler();
	}
}
