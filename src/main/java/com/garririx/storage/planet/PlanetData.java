/*
 * Holds one planet's fields, filled by PlanetStorage.parse, and derives a faction check, a level
 * range test and a music file path chosen by planet id.
 */
package com.garririx.storage.planet;

import com.badlogic.gdx.utils.ObjectMap;

public class PlanetData {
    private static ObjectMap<Integer, String> SOUND_LIST = new ObjectMap<Integer, String>();
    public long id;
    public String name;
    public String description;
    public long factionId;
    public int minLevel;
    public int maxLevel;
    public long guildId;
    public int needWinStreak;
    public int flags;
    public int guildMaxLevel;

    {
        SOUND_LIST.put(1, "sound/music/03 - Oseon.mp3");
        SOUND_LIST.put(2, "sound/music/02 - Vailand.mp3");
        SOUND_LIST.put(4, "sound/music/06 - Mine Planet.mp3");
        SOUND_LIST.put(5, "sound/music/06 - Mine Planet.mp3");
        SOUND_LIST.put(6, "sound/music/06 - Mine Planet.mp3");
        SOUND_LIST.put(7, "sound/music/06 - Mine Planet.mp3");
        SOUND_LIST.put(9, "sound/music/05 - Portals.mp3");
        SOUND_LIST.put(10, "sound/music/05 - Portals.mp3");
        SOUND_LIST.put(11, "sound/music/05 - Portals.mp3");
        SOUND_LIST.put(12, "sound/music/05 - Portals.mp3");
        SOUND_LIST.put(13, "sound/music/05 - Portals.mp3");
        SOUND_LIST.put(14, "sound/music/05 - Portals.mp3");
    }

    public boolean hasFraction(){
        return factionId !=0;
    }

    /**
     * A maxLevel of 0 leaves the upper bound open: minLevel 5 with maxLevel 0 accepts level 40,
     * while maxLevel 10 rejects it.
     */
    public boolean checkLevel(int level) {
        return minLevel <= level && (maxLevel == 0 || level <= maxLevel);
    }

    /**
     * The id is cast to int for the map key; ids without an entry get the default track.
     */
    public String getSoundName() {
        if(SOUND_LIST.containsKey((int)id)){
            return SOUND_LIST.get((int)id);
        }
        return "sound/music/04 - Free Planet.mp3";
    }
}
