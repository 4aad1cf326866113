/*
 * Client-side model of one player avatar: profile numbers, bit flags, timers and the collections
 * of units, artefacts, quests, tasks, messages and statuses it owns. Its queries combine those
 * collections with static game tables from Storage and the server clock from Model. Most lookups
 * are linear scans that return the first match or null. The time-based checks (shield, time warp,
 * gate, unit build queue, invasion cooldown, daily building use, first shield) all read
 * model.getServerTime(). checkTimeUnits reorders units and flips their isCreated flags, which the
 * unit-count methods then read.
 */
package com.garririx.domain.avatar;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Sort;
import com.garririx.domain.Model;
import com.garririx.game.utils.StringUtils;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;
import com.garririx.storage.planet.PlanetData;
import com.garririx.storage.planet.PlanetStorage;
import com.garririx.storage.unit.UnitTypeData;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import packet.Avatars;
import packet.Battle;
import packet.Clan;
import packet.Fraction;
import packet.Guild;
import packet.Static;

public class AvatarData implements Comparable<AvatarData> {

	/**
	 * Shared singletons: storage supplies static type tables (shield, time warp, unit, faction,
	 * guild, level) looked up by id, and model supplies the server clock and the selected avatar.
	 */
	private final Storage storage = Storage.getInstance();
	private final Model model = Model.getInstance();

	//flags
	public static final int FLAG_ADMIN = 1;
	/**
	 * Bits of the flags field: bit 0 marks an admin and bit 1 a clan master, so flags 3 sets both;
	 * isAdmin and isClanMaster test them with a bitwise AND.
	 */
	public static final int FLAG_CLAN_MASTER = 1 << 1;

	public static final int MAX_MESSAGES = 100;
	public static final int MAX_CHRONICLES = 10;
	public static final int MAX_NUM_UPGRADE = 5;
	/**
	 * Slot counts are used here only as the initial capacities of the units and artefacts arrays,
	 * and those arrays can still grow past them.
	 */
	public static final int NUM_UNITS_SLOTS = 3;
	public static final int AVAIL_NUM_ARTEFACT_SLOTS = 4;
	public static final String ARENA_ILLUSION_NAME = "Dark Illusion";

	//Info
	public long id;
	public long playerId;
	public long created;
	public String name;
	public long experience;
	public int energy;
	public long clanId;
	public String clanTag;
	public long fractionId;
	public long planetId;
	public long zoneId;
	public long guildId;
	public long guildRankId;
	public long skinId;
	public int level;
	public int maxLevel;
	public int position;
	public int wins;
	public int defeats;
	public int draws;
	public int escape;
	public int winsStreak;
	public int treasureWinStreak;
	public int flags;

	public long treasureId;

	public int numUnits;
	public int availNumArtefact;
	public int upgradePoints;

	public long lastInvasionTime;

	public boolean pointReset;

	//TimeWarp
	public long timeWarpTypeId;

	public long shield;

	public boolean needOpenChat;
	public ChatData chat;

	public boolean needShowFirstShield = true;
	public boolean needShowGuildTask = false;

	public int numBattlesInvasion;


	//InvaderParts
	public BuildingStatusData buildingStatus = new BuildingStatusData();
	public WorldStatusData worldStatus = new WorldStatusData();
	public TreasureData treasureData;
	public TreasureStatusData treasureStatus;
	public Avatars.DailyBonusData dailyBonus;
	public Avatars.LevelUp levelUpReward;

	public FractionStatusData fractionStatus = new FractionStatusData();

	//Objects
	public Array<ArtefactData> artefacts = new Array<ArtefactData>(AVAIL_NUM_ARTEFACT_SLOTS);
	/**
	 * Build queue and army together: checkTimeUnits sorts it by createTime and sets isCreated, and
	 * the count methods below filter it on isCreated, health and isAlive.
	 */
	public Array<UnitData> units = new Array<UnitData>(NUM_UNITS_SLOTS);
	public Array<TimeWarpData> timeWarp = new Array<TimeWarpData>(1);
	public Array<UnitTechData> unitTechs = new Array<UnitTechData>(3);
	public Array<UnitUpgradeData> upgrades = new Array<UnitUpgradeData>();
	public Array<BuildingInfoData> buildingInfos = new Array<BuildingInfoData>(2);
	public Array<HomePlanetStatusData> planetStatuses = new Array<HomePlanetStatusData>(2);

	public Array<AvatarTutorialData> tutorials = new Array<AvatarTutorialData>(2);
	public Array<Fraction.FractionRewardDto> fractionRewards = new Array<Fraction.FractionRewardDto>(2);

	public Array<Guild.AvatarTaskDto> tasks = new Array<Guild.AvatarTaskDto>(8);

	public Array<AvatarQuest> quests = new Array<AvatarQuest>(6);
	public Array<MessageData> messages = new Array<MessageData>();
	public Array<Battle.BattleChronicleDto> chronicles = new Array<Battle.BattleChronicleDto>();
	public Array<Clan.ClanInvitationDto> invitationsClan = new Array<Clan.ClanInvitationDto>(6);
	public Array<Clan.ClanApplicationDto> applicationsClan = new Array<Clan.ClanApplicationDto>(6);
	public ObjectMap<Long, AvatarItem> items = new ObjectMap<Long, AvatarItem>();

	public Array<Long> skins = new Array<Long>();

	public ShieldData shieldData;

	/**
	 * Counter raised by checkNewMessages; it starts at 0 and nothing in this class resets it.
	 */
	public int newMessageNum = 0;
	public long lastLogin;
	public long gateBlockTime;
	public long shownGateBlockTime;

	public String skin = "std";

	/**
	 * Adds one per message with a timestamp after lastLogin on top of the current newMessageNum,
	 * so calling it twice on the same list counts those messages twice.
	 */
	public void checkNewMessages(){
		for(MessageData msg : messages){
			if(msg.timestamp > lastLogin){
				newMessageNum++;
			}
		}
	}


	public boolean isAdmin(){
		return (flags & FLAG_ADMIN) != 0;
	}

	public boolean isClanMaster(){
		return (flags & FLAG_CLAN_MASTER) != 0;
	}

	public boolean hasChat(){
		return chat != null;
	}

	public boolean hasShield() {
		return shieldData != null;
	}

	/**
	 * Active only when shieldData exists. The shield type's action time is in hours; it is
	 * converted to milliseconds and passed with the server time to ShieldData.isActive. The type
	 * for shieldData.typeId must exist in storage, since the looked-up entry is dereferenced.
	 */
	public boolean shieldIsActive(){
		if(shieldData != null){
			Static.StaticShieldType shieldType = storage.shieldType.get(shieldData.typeId);
			return shieldData.isActive(model.getServerTime(), TimeUnit.HOURS.toMillis(shieldType.getTimeAction()));
		}
		return false;
	}

	public boolean treasureDig(){
		return treasureStatus != null && treasureStatus.status == TreasureStatusData.TREASURE_STATUS_DIG;
	}

	public boolean inTutorial() {
		for(AvatarTutorialData atd : tutorials){
			if(!atd.completed)
				return true;
		}
		return false;
	}


	/**
	 * Reports and consumes one new unit per call: the first unit with isNew is cleared and true is
	 * returned, so any other new units stay flagged for later calls.
	 */
	public boolean hasNewUnits() {
		for(UnitData u: units){
			if(u.isNew){
				u.isNew = false;
				return true;
			}
		}
		return false;

	}

	/**
	 * Counts units whose isCreated is set, the same count getNumCreatedUnits gives; the numUnits
	 * field is not touched.
	 */
	public int getNumUnits() {
		int result = 0;
		for(UnitData u : units){
			if(u.isCreated)
				result++;
		}
		return result;
	}

	/**
	 * Name plus level in brackets, prefixed by the clan tag and a dot when a tag is set: name Rex,
	 * level 5 and tag AB give AB.Rex [5], and no tag gives Rex [5].
	 */
	public String getFullName(){
		String result = name + " ["+level+"]";
		if(!StringUtils.isNullOrEmpty(clanTag))
			result = clanTag + "." + result;
		return result;
	}
    
    public String getFullNameWithoutLevel(){
        String result = name;
        if(!StringUtils.isNullOrEmpty(clanTag))
            result = clanTag + "." + result;
        return result;
    }

	/**
	 * Counts units that are alive and either still have health or are created, so a created unit
	 * with zero health still counts if isAlive is set.
	 */
	public int getNumAliveUnits() {
		int result = 0;
		for(Iterator<UnitData> iterator = units.iterator(); iterator.hasNext();){
			UnitData u = iterator.next();
			if(u.health > 0 || u.isCreated){
				if(u.isAlive)
				result++;
			}
		}
		return result;
	}

	/**
	 * Counts units that have health left or are built, regardless of isAlive.
	 */
	public int getNumCreatedWithHealthUnits() {
		int result = 0;
		for(Iterator<UnitData> iterator = units.iterator(); iterator.hasNext();){
			UnitData u = iterator.next();
			if(u.health > 0 || u.isCreated){
				result++;
			}
		}
		return result;
	}

	public int getNumCreatedUnits() {
		int result = 0;
		for(Iterator<UnitData> iterator = units.iterator(); iterator.hasNext();){
			UnitData u = iterator.next();
			if(u.isCreated){
				result++;
			}
		}
		return result;
	}

	public UnitData getUnitById(long unitId) {
		for(Iterator<UnitData> iterator = units.iterator(); iterator.hasNext();){
			UnitData unit = iterator.next();
			if(unit.id == unitId)
				return unit;
		}
		return null;
	}

	/**
	 * Orders avatars by ascending id; equal ids compare as equal.
	 */
	@Override
	public int compareTo(AvatarData avatarData) {
		if (id < avatarData.id) {
			return -1;
		} else if (id > avatarData.id) {
			return 1;
		} else {
			return 0;
		}
	}

	public AvatarQuest getQuestByTypeId(long questTypeId) {
		for(Iterator<AvatarQuest> iterator = quests.iterator(); iterator.hasNext();){
			AvatarQuest q = iterator.next();
			if(q.questTypeId == questTypeId)
				return q;
		}
		return null;
	}

	public AvatarQuest getQuest(long questId) {
		for(Iterator<AvatarQuest> iterator = quests.iterator(); iterator.hasNext();){
			AvatarQuest q = iterator.next();
			if(q.id == questId)
				return q;
		}
		return null;
	}

	/**
	 * True when a quest that still has time left and is not completed has a goal whose type code
	 * equals goalType and whose count is still below the type's amount.
	 */
	public boolean hasQuestActiveGoal(String goalType) {
		for(AvatarQuest quest : quests){
			if(quest.isActive() && !quest.completed){
				for(AvatarQuestGoal goal :  quest.goals){
					if(goal.getQuestGoalType().getCode().equals(goalType) && goal.notCompleted()){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Precondition: an artefact of this type must be in artefacts, because the lookup returns null
	 * otherwise. The count is lowered by one with no floor at zero.
	 */
	public void decrementArtefacts(long artefactTypeId){
		ArtefactData artefact = getArtefactByType(artefactTypeId);
		artefact.count--;
	}

	public ArtefactData getArtefactByType(long artefactTypeId){
		for(ArtefactData artefact: artefacts){
			if(artefact.artefactTypeId == artefactTypeId) return artefact;
		}
		return null;
	}

	/**
	 * Considers only time warps whose window has not ended at server time; the window is
	 * activationTime plus the type's action hours in ms. Among those it returns the one activated
	 * last. On equal activation times the earlier list entry wins, and null means none is running.
	 */
	public TimeWarpData getActiveTimeWarp(){
		TimeWarpData activeTimeWarp = null;
		for(Iterator<TimeWarpData> iterator = timeWarp.iterator(); iterator.hasNext();){
			TimeWarpData atw = iterator.next();
			Static.StaticTimeWarpType type = storage.timeWarp.get(atw.typeId);
			long activateTime = atw.activationTime;
			long timeAction = TimeUnit.HOURS.toMillis(type.getTimeAction());
			long currentTime = model.getServerTime();
			// Example: a warp activated at 10:00 with a 2-hour type counts as running until just
			// before 12:00.
			if( currentTime  < (activateTime + timeAction)){
				if(activeTimeWarp != null){
					if(activeTimeWarp.activationTime < atw.activationTime){
						activeTimeWarp = atw;
					}
				} else
					activeTimeWarp = atw;
			}
		}
		return activeTimeWarp;
	}

	/**
	 * The gate opens once a full hour has passed since gateBlockTime: with server time at 10:00, a
	 * block at 8:30 gives true and a block at 9:30 gives false.
	 */
	public boolean isGateActive() {
		return gateBlockTime < model.getServerTime() - TimeUnit.HOURS.toMillis(1);
	}

	/**
	 * Replays the unit build queue against the server clock. Units are sorted by createTime first,
	 * because each unbuilt unit starts no earlier than the end of the unit before it.
	 */
	public void checkTimeUnits(){
		Sort.instance().sort(units, new Comparator<UnitData>() {
			@Override
			public int compare(UnitData unitData, UnitData other) {
				if (unitData.createTime < other.createTime) {
					return -1;
				} else if (unitData.createTime > other.createTime) {
					return 1;
				} else {
					return 0;
				}
			}
		});
		long serverTime = model.getServerTime();

		// units are built one after another; mark those whose build time has passed
		long lastTime = 0;
		// A running time warp scales every unit's build timeout through its type's scale value;
		// without one, the scale passed is 0.
		TimeWarpData timeWarp = getActiveTimeWarp();
		for(int i=0; i < units.size; i++){
			UnitData unit = units.get(i);
			UnitTypeData type = storage.unitType.get(unit.unitTypeId);
			long timeout = 0;
			if (timeWarp != null) {
				Static.StaticTimeWarpType timeWarpType = storage.timeWarp.get(timeWarp.typeId);
				// The scaled timeout is treated as seconds and multiplied by 1000 below.
				timeout = type.getTimeoutWithScale(timeWarpType.getSacle()).intValue();
			} else
				timeout = type.getTimeoutWithScale(0).intValue();

			// A built unit only moves the queue marker to its own startTime plus its timeout.
			if(unit.isCreated){
				lastTime = unit.startTime + timeout*1000L;
				continue;
			} else {
				// Worked example with a 60 s timeout: built unit A with startTime 1000 sets
				// lastTime to 61000. Unbuilt B with startTime 5000 then starts at 61000 and ends
				// at 121000, so at server time 130000 B becomes built and lastTime becomes 121000.
				long startTime = Math.max(lastTime, unit.startTime);
				long timeEnd = startTime + timeout*1000L;

				// An unfinished unit leaves lastTime as it is, so the next unit is timed from the
				// last finished one.
				if(serverTime >= timeEnd){
					unit.isCreated = true;
					lastTime = timeEnd;
				}
			}
		}

	}

	/**
	 * Needs level 7 or more, an open gate and a finished invasion cooldown. The gate state comes
	 * from the first planet status that is not the faction's home planet; if there is none, the
	 * result stays false.
	 */
	public boolean canUseGate(){
		if(level < 7) return false;

		boolean result = false;
		Static.StaticFaction fraction = storage.faction.get(fractionId);
		for(HomePlanetStatusData hpsd : planetStatuses){
			if(hpsd.planetId != fraction.getHomePlanetId()){
				result = hpsd.gateOpen;
				break;
			}
		}

		if(!result)
			return false;

		// The cooldown has passed when at least getInvasionTimeout milliseconds have gone by since
		// lastInvasionTime; with a one-day timeout and the last invasion 25 hours ago, this
		// returns true.
		long timeout = getInvasionTimeout();
		long timePassed = model.getServerTime() - lastInvasionTime;
		if(timeout <= timePassed)
			return true;
		return false;
	}

	/**
	 * Cooldown in milliseconds. Members of a guild whose task type is devastation wait their guild
	 * rank's modifier in hours; every other avatar, including one whose guild is not found, waits
	 * one day.
	 */
	public long getInvasionTimeout(){
		Static.StaticGuild guild = getGuild();
		if(guild != null){
			TaskTypeData taskType = storage.taskType.get(guild.getTaskTypeId());
			if (taskType.isDevastation()){
				Static.StaticGuildRank rank = getGuildRank();
				return TimeUnit.HOURS.toMillis(rank.getModifier());
			}
		}
		return TimeUnit.DAYS.toMillis(1);
	}

	public Static.StaticGuildRank getGuildRank() {
		return storage.guildRanks.get(guildRankId);
	}

	public Static.StaticGuild getGuild(){
		return storage.guild.getGuild(guildId);
	}

	/**
	 * Allows one use per calendar day: true when the building has no record, or when its
	 * lastUsedTime falls on a different day of year or year than the server time, both read in the
	 * default Calendar time zone.
	 */
	public boolean checkBuildingAvail(long buildingId){
		Calendar currentDate = Calendar.getInstance();
		currentDate.setTimeInMillis(model.getServerTime());
		int date = currentDate.get(Calendar.DAY_OF_YEAR);
		int year = currentDate.get(Calendar.YEAR);
		for(BuildingInfoData bif : buildingInfos){
			if(bif.buildingId == buildingId){
				Calendar lastUsedDate = Calendar.getInstance();
				lastUsedDate.setTimeInMillis(bif.lastUsedTime);
				// Comparing both day of year and year stops day 5 of two different years from
				// matching.
				return lastUsedDate.get(Calendar.DAY_OF_YEAR) != date  || lastUsedDate.get(Calendar.YEAR) != year;
			}
		}
		return true;
	}

	public boolean hasUnitTech(long techTypeId) {
		for (Iterator<UnitTechData> iterator = unitTechs.iterator(); iterator.hasNext(); ) {
			UnitTechData techData = iterator.next();
			if (techData.unitTechTypeId == techTypeId)
				return true;
		}
		return false;
	}

	public UnitTechData getTechByTypeId(long techTypeId) {
		for (Iterator<UnitTechData> iterator = unitTechs.iterator(); iterator.hasNext(); ) {
			UnitTechData techData = iterator.next();
			if (techData.unitTechTypeId == techTypeId)
				return techData;
		}
		return null;
	}

	/**
	 * Compares the param type of each tech's type entry; the first match gives true.
	 */
	public boolean hasUnitTechByParamType(long paramType) {
		for (Iterator<UnitTechData> iterator = unitTechs.iterator(); iterator.hasNext(); ) {
			UnitTechData techData = iterator.next();
			if (techData.getType().getParamType() == paramType)
				return true;
		}
		return false;
	}

	/**
	 * Percent of the way from the current level's experience to the next level's: with level exp
	 * 1000, next exp 1500 and experience 1200, this gives 200*100/500 = 40. At the top level,
	 * where no next level exists, the result is 0.
	 */
	public float getProgressLevel() {
		Static.StaticLevel level = storage.level.getLevelByExp(experience);
		Static.StaticLevel nextLevel = storage.level.getLevel(level.getLevel() + 1);
		long needExp = 0;
		if(nextLevel != null)
			needExp = nextLevel.getExp() - level.getExp();
		// needExp of 0 covers both a missing next level and two levels with equal exp, avoiding a
		// division by zero.
		if(needExp == 0) return 0;
		return (experience - level.getExp())*100.0f/needExp;
	}

	/**
	 * Matches the unit type and also requires upgrade.level to equal this avatar's current level,
	 * so upgrades stored for other levels are ignored.
	 */
	public UnitUpgradeData getUpgradeByUnitType(long unitTypeId){
		for(Iterator<UnitUpgradeData> iterator = upgrades.iterator(); iterator.hasNext();){
			UnitUpgradeData upgrade = iterator.next();
			if(upgrade.unitTypeId == unitTypeId && upgrade.level == level)
				return upgrade;
		}
		return null;
	}


	public Guild.AvatarTaskDto getTask(long taskTypeId) {
		for(Iterator<Guild.AvatarTaskDto> iterator = tasks.iterator(); iterator.hasNext();){
			Guild.AvatarTaskDto task = iterator.next();
			if(task.getTaskTypeId() == taskTypeId)
				return task;
		}
		return null;
	}

	/**
	 * Counts units of the type whether built or not.
	 */
	public int getNumUnitsType(long typeId) {
		int res = 0;
		for(Iterator<UnitData> iterator = units.iterator(); iterator.hasNext();){
			UnitData unit = iterator.next();
			if(unit.unitTypeId == typeId)
				res++;
		}
		return res;
	}

	/**
	 * True while the avatar is below its maxLevel; for such opponents canAttack widens the
	 * maxLevel gap it allows.
	 */
	public boolean dumpingLevel() {

		return level < maxLevel;
	}

	/**
	 * Decides whether this avatar may fight opponent on planet. Avatars of the same faction never
	 * fight. The level rules depend on the kind of planet and on whether the opponent is a player
	 * (playerId above 0).
	 */
	public boolean canAttack(AvatarData opponent, PlanetData planet){
		if(this.fractionId == opponent.fractionId)
			return false;

		PlanetStorage planetStorage = storage.planet;

		// On a home planet, whether the planet's faction counts as occupied is read from the model
		// player's selected avatar, not necessarily this one. If unoccupied, both avatars must
		// share a maxLevel. If occupied, an opponent not of the planet's faction needs at least
		// needWinForGuild(opponent.maxLevel) invasion battles.
		if(planetStorage.isHomePlanet(planet)){
			if(!model.player.selectedAvatar.worldStatus.fractionIsOccupied(planet.factionId)){
				if(maxLevel != opponent.maxLevel)
					return false;
			} else{
				if(planet.factionId != opponent.fractionId && opponent.numBattlesInvasion < needWinForGuild(opponent.maxLevel))
					return false;
			}
		}

		// Off home and gate planets, against a player where either side's maxLevel is under 6,
		// levels may differ by at most 2 and maxLevels by at most 1. Example: level 4 max 5
		// against level 6 max 6 passes, but against level 7 it fails.
		if (!planetStorage.isHomePlanet(planet) && !planetStorage.isGatePlanet(planet) && opponent.playerId > 0 && (maxLevel < 6 || opponent.maxLevel < 6)) {
			return Math.abs(level - opponent.level) <= 2 && Math.abs(maxLevel - opponent.maxLevel) <= 1;
		} else {
			// In all other cases the level gap is capped at 2, and a maxLevel gap of up to 2 is
			// checked only when the opponent is below their own maxLevel.
			if (opponent.dumpingLevel())
				return Math.abs(level - opponent.level) <= 2 && Math.abs(maxLevel - opponent.maxLevel) <= 2;
			else
				return Math.abs(level - opponent.level) <= 2;
		}
	}

	/**
	 * Invasion battles needed by maxLevel: 1 at level 7, 2 at level 8, and 3 for any other level.
	 */
	public int needWinForGuild(int level){
		int needWins = 3;
		switch (level){
			case 7:
				needWins = 1;
				break;
			case 8:
				needWins = 2;
				break;
		}
		return needWins;
	}

	/**
	 * First unfinished tutorial in list order; null once all are completed, which matches
	 * inTutorial returning false.
	 */
	public AvatarTutorialData getCurrentTutorial() {
		for(AvatarTutorialData tutorial: tutorials){
			if(!tutorial.completed)
				return tutorial;
		}
		return null;
	}


	public boolean hasGuild() {
		return this.guildId != 0;
	}

	public boolean hasTreasure() {
		return treasureData != null;
	}

	/**
	 * Reads timeWarpTypeId, not the timeWarp list or getActiveTimeWarp.
	 */
	public boolean hasTimeWarp() {
		return timeWarpTypeId>0;
	}

	/**
	 * True while the creation time is less than 10 days before the server time: the current date
	 * is shifted back 10 days and must still be before the created date. Created 5 days ago gives
	 * true; created 12 days ago gives false.
	 */
	public boolean firstShieldIsActive() {
		Calendar currentDate = Calendar.getInstance();
		currentDate.setTimeInMillis(model.getServerTime());
		Calendar createdDate = Calendar.getInstance();
		createdDate.setTimeInMillis(created);
		currentDate.add(Calendar.DATE, -10);
		return currentDate.before(createdDate);
	}
}
