/*
 * Places one battle flag entity on a Tpmap for each battle id, using the "battle_flag" region from
 * the entity elements atlas. create skips null marks and ids that already have a flag. It also
 * hides battles that started more than an hour ago unless the selected avatar is an admin. Removal
 * takes flags off the map and out of the id map.
 */
package com.garririx.game.managers;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.entity.BattleFlag;
import com.garririx.game.utils.Assets;

import java.util.Calendar;

public class BattleFlagManager implements Disposable
{
	private final Assets assets;
    private final TextureAtlas atlas;
    private final Tpmap map;
    private ObjectMap<Long, BattleFlag> battleFlagsMap;
		
	public BattleFlagManager(Tpmap map)
	{
		this.assets = Assets.getInstance();
        this.battleFlagsMap = new ObjectMap<Long, BattleFlag>();

        this.map = map;
        this.atlas = assets.get("entity/entity_elements.atlas");
    }

    public void create(Array<BattleMarkData> flags) {

        for (BattleMarkData fmd : flags)
        {
            create(fmd);
        }
    }
	
	public void create(BattleMarkData battle) {

        if (battle == null) {
            return;
        }

        BattleFlag flag = battleFlagsMap.get(battle.id);

        if (flag != null) {
            return;
        }

        final Calendar calendar = Calendar.getInstance();
        // The cutoff is one hour before the current local time; for example, at 14:30 the cutoff
        // is 13:30, so a battle that started at 13:00 is shown to admins only.
        calendar.add(Calendar.HOUR, -1);

        // Battles started more than an hour ago are shown to admins only
        if (battle.timeStart.before(calendar.getTime())) {
            final AvatarData avatar = Model.getInstance().player.selectedAvatar;
            if (!avatar.isAdmin())
                return;
        }

        // Only flags that pass both checks are stored, so a battle hidden from a non-admin is
        // checked again on the next create for that id.
        flag = new BattleFlag(battle, atlas.findRegion("battle_flag"));
        map.addEntity(flag);
        battleFlagsMap.put(battle.id, flag);
    }
	
    public Array<BattleMarkData> getFlags(int position)
    {
        final Array<BattleMarkData> flags = new Array<BattleMarkData>();
        // Linear scan that collects every flag at the given position.
        for (BattleFlag f : battleFlagsMap.values())
        {
            if (f.battle.position == position)
            {
                flags.add(f.battle);
            }
        }
        return flags;
    }
    
	public void remove(long id)
	{
		// The guard keeps an unknown id from passing null to removeEntity.
		if (battleFlagsMap.containsKey(id))
		{
            BattleFlag f = battleFlagsMap.remove(id);
			map.removeEntity(f);
		}
	}
	
	public void removeAll() {

        for (BattleFlag f : battleFlagsMap.values())
		{
			map.removeEntity(f);
		}

		// Cleared after the loop rather than removing entries while iterating over the values.
		battleFlagsMap.clear();
	}

	@Override
	public void dispose()
	{
		removeAll();
	}
}
