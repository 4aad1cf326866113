/*
 * Collects every non-artefact purchase for the selected avatar into one scrolling column. The
 * column holds, in order: the time-warp item, one shield card per shield type, and one item card
 * per item type, each in the order storage returns them. Every row grows to the full width.
 */
package com.garririx.game.windows.workshop.other;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.storage.Storage;

import java.util.List;

import packet.Static;

public class WorkshopOtherView extends Table{
	private static Model model = Model.getInstance();
	private static Storage storage = Storage.getInstance();

	private ScrollPane scrollPane;

	private Table table;
	private Array<Table> list = new Array<>();

	public WorkshopOtherView(){

		AvatarData avatarData = model.player.selectedAvatar;

		table = new Table();
		table.defaults().space(8);

		// The time-warp entry always comes first, ahead of the storage-driven rows.
		WorkshopTimeWarpItem timeWarpItem = new WorkshopTimeWarpItem();

		table.add(timeWarpItem).growX().row();
		list.add(timeWarpItem);

		// The number of shield rows equals the number of shield types in storage; an empty list
		// simply adds none.
		List<Static.StaticShieldType> shieldTypes = storage.shieldType.getAll();

		for(Static.StaticShieldType st:shieldTypes){
			WorkshopShieldItem shiledItem = new WorkshopShieldItem(st);
			table.add(shiledItem).growX().expandY().row();
			list.add(shiledItem);
		}

		List<Static.StaticItemType> itemTypes = storage.itemType.getAll();

		for(Static.StaticItemType it:itemTypes){
			WorkshopItem item = new WorkshopItem(it);
			table.add(item).growX().expandY().row();
			list.add(item);
		}

		scrollPane = new ScrollPane(table);
		// childrenOnly sends touches to the cards and their buy buttons, not to the pane itself.
		scrollPane.setTouchable(Touchable.childrenOnly);

		// The pane fills whatever space its parent gives, which in WorkshopOtherPanel is the fixed
		// 360 by 381 frame minus padding.
		add(scrollPane).grow();
	}

}
