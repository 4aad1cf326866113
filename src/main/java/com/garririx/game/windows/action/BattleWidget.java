/*
 * Renders one battle as a column card: the two fighters' names on faction-coloured bars with an
 * icon between them, the start time, and, when the player is allowed, a button that sends a join
 * request for the battle. The permission check reads the player's selected avatar and its planet,
 * so both must be available when the widget is built.
 */
package com.garririx.game.windows.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.TimeUtils;
import com.garririx.net.Commander;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class BattleWidget extends Table {
private final Assets assets = Assets.getInstance();
private final Storage storage = Storage.getInstance();
private final Model model = Model.getInstance();

	public BattleWidget(final BattleMarkData data) {
		TextureAtlas atlas = assets.getCommonAtlas();

		defaults().space(6);

		// Avatar 1
		Table nameTable = new Table();
		nameTable.setBackground(assets.getNinePatchDrawable(assets.getCommonAtlas(),
				getNameBackground(data.avatar1.fractionId), 15, 15, 0, 4));

		Label.LabelStyle nameStyle = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
		Label name = new Label(data.avatar1.getFullName(), nameStyle);
		nameTable.add(name).expand().top();
		// The fixed width of 146 gives both name bars the same size whatever the lengths of the
		// names.
		add(nameTable).width(146).space(6).row();

		// Icon
		add(new Image(assets.getDrawable(atlas, "element_icon0003"))).expandX().row();
		
		// Avatar 2
		nameTable = new Table();
		nameTable.setBackground(assets.getNinePatchDrawable(assets.getCommonAtlas(),
				getNameBackground(data.avatar2.fractionId), 15, 15, 0, 4));
		name = new Label(data.avatar2.getFullName(), nameStyle);
		nameTable.add(name).expand().top();
		add(nameTable).width(146).space(6).row();

		// Time
		Table timeTable = new Table();
		
		Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14,
				Color.valueOf("#F0E9CF"));
		Label startName = new Label("Начало: ", style);
		timeTable.add(startName).expandX().left();
		
		style = new Label.LabelStyle(assets.getFont().arial14,
				Color.valueOf("#EFD774"));
		// The start is passed as its getTime() value, so timeStart must be non-null.
		Label start = new Label(TimeUtils.shortWithoutYear(data.timeStart.getTime()), style);
		timeTable.add(start).expandX().right();
		
		add(timeTable).row();
		
		AvatarData avatar = model.player.selectedAvatar;
		PlanetData planet = storage.planet.get(avatar.planetId);
		
		// The join button is offered only to admins, or when the selected avatar's planet counts
		// as a home planet or as Eris. Otherwise the card ends with the time row.
		if (avatar.isAdmin() || storage.planet.isHomePlanet(planet) || storage.planet.isEris(planet)) {
			TextButton joinBtn = new TextButton("Смотреть",
					assets.getUi().yellowButtonStyle);
			joinBtn.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// The request carries only the battle id; the widget itself does not change
					// after the click.
					Commander.getInstance().BattleActionJoin(data.id);
				}
			});
			add(joinBtn).expand().bottom();
		}
		
	}

	/**
	 * Maps a faction id to its name bar image: Oseon factions use fraction_back0001 and all others
	 * use fraction_back0002, the same choice AvatarSlot makes inline.
	 */
	private String getNameBackground(long fractionId) {
		Static.StaticFaction faction = storage.faction.get(fractionId);
		if (storage.faction.isOseon(faction.getCode())) {
			return "fraction_back0001";
		} else {
			return "fraction_back0002";
		}
	}
}
