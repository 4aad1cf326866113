/*
 * Draws an avatar's card as a vertical table: a faction-coloured name bar, the skin portrait with
 * icons layered over it, and a two-column list of battle stats. The portrait and tableOfControls
 * share a Stack, so anything added to tableOfControls draws over the picture. Subclasses add their
 * buttons there after this constructor has filled the top icon row. The rating flag only swaps the
 * first stat between unit count and experience.
 */
package com.garririx.game.windows.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.GuildStorage;

import packet.Static;

public class AvatarSlot extends Table {
	protected final Assets assets = Assets.getInstance();
	protected final Storage storage = Storage.getInstance();
	protected final Model model = Model.getInstance();

	protected final Color nameColor = Color.valueOf("#F0E9CF");
	protected final Color numColor = Color.valueOf("#EFD774");

	protected AvatarData avatar;
	/**
	 * Protected so subclasses can append rows of controls; it already holds the icons row when the
	 * constructor returns.
	 */
	protected Table tableOfControls;

	private boolean isRatingSlot;

	public AvatarSlot(AvatarData avatar, boolean isRatingSlot) {
		this.avatar = avatar;
		this.isRatingSlot = isRatingSlot;

		TextureAtlas elements = assets.get("entity/entity_elements.atlas");

		Static.StaticFaction fraction = storage.faction.get(avatar.fractionId);
		// Oseon factions get the first name background and every other faction gets the second;
		// BattleWidget applies the same rule.
		boolean isOseon = storage.faction.isOseon(fraction.getCode());
		String nameBack = (isOseon) ? "fraction_back0001" : "fraction_back0002";

		Table nameTable = new Table();
		nameTable.setBackground(assets.getNinePatchDrawable(assets.getCommonAtlas(), nameBack, 15, 15, 0, 4));

		Label.LabelStyle nameStyle = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
		// On the day isItAprilFoolsDay reports, the card shows "Dude" with the level in brackets,
		// e.g. "Dude [12]", instead of the full name.
		String nickName = (!model.isItAprilFoolsDay()) ? (avatar.getFullName()) : ("Dude [" + avatar.level + "]");
		Label name = new Label(nickName, nameStyle);
		if (avatar.hasTimeWarp()) {
			// Any type id other than 2 falls back to icon 1, so a type id of 3 loads
			// "time_warp_icon0001". The icon is skipped when the lookup yields no region.
			int type = (avatar.timeWarpTypeId == 2) ? 2 : 1;
			TextureRegionDrawable drawable = assets.getDrawable(elements, "time_warp_icon000" + type);
			if (drawable.getRegion() != null) {
				Image timeWarp = new Image(drawable);
				nameTable.add(timeWarp).expand().right();
			}
		}
		nameTable.add(name).expand().top();

		add(nameTable).minWidth(146).space(6).row();

		tableOfControls = new Table();

		// Avatar
		Static.StaticSkin skin = storage.skins.getOrStd(avatar.skinId, avatar.fractionId);

		String iconName = skin.getTag() + "_icon";

		Container<Image> avatarImage = new Container<Image>(new Image(assets.getDrawable(assets.getCommonAtlas(),
				iconName)));
		avatarImage.align(Align.top);
		// Stack draws its children in order, so the controls table lies on top of the portrait
		// inside the fixed 160 × 136 area.
		add(new Stack(avatarImage, tableOfControls)).size(160, 136).row();

		Table icons = new Table();

		// treasures icon
		if (avatar.treasureId > 0) {
			Image treasureMapIcon = new Image(assets.getDrawable(elements, "treasure_map_icon"));
			icons.add(treasureMapIcon).expand().left().top();
		}

		// Guild icon
		if (avatar.hasGuild()) {
			Static.StaticGuildRank rank = storage.guildRanks.get(avatar.guildRankId);
			int frame = GuildStorage.getGuildRankFrame(rank);

			TextureRegion guildTexture = assets.extractRegions(elements, "guild_icon").get(frame);
			// The filter is set on the region's whole texture, so every other region drawn from
			// that texture is smoothed as well. Smoothing matters here because the icon is scaled
			// to 85%.
			guildTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			Image guild = new Image(new TextureRegionDrawable(guildTexture));
			guild.setScale(0.85f);
			icons.add(guild).expand().right().top().padRight(24);
		}

		tableOfControls.add(icons).expand().fillX().top().row();

		// Stats
		Table stats = new Table();
		stats.defaults().space(2);
		if (!isRatingSlot)
			addStatField(stats, model.lang.get("window.profile.units"), avatar.numUnits, numColor, numColor);
		else
			addStatField(stats, model.lang.get("window.profile.experiance"), avatar.experience, numColor, numColor);

		addStatField(stats, model.lang.get("window.profile.wins"), avatar.wins, nameColor, numColor);
		addStatField(stats, model.lang.get("window.profile.defeats"), avatar.defeats, nameColor, numColor);
		addStatField(stats, model.lang.get("window.profile.draws"), avatar.draws, nameColor, numColor);
		addStatField(stats, model.lang.get("window.profile.escapes"), avatar.escape, nameColor, numColor);
		addStatField(stats, model.lang.get("window.profile.win_streak"), avatar.winsStreak, nameColor, numColor);

		add(stats);
	}

	/**
	 * Adds a caption cell and a right-aligned value cell, then ends the row, so each call makes
	 * one line of the stats table. The value is turned into text with String.valueOf, and the
	 * value label is returned.
	 */
	private Label addStatField(Table table, String name, Object value, Color textColor, Color color) {
		Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, textColor);
		Label text = new Label(name, style);
		table.add(text).expandX().fillX().left();

		Label.LabelStyle numStyle = new Label.LabelStyle(assets.getFont().arialBold14, color);
		Label num = new Label(String.valueOf(value), numStyle);
		num.setAlignment(Align.right);
		table.add(num).expandX().right().row();

		return num;
	}
}
