/*
 * Opens a fixed-size 700 by 300 window listing every planet, in the order given for the selected
 * avatar, as PlanetWidget cards in one horizontally scrolling row.
 */
package com.garririx.game.windows.portal;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import java.util.List;

public class PortalWindow extends DefaultWindow {
	private static final Storage storage = Storage.getInstance();
	private Model model = Model.getInstance();
	private ScrollPane scrollPane;
	private Table content;

	public PortalWindow() {
		super(700, 300);
	}

	@Override
	public void openHandler() {
		setTitle(model.lang.get("window.portal"));
		content = new Table();
		content.defaults().space(10f);

		AvatarData avatar = model.player.selectedAvatar;
		// The list's order is the left-to-right order of the cards.
		List<PlanetData> planets = storage.planet.getAllWithSort(avatar);
		for (PlanetData planet : planets) {
			PlanetWidget planetWidget = new PlanetWidget(this, planet);
			// No row() call is made, so every card lands in the same row and wide lists scroll
			// sideways.
			content.add(planetWidget).expand().left();
		}

		scrollPane = new ScrollPane(content);
		// Starts the view at the leftmost card.
		scrollPane.setScrollX(0);

		getContentTable().add(scrollPane).expand().left().padLeft(10).padRight(10);
	}
}
