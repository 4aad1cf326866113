/*
 * Shows a small circular menu of map actions beside a clicked tile for the avatar that was
 * selected when the menu was built. Calling show places the menu, stores the avatars and battle
 * marks found there, and enables or disables buttons through updateEnableButtons. Each button
 * handler reads that stored state: it opens the action or message window, starts an attack on the
 * first opponent that can be attacked, or starts digging. The open and dig handlers then take the
 * menu off the stage.
 */
package com.garririx.game.maps;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.domain.avatar.TreasureData;
import com.garririx.game.managers.AvatarManager;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.action.ActionWindow;
import com.garririx.game.windows.massage.MessageWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class ActionMenu extends Group {
	
	private final static Model model = Model.getInstance();
	private final static Assets assets = Assets.getInstance();
	private final static Commander commander = Commander.getInstance();
	private final static WindowManager windowManager = WindowManager.getInstance();
	/**
	 * Loaded when the class is first initialized, so the map artefacts atlas must already be in
	 * the asset store before any ActionMenu is created.
	 */
	private final static TextureAtlas atlas	= assets.get("maps/map_artefacts.atlas", TextureAtlas.class);
	
	private Button moveBtn;
	private Button openBtn;
	private Button digBtn;
	private Button msgBtn;
	private Button attackBtn;
	/**
	 * Taken from the model once in the constructor, so selecting a different avatar later does not
	 * change which avatar this menu acts for.
	 */
	private AvatarData avatar;
	/**
	 * Set by updateEnableButtons and read by the attack handler; it stays null when nobody in
	 * avatars can be attacked.
	 */
	private AvatarData firstAvailOpponent;
	private Array<AvatarData> avatars;
	private Array<BattleMarkData> battles;
	private TiledNode start;
	private TiledNode end;
	
	
	// ~ Constructors
	// -----------------------------------------------------------------------------------------------------------
	public ActionMenu(final ClickListener moveListener) {
		// The button positions below are offsets inside this group, so they move with the
		// setX/setY done in show.
		this.avatar = model.player.selectedAvatar;
		Image bg = new Image(atlas.findRegion("menu_action_bg"));
		bg.setPosition(4, 4);
		addActor(bg);
		
		moveBtn = Component.getImageButton(atlas, "menu_action_move");
		moveBtn.setPosition(46.35f, 46.35f);
		moveBtn.addListener(moveListener);
		addActor(moveBtn);
		
		openBtn = Component.getImageButton(atlas, "menu_action_av");
		openBtn.setPosition(0, 36.75f);
		openBtn.addListener(new ChangeListener() {
			public void changed (ChangeEvent event, Actor actor) {
				openActionWindow();
				remove();
			}
		});
		addActor(openBtn);
		
		digBtn = Component.getImageButton(atlas, "menu_action_dig");
		digBtn.setPosition(36.8f, 0);
		digBtn.addListener(new ChangeListener() {
			public void changed (ChangeEvent event, Actor actor) {
				// Digging is sent to the server only when planet, zone and position all match the
				// avatar's treasure. Otherwise an info window names the treasure's zone, or, if
				// the avatar is already in that zone, tells the player to stand on the marked
				// cell.
				if(avatar.treasureData.planetId == avatar.planetId && avatar.zoneId == avatar.treasureData.zoneId && avatar.treasureData.position == avatar.position) {
					commander.TreasureActionDig(avatar.treasureId);
					SoundSystem.getInstance().fx.play("sound/fx/22. Start_treasure_digging.mp3");
				} else {
					Storage storage = Storage.getInstance();
					Static.StaticZone zone = storage.zone.get(avatar.treasureData.zoneId);
					String message = "Клад зарыт на "+zone.getPosition()+" зоне планеты Мауро"; 
					if(avatar.zoneId == avatar.treasureData.zoneId) {
						message = "Для начала раскопок встаньте на помеченную клетку";
					}
					WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, "Раскопки", message, "Ок");
					WindowManager.getInstance().open(wnd, true);
				}
				// Runs in both branches, so the menu closes whether digging started or only the
				// warning was shown.
				remove();
			}
		});
		addActor(digBtn);
		
		msgBtn = Component.getImageButton(atlas, "menu_action_msg");
		msgBtn.setPosition(126.65f, 36.75f);
		msgBtn.addListener(new ChangeListener() {
			public void changed (ChangeEvent event, Actor actor) {
				// Uses only the first avatar on the tile as the recipient; the button is disabled
				// while avatars is empty.
				MessageWindow wnd = new MessageWindow(avatars.first().name);
				windowManager.open(wnd);
			}
		});
		addActor(msgBtn);
		
		attackBtn = Component.getImageButton(atlas, "menu_action_attack");
		attackBtn.setPosition(36.8f, 126.65f);
		attackBtn.addListener(new ChangeListener() {
			public void changed (ChangeEvent event, Actor actor) {
				AvatarManager.attack(firstAvailOpponent);
			}
		});
		addActor(attackBtn);
	}
	
	private void openActionWindow() {
		ActionWindow wnd = new ActionWindow(avatars, battles);
		windowManager.open(wnd);
	}

	// ~ Public Methods
	// -----------------------------------------------------------------------------------------------------------

	public void show(TiledNode start, TiledNode end, Array<AvatarData> avatars, Array<BattleMarkData> battles, TreasureData treasure) {
		this.start = start;
		this.end = end;
		this.avatars = avatars;
		this.battles = battles;
		setX(end.x * 64 + 10);
		setY((end.y + 1) * 64 - 60);
		updateEnableButtons();
	}

	/**
	 * Builds the enabled state from the current avatars and battles. Attack needs an opponent that
	 * passes canAttack on the avatar's planet, message needs at least one avatar, open needs an
	 * avatar or a battle mark, and dig needs a nonzero treasureId.
	 */
	public void updateEnableButtons() {
		firstAvailOpponent = null;
		PlanetData planetData = Storage.getInstance().planet.get(avatar.planetId);
		// Stops at the first match in list order, so with several valid opponents the attack goes
		// to the earliest one.
		for(AvatarData opponent : avatars) {
			if(avatar.canAttack(opponent, planetData)) {
				firstAvailOpponent = opponent;
				break;
			}
		}
		attackBtn.setDisabled(firstAvailOpponent == null);
		msgBtn.setDisabled(avatars.size == 0);
		openBtn.setDisabled(avatars.size == 0 && battles.size == 0);
		digBtn.setDisabled(avatar.treasureId == 0);
	}
	

	// ~ Getters & Setters
	// -----------------------------------------------------------------------------------------------------------
	
	public TiledNode getStart() {
		return start;
	}

	public TiledNode getEnd() {
		return end;
	}
	
}
