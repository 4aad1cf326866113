/*
 * Builds PlanetData objects from parsed planet records, keeps them sorted by id, and decides which
 * planets an avatar may enter. The short overloads fetch the avatar's guild, its task type and
 * whether its faction is occupied from the Storage and Model singletons and pass them to the long
 * overloads, which the list and sort methods call in loops with values fetched once. Availability
 * combines level bounds, guild and gate planet rules, treasure planet conditions and home planet
 * ownership.
 */
package com.garririx.storage.planet;

import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.storage.DataStorage;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import packet.Static;

public class PlanetStorage implements DataStorage<Static.StaticPlanet> {

    /**
     * Bit masks for the flags field; a planet may carry several at once.
     */
    public static final int FLAG_TREASURE_PLANET = 1;
    public static final int FLAG_HOME_PLANET_FRACTION = 2;
    public static final int FLAG_GATE_PLANET = 4;

    private List<PlanetData> planets;

    {
        planets = new ArrayList<PlanetData>();
    }

    public void parse(List<Static.StaticPlanet> value) {
        planets.clear();
        for (Static.StaticPlanet sp : value) {
            PlanetData pd = new PlanetData();
            pd.id = sp.getId();
            pd.guildId = sp.getGuildId();
            pd.maxLevel = sp.getMaxLevel();
            pd.minLevel = sp.getMinLevel();
            pd.description = sp.getDescription();
            pd.factionId = sp.getFactionId();
            pd.guildMaxLevel = sp.getGuildMaxLevel();
            pd.name = sp.getName();
            pd.needWinStreak = sp.getNeedWinStreak();
            pd.flags = sp.getFlags();

            planets.add(pd);
        }

        // The id order set here is what getIndexGatePlanet and the available-planet lists follow.
        Collections.sort(planets, new Comparator<PlanetData>() {
            @Override
            public int compare(PlanetData p1, PlanetData p2) {
                return (int)(p1.id - p2.id);
            }
        });
    }

    public boolean isHomePlanet(PlanetData p){
        return (p.flags & FLAG_HOME_PLANET_FRACTION) != 0;
    }

    public boolean isTreasurePlanet(PlanetData p){
        return (p.flags & FLAG_TREASURE_PLANET) != 0;
    }

    public boolean isGatePlanet(PlanetData p){
        return (p.flags & FLAG_GATE_PLANET) != 0;
    }

    /**
     * True only when both level bounds, the flags and the faction are all zero.
     */
    public boolean isEris(PlanetData p){
        return p.minLevel == 0 && p.maxLevel == 0 && p.flags == 0 && p.factionId == 0;
    }

    /**
     * Random.nextInt throws for a bound of zero, so at least one planet must be available.
     */
    public PlanetData getRandomAvailPlanet(AvatarData avatar) {

        List<PlanetData> availablePlanets = getAvailablePlanets(avatar);

        return availablePlanets.get(new Random().nextInt(availablePlanets.size()));
    }

    public List<PlanetData> getAvailablePlanets(AvatarData avatar) {
        Storage storage = Storage.getInstance();
        Static.StaticGuild guild = storage.guild.getGuild(avatar.guildId);
        TaskTypeData taskType = getByGuild(guild);
        boolean fractionUsurp = Model.getInstance().player.selectedAvatar.worldStatus.fractionIsOccupied(avatar.fractionId);

        return getAvailablePlanets(avatar, guild, taskType, fractionUsurp);
    }

    public List<PlanetData> getAvailablePlanets(AvatarData avatar, Static.StaticGuild guild, TaskTypeData taskType, boolean fractionUsurp) {
        List<PlanetData> result = new ArrayList<PlanetData>();

        for (PlanetData planet : planets) {
            if (planetIsAvail(planet, avatar, guild, taskType, fractionUsurp))
                result.add(planet);
        }
        return result;
    }

    public boolean planetIsAvail(PlanetData planet, AvatarData avatar) {
        Storage storage = Storage.getInstance();
        Static.StaticGuild guild = storage.guild.getGuild(avatar.guildId);
        TaskTypeData taskType = getByGuild(guild);
        boolean fractionUsurp = Model.getInstance().player.selectedAvatar.worldStatus.fractionIsOccupied(avatar.fractionId);

        return planetIsAvail(planet, avatar, guild, taskType, fractionUsurp);
    }

    public boolean planetIsAvail(PlanetData planet, AvatarData avatar, Static.StaticGuild guild, TaskTypeData taskType, boolean fractionUsurp) {

        // The minimum level applies to every planet; where the maximum is checked depends on the
        // planet kind.
        if (avatar.level < planet.minLevel) return false;

        if(!(checkMinePlanet(planet, avatar, guild, taskType, fractionUsurp) && checkGatePlanet(planet, avatar, guild, taskType, fractionUsurp)))
            return false;

        // Only planets without a guild and without the gate flag use maxLevel here;
        // checkMinePlanet and checkGatePlanet apply the caps for the others.
        if(planet.guildId == 0 && !isGatePlanet(planet) && planet.maxLevel != 0 && avatar.level > planet.maxLevel){
            return false;
        }

        // Since && binds tighter than ||, a treasure planet is refused when the avatar lacks the
        // win streak, holds no treasure and is not in a guild passing isTreasureHunter, or when
        // its faction is occupied and its shield is inactive.
        if(isTreasurePlanet(planet)
                && ((avatar.winsStreak < planet.needWinStreak && avatar.treasureId == 0)
                && (guild == null || !taskType.isTreasureHunter())
                || (fractionUsurp && !avatar.shieldIsActive()))
                        ) return false;

        // Home planets admit only avatars of the planet's own faction.
        if(isHomePlanet(planet) && avatar.fractionId != planet.factionId){
            return false;
        }

        return true;
    }

    /**
     * Applies to planets with a positive guildId: while the faction is occupied only mine guild
     * members pass, capped by guildMaxLevel; otherwise mine guild members use guildMaxLevel and
     * everyone else maxLevel.
     */
    private boolean checkMinePlanet(PlanetData planet, AvatarData avatar, Static.StaticGuild guild, TaskTypeData taskType, boolean fractionUsurp) {
        if(planet.guildId > 0){

            if(fractionUsurp){
                if(guild != null && taskType.isMine()) return checkMaxLevel(avatar.level, planet.guildMaxLevel);
                return false;
            }

            if(guild != null && taskType.isMine()) return checkMaxLevel(avatar.level, planet.guildMaxLevel);

            return checkMaxLevel(avatar.level, planet.maxLevel);

        }
        return true;
    }

    /**
     * Guild members use guildMaxLevel on their own faction's gate for defence or devastation tasks
     * and on another faction's gate for invade or devastation; other cases use maxLevel. Another
     * faction's gate is closed while the avatar's faction is occupied.
     */
    private boolean checkGatePlanet(PlanetData planet, AvatarData avatar, Static.StaticGuild guild, TaskTypeData taskType, boolean fractionUsurp) {
        if(isGatePlanet(planet)){
            boolean isFractionGate = planet.factionId == avatar.fractionId;
            if(guild != null){
                if(isFractionGate){
                    if(taskType.isDefence() || taskType.isDevastation()){
                        return checkMaxLevel(avatar.level, planet.guildMaxLevel);
                    }
                    return checkMaxLevel(avatar.level, planet.maxLevel);
                } else {
                    if(fractionUsurp){
                        return false;
                    }
                    if(taskType.isInvade() || taskType.isDevastation()){
                        return checkMaxLevel(avatar.level, planet.guildMaxLevel);
                    }
                    return checkMaxLevel(avatar.level, planet.maxLevel);
                }
            } else {
                if(isFractionGate){
                    return checkMaxLevel(avatar.level, planet.maxLevel);
                }

                return checkMaxLevel(avatar.level, planet.maxLevel) && !fractionUsurp;
            }
        }
        return true;
    }

    /**
     * A cap of 0 means no limit; a negative cap rejects every level.
     */
    private boolean checkMaxLevel(int avatarLevel, int planetMaxLevel) {
        return planetMaxLevel == 0 || planetMaxLevel > 0 && avatarLevel <= planetMaxLevel;
    }

    public PlanetData get(long id) {
        for (PlanetData p : planets) {
            if(p.id == id) return p;
        }

        return null;
    }

    /**
     * Returns the position of planetId among the faction's gate planets in id order, e.g. gates 3,
     * 8, 12 and planet 8 give 1; if planetId is not among them, the count of such gates.
     */
    public int getIndexGatePlanet(long planetId, long fractionId) {
        int index = 0;
        for (PlanetData p : planets) {
            if(p.factionId == fractionId && isGatePlanet(p)){
                if (p.id == planetId) return  index;
                index++;
            }
        }

        return index;
    }

    /**
     * Null when the avatar has no guild; the checks above test guild != null before reading the
     * task type.
     */
    private TaskTypeData getByGuild(Static.StaticGuild guild) {
        Storage storage = Storage.getInstance();
        if (guild != null) return storage.taskType.get(guild.getTaskTypeId());
        return null;
    }

    /**
     * Drops other factions' home planets, then puts available planets before unavailable ones and
     * orders each group by id; the comparator reruns planetIsAvail for both planets on every
     * comparison.
     */
    public List<PlanetData> getAllWithSort(final AvatarData avatar) {
        Storage storage = Storage.getInstance();
        final Static.StaticGuild guild = storage.guild.getGuild(avatar.guildId);
        final TaskTypeData taskType = getByGuild(guild);
        final boolean fractionUsurp = Model.getInstance().player.selectedAvatar.worldStatus.fractionIsOccupied(avatar.fractionId);

        List<PlanetData> result = new ArrayList<PlanetData>(planets.size() - 1);

        for (PlanetData planet : planets) {
            if(isHomePlanet(planet) && planet.factionId != avatar.fractionId) continue;
            result.add(planet);
        }

        Collections.sort(result, new Comparator<PlanetData>() {
            @Override
            public int compare(PlanetData o1, PlanetData o2) {
                boolean p1 = planetIsAvail(o1, avatar, guild, taskType, fractionUsurp);
                boolean p2 = planetIsAvail(o2, avatar, guild, taskType, fractionUsurp);

                if(p1 && !p2) return -1;
                if(p2 && !p1) return 1;
                if(o1.id > o2.id) return 1;
                if(o1.id < o2.id) return -1;
                return 0;
            }
        });

        return result;
    }
}
