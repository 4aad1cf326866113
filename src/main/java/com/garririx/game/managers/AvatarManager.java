/*
 * Tracks other players' avatars on a Tpmap through a map from avatar id to OtherAvatar entity. It
 * creates or refreshes entities from AvatarData, moves them, and removes and disposes them. Static
 * helpers choose an avatar's skin and decide whether an attack is sent at once, blocked by a
 * notice or sent only after the player confirms. Only the Tpmap constructor sets map and
 * avatarMap; the no-argument one leaves both null, so the instance methods need the Tpmap
 * constructor.
 */
package com.garririx.game.managers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarQuestGoal;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.entity.AvatarSkin;
import com.garririx.game.maps.entity.ModifiedSkin20;
import com.garririx.game.maps.entity.OtherAvatar;
import com.garririx.game.maps.entity.Skin;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class AvatarManager implements Disposable
{

	private final Assets assets;
	private final Storage storage;
    private Tpmap map;
	private ObjectMap<Long, OtherAvatar> avatarMap;

	public AvatarManager()
	{
		this.assets = Assets.getInstance();
		this.storage = Storage.getInstance();
	}
    
    public AvatarManager(Tpmap map)
    {
        this();
        
        this.map = map;
        this.avatarMap = new ObjectMap<Long, OtherAvatar>();
    }
	
	/*
	 * Static methods
	 */

	public static void attack(final AvatarData target) {

		// On gate and home planets the attack is sent at once; elsewhere the target's shield and
		// the attacker's own shield are checked first.
		final Storage storage = Storage.getInstance();
		final Model model = Model.getInstance();
		final Commander commander = Commander.getInstance();
        final WindowManager windowManager = WindowManager.getInstance();

        final AvatarData avatar = model.player.selectedAvatar;

		final PlanetData planetData = storage.planet.get(avatar.planetId);

		if (storage.planet.isGatePlanet(planetData) || storage.planet.isHomePlanet(planetData))
		{
			commander.AvatarActionAttack(target.id);

		} else
		{
			// A shield value is compared with server time, and a value later than now counts as
			// active; here the attack is not sent, only an info window opens.
			if (target.shield > model.getServerTime())
			{
				final String text = model.lang.format("window.shield.description", target.name);
				final WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, model.lang.get("window.shield"), text, model.lang.get("window.confirm.ok"));
				windowManager.open(wnd, true);

			} else if (target.playerId > 0 && avatar.shield > model.getServerTime())
			{
				// A player-owned target (playerId above 0) while the attacker is shielded: only
				// the yes button's listener sends the attack.
				final WarningWindow wnd = new WarningWindow(
						WarningWindow.Type.INFO,
						model.lang.get("window.shield"), model.lang.get("window.shield.attack_warning"),
						model.lang.get("window.confirm.yes"),
						new ClickListener()
						{
							@Override public void clicked(InputEvent event, float x, float y)
							{
								commander.AvatarActionAttack(target.id);
							}
						}
				);

				windowManager.open(wnd, true);
			} else
			{
				commander.AvatarActionAttack(target.id);
			}
		}
	}

	/*
	 * Instance methods
	 */

	public OtherAvatar updateQuestGoal(AvatarQuestGoal goal){

		// goal.point is used as the key into avatarMap, which is keyed by avatar id; when no
		// entity matches, null is returned.
		OtherAvatar otherAvatar = avatarMap.get(goal.point);

		if (otherAvatar != null){
			otherAvatar.avatar.treasureId = Integer.MAX_VALUE;
			otherAvatar.updateTreasureMap();
			return otherAvatar;
		}

		return null;
	}

	public void create(Array<AvatarData> avatars, long selectedAvatarId)
	{
		for (AvatarData avatarData : avatars)
		{
            create(avatarData, selectedAvatarId);
        }
	}
    
    public void create(AvatarData avatar, long selectedAvatarId)
    {
		// The player's own selected avatar is never added as an OtherAvatar.
		if (avatar.id == selectedAvatarId)
		{
			return;
		}

		OtherAvatar player = avatarMap.get(avatar.id);

		if (player != null){

			// The new data takes over the entity's current position, so a data refresh does not
			// change where it stands; position changes go through move.
			avatar.position = player.avatar.position;

			player.avatar = avatar;
			player.updateData();

		} else {

			player = new OtherAvatar(avatar, map, getAvatarSkin(avatar));
			avatarMap.put(avatar.id, player);
			map.addEntity(player);
			// The map is re-sorted after every new entity, so a batch create sorts once per avatar
			// it adds.
			map.sortObjects();
		}
    }
	
	public void move(long avatarId, int position)
	{
		OtherAvatar player = avatarMap.get(avatarId);
        
		// Moves for ids that are not tracked are ignored.
		if (player != null)
			player.addPosition(position);

	}

    public void removeAvatar(AvatarData avatar)
    {
        removeAvatar(avatar.id);
    }
    
	public void removeAvatar(long id)
    {
        // remove returns the removed entry, so lookup and removal happen in one step; an unknown
        // id does nothing.
        final OtherAvatar player = avatarMap.remove(id);

        if (player != null)
        {
            map.removeEntity(player);
            player.dispose();
        }
	}

	public void removeAllAvatars()
    {
		for (OtherAvatar p : avatarMap.values())
        {
            map.removeEntity(p);
			p.dispose();
		}

		// Cleared after the loop rather than removing entries while iterating over the values.
		avatarMap.clear();
	}

	public static Skin getAvatarSkin(AvatarData avatar)
	{
		final Assets assets = Assets.getInstance();
		final Storage storage = Storage.getInstance();
		final Model model = Model.getInstance();
		// On that day every avatar gets one of 25 random spritesheets and its skinId is ignored;
		// the extra skins are loaded when the chosen one is not yet loaded.
		if (model.isItAprilFoolsDay())
		{
			final int random = MathUtils.random(1, 25);
			final String resourceName = "entity/" + random + ".png";
			if (!assets.isLoaded(resourceName))
			{
				assets.loadExtraSkin();
			}

			return new ModifiedSkin20(split((Texture) assets.get(resourceName)));
		}

		final Static.StaticSkin skin = storage.skins.getOrStd(avatar.skinId, avatar.fractionId);

		// Tags starting with "std" share the animation name "std", but the atlas still comes from
		// the full tag; for example, tag "std_2" loads entity/std_2.atlas with the name "std".
		final String name = skin.getTag().startsWith("std") ? "std" : skin.getTag();
		final TextureAtlas textureAtlas = assets.get("entity/" + skin.getTag() + ".atlas");
		final AvatarSkin avatarSkin = new AvatarSkin(textureAtlas, name);
		avatarSkin.skinId = skin.getId();

		return avatarSkin;
	}

	private static Array<TextureRegion> split(Texture texture)
	{
		// Cuts the sheet into 48x64 cells and keeps only the top-left 4x4 block, row by row, so
		// the texture must be at least 192x256 to yield 16 frames.
		final TextureRegion[][] tmp = TextureRegion.split(texture, 48, 64);
		final Array<TextureRegion> frames = new Array<TextureRegion>();
		for (int i = 0; i < 4; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				frames.add(tmp[i][j]);
			}
		}
		return frames;
	}

	public Array<AvatarData> getAvatarsByPosition(int position)
	{
		final Array<AvatarData> result = new Array<AvatarData>();
		// Linear scan over all tracked avatars.
		for (OtherAvatar p : avatarMap.values())
		{
			if (p.avatar.position == position)
			{
				result.add(p.avatar);
			}
		}
		return result;
	}
	
	public ObjectMap<Long, OtherAvatar> getAvatarMap()
    {
        // Returns the live map, so changes made by the caller change the manager's state.
        return avatarMap;
    }

	@Override
	public void dispose() {
		removeAllAvatars();
	}
}
