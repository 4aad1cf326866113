/*
 * Copies incoming message objects into the app's domain data objects, one static method per
 * message type, with no state shared between calls. Fields the message must carry are read
 * straight through its getters. Optional fields are checked with their presence test first, and
 * fall back to 0, false or an empty string, so an absent field and a sent zero end up the same.
 * Battle marks and quests are built from other conversions in the class: their avatars and goals
 * go through their own converters.
 */
package com.garririx.net;

import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarQuest;
import com.garririx.domain.avatar.AvatarQuestGoal;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.domain.avatar.BuildingInfoData;
import com.garririx.domain.avatar.BuildingStatusData;
import com.garririx.domain.avatar.EventData;
import com.garririx.domain.avatar.HomePlanetStatusData;
import com.garririx.domain.avatar.TaskBuildingInfoData;
import com.garririx.domain.avatar.TreasureData;
import com.garririx.domain.avatar.TreasureStatusData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.domain.avatar.UnitUpgradeData;
import com.garririx.domain.player.PlayerGiftData;

import java.util.Date;

import packet.Artefact;
import packet.Avatars;
import packet.Building;
import packet.Event;
import packet.Fraction;
import packet.Gifts;
import packet.Guild;
import packet.Quest;
import packet.Treasure;
import packet.Unit;
import packet.Zone;

/**
 * Holds only static methods and no fields, so a call depends on nothing but its arguments.
 */
public class DataConverter {
    
    
    /**
     * Writes the message into the AvatarData passed in and returns that same object, so a caller
     * can refresh an existing avatar in place. Any field not assigned below keeps its earlier
     * value.
     */
    public static AvatarData fromAvatarDto(AvatarData avatar,Avatars.AvatarDto avatarDto) {
        

        // These fields are read without a presence check; an unset one comes back as whatever its
        // getter yields.
        avatar.id = avatarDto.getId();
        avatar.name = avatarDto.getName();
        avatar.fractionId = avatarDto.getFractionId();
        avatar.position = avatarDto.getPosition();
        avatar.level = avatarDto.getLevel();
        avatar.defeats = avatarDto.getDefeats();
        avatar.draws = avatarDto.getDraws();
        avatar.escape = avatarDto.getEscape();
        avatar.winsStreak = avatarDto.getWinStreak();
        avatar.wins = avatarDto.getWins();
        avatar.numUnits = avatarDto.getNumUnits();
        // The same pattern repeats for each optional field: for example, a message without
        // treasureId gives treasureId 0. Code reading these fields cannot tell "not sent" from
        // "sent as 0".
        avatar.treasureId = avatarDto.hasTreasureId() ? avatarDto.getTreasureId() : 0;
        avatar.skinId = avatarDto.hasSkinId() ? avatarDto.getSkinId() : 0;
        avatar.guildId = avatarDto.hasGuildId() ? avatarDto.getGuildId() : 0;
        avatar.guildRankId = avatarDto.hasGuildRankId() ? avatarDto.getGuildRankId() : 0;
        avatar.experience = avatarDto.hasExperience() ? avatarDto.getExperience() : 0;
        avatar.energy = avatarDto.hasEnergy() ? avatarDto.getEnergy() : 0;
        avatar.zoneId = avatarDto.hasZoneId() ? avatarDto.getZoneId() : 0;
        avatar.planetId = avatarDto.hasPlanetId() ? avatarDto.getPlanetId() : 0;
        avatar.availNumArtefact = avatarDto.hasAvailNumArtefact() ? avatarDto.getAvailNumArtefact() : 0;
        avatar.upgradePoints = avatarDto.hasUpgradePoints() ? avatarDto.getUpgradePoints() : 0;
        avatar.lastInvasionTime = avatarDto.hasLastInvasion() ? avatarDto.getLastInvasion() : 0;
        avatar.flags = avatarDto.hasFlags() ? avatarDto.getFlags() : 0;
        // True only when the flag is both present and set; a missing flag counts as false.
        avatar.pointReset = avatarDto.hasPointsReset() && avatarDto.getPointsReset();
        avatar.timeWarpTypeId = avatarDto.hasTimeWarpTypeId() ? avatarDto.getTimeWarpTypeId() : 0;
        // The fallback is an empty string rather than null, so callers can use clanTag without a
        // null check.
        avatar.clanTag = avatarDto.hasClanTag() ? avatarDto.getClanTag() : "";
        avatar.clanId = avatarDto.hasClanId()? avatarDto.getClanId() : 0;
        avatar.maxLevel = avatarDto.hasMaxLevel()? avatarDto.getMaxLevel() : 0;
        avatar.lastLogin = avatarDto.hasLastLogin() ?  avatarDto.getLastLogin() : 0;
        avatar.shield = avatarDto.hasShield() ? avatarDto.getShield() : 0;
        avatar.playerId = avatarDto.hasPlayerId() ? avatarDto.getPlayerId() : 0;
        avatar.created = avatarDto.hasCreated() ? avatarDto.getCreated() : 0;
        avatar.numBattlesInvasion = avatarDto.hasNumBattlesInvasion() ? avatarDto.getNumBattlesInvasion() : 0;
        avatar.gateBlockTime = avatarDto.hasGateBlockTime() ? avatarDto.getGateBlockTime() : 0;
        
        return avatar;
    }

    /**
     * Each call creates a new mark and two new AvatarData objects, one per side, through the
     * single-argument avatar overload.
     */
    public static BattleMarkData fromBattleMarkDto(Zone.BattleMarkDto battleMarkDto) {
        BattleMarkData bm = new BattleMarkData();
        bm.id = battleMarkDto.getId();
        bm.position = battleMarkDto.getPosition();
        // The Date(long) constructor reads the value as milliseconds since the epoch, so a value
        // of 0 gives the epoch start itself.
        bm.timeStart = new Date(battleMarkDto.getTimeStart());
        bm.avatar1 = DataConverter.fromAvatarDto(battleMarkDto.getAvatar1());
        bm.avatar2 = DataConverter.fromAvatarDto(battleMarkDto.getAvatar2());
        return bm;
    }
    
    /**
     * Convenience overload that fills a newly created AvatarData instead of an existing one.
     */
    public static AvatarData fromAvatarDto(Avatars.AvatarDto avatarDto) {
        return fromAvatarDto(new AvatarData(), avatarDto);
    }
    
    /**
     * Identity, slot, timing and flag fields are read directly. Only the four combat stats are
     * behind presence checks.
     */
    public static UnitData fromUnitDto(Unit.UnitDto unitDto) {
        UnitData unitData = new UnitData();
        unitData.id = unitDto.getId();
        unitData.isCreated = unitDto.getIsCreated();
        unitData.slot = unitDto.getSlot();
        unitData.startTime = unitDto.getStartTime();
        unitData.createTime = unitDto.getCreateTime();
        unitData.unitTypeId = unitDto.getUnitTypeId();
        unitData.isAlive = unitDto.getIsAlive();

        // A unit sent without stats gets damage, armor, health and defaultHealth of 0 here, not a
        // value looked up from its type.
        unitData.damage = unitDto.hasDamage() ? unitDto.getDamage():0;
        unitData.armor = unitDto.hasArmor() ? unitDto.getArmor() : 0;
        unitData.health = unitDto.hasHealth() ? unitDto.getHealth() : 0;
        unitData.defaultHealth = unitDto.hasDefaultHealth() ? unitDto.getDefaultHealth() : 0;
        unitData.isNew = unitDto.getIsNew();
        return unitData;
    }

    public static UnitTechData fromUnitTechDto(Unit.UnitTechDto unitTechDto) {
        return fromUnitTechDto(unitTechDto, null);
    }
    
    /**
     * Either refreshes an existing object or builds a new one. Only id and unitTechTypeId are
     * written, so any other fields on a reused target keep their earlier values.
     */
    public static UnitTechData fromUnitTechDto(Unit.UnitTechDto unitTechDto, UnitTechData to) {
        // A null target means "create one", which is how the single-argument overload gets a fresh
        // object.
        UnitTechData unitTechData = to != null ? to : new UnitTechData();
        unitTechData.id = unitTechDto.getId();
        unitTechData.unitTechTypeId = unitTechDto.getUnitTechTypeId();
        return unitTechData;
    }
    
    public static TreasureData fromTreasureDto(Treasure.TreasureDto treasureDto) {
        TreasureData treasureData = new TreasureData();
        treasureData.id = treasureDto.getId();
        treasureData.avatarId = treasureDto.getAvatarId();
        treasureData.planetId = treasureDto.getPlanetId();
        treasureData.zoneId = treasureDto.getZoneId();
        treasureData.position = treasureDto.getPosition();
        treasureData.isNew = treasureDto.getIsNew();
        return treasureData;
    }
    
    public static TreasureStatusData fromTreasureStatusDto(Treasure.TreasureStatusDto sdto) {
    	TreasureStatusData tsd = new TreasureStatusData();
        tsd.status = sdto.getStatus();
        tsd.timeout = sdto.getTimeout();
        tsd.timeEnd = sdto.getTimeEnd();
    	return tsd;
    }
    
    /**
     * All stats are copied straight from the message, with none of the zero fallbacks used for
     * units.
     */
    public static UnitUpgradeData formUpgradeDto(Unit.UnitUpgradeDto upgradeDto) {
    	UnitUpgradeData unitUpgrade = new UnitUpgradeData();
    	
    	unitUpgrade.unitTypeId = upgradeDto.getUnitTypeId();
    	unitUpgrade.id = upgradeDto.getId();
    	unitUpgrade.level = upgradeDto.getLevel();
    	unitUpgrade.damage = upgradeDto.getDamage();
    	unitUpgrade.armor = upgradeDto.getArmor();
    	unitUpgrade.health = upgradeDto.getHealth();
    	
    	return unitUpgrade;
    }
    
    /**
     * Copies the building's status together with its timeout and end time, which arrive as they
     * are with no conversion.
     */
    public static BuildingStatusData fromBuildingStatus(Building.BuildingStatus status) {
    	BuildingStatusData bsd = new BuildingStatusData();
        bsd.id = status.getId();
        bsd.status = status.getStatus();
        bsd.timeout = status.getTimeout();
        bsd.timeEnd = status.getTimeEnd();
        return bsd;
    }
    
    /**
     * Keeps only the building id and the last-used time from the message.
     */
    public static BuildingInfoData fromBuildingInfoDto(Building.BuildingInfoDto buildingInfoDto) {
    	BuildingInfoData bid = new BuildingInfoData();
    	bid.buildingId = buildingInfoDto.getBuildingId();
    	bid.lastUsedTime = buildingInfoDto.getLastUsedTime();
    	return bid;
    }
    
    /**
     * Copies the planet id and whether its gates are open.
     */
    public static HomePlanetStatusData fromHomePlanetStatusDto(Fraction.HomePlanetStatusDto homePlanetStatusDto) {
    	HomePlanetStatusData hpsd = new HomePlanetStatusData();
    	hpsd.planetId = homePlanetStatusDto.getPlanetId();
    	hpsd.gateOpen = homePlanetStatusDto.getGatesOpen();
    	return hpsd;
    }
    
    /**
     * Only status is read directly; value, fractionId and level fall back to 0, and code and name
     * fall back to an empty string.
     */
    public static EventData fromEventMessageDto(Event.EventMessageDto eventMessageDto) {
    	EventData event = new EventData();
    	event.value = eventMessageDto.hasValue() ? eventMessageDto.getValue() : 0;
    	event.code = eventMessageDto.hasCode() ? eventMessageDto.getCode() : "";
    	event.fractionId = eventMessageDto.hasFractionId() ? eventMessageDto.getFractionId() : 0;
    	event.level = eventMessageDto.hasLevel() ? eventMessageDto.getLevel() : 0;
    	event.name  = eventMessageDto.hasName() ? eventMessageDto.getName() : "";
    	event.status = eventMessageDto.getStatus();
    	return event;
    }
    
    /**
     * Copies an artefact's id, type and count as they are.
     */
    public static ArtefactData fromArtefactDto(Artefact.ArtefactDto artefactDto) {
    	ArtefactData artefactData = new ArtefactData();
    	artefactData.id = artefactDto.getId();
    	artefactData.artefactTypeId = artefactDto.getArtefactTypeId();
    	artefactData.count = artefactDto.getCount();
    	return artefactData;
    }
    
    /**
     * Copies the building id, fraction, level and name for a task building.
     */
    public static TaskBuildingInfoData fromTaskBuildingInfoDto(Guild.TaskBuildingInfoDto taskBuildingInfoDto) {
    	TaskBuildingInfoData data = new TaskBuildingInfoData();
    	data.buildingId = taskBuildingInfoDto.getBuildingId();
    	data.fractionId = taskBuildingInfoDto.getFractionId();
    	data.level = taskBuildingInfoDto.getLevel();
    	data.name = taskBuildingInfoDto.getName();
    	return data;
    }
    
    /**
     * Copies the scalar fields, then converts the nested goals.
     */
    public static AvatarQuest fromAvatarQuestDto(Quest.AvatarQuestDto questDto) {
    	AvatarQuest quest = new AvatarQuest();
    	quest.id = questDto.getId();
    	quest.questTypeId = questDto.getQuestTypeId();
    	quest.startTime = questDto.getStartTime();
    	quest.endTime = questDto.getEndTime();
    	quest.completed = questDto.getCompleted();
    	quest.reward = questDto.getReward();
    	quest.avatarId = questDto.getAvatarId();
    	
    	// Each goal is converted in list order and appended to the quest's goals collection. An
    	// empty list adds nothing.
    	for (Quest.AvatarQuestGoalDto qg : questDto.getGoalsList()) {
    		quest.goals.add(fromAvatarQuestGoalDto(qg));
    	}
    	
    	return quest;
    }
    
    /**
     * The goal's questId is copied from the goal message itself, not taken from the enclosing
     * quest.
     */
    public static AvatarQuestGoal fromAvatarQuestGoalDto(Quest.AvatarQuestGoalDto qg) {
    	AvatarQuestGoal goal = new AvatarQuestGoal();
    	goal.id = qg.getId();
    	goal.count = qg.getCount();
    	goal.goalTypeId = qg.getGoalTypeId();
    	goal.planetId = qg.getPlanetId();
    	goal.name = qg.getName();
    	goal.point = qg.getPoint();
    	goal.questId = qg.getQuestId();
    	return goal;
    }
    
    /**
     * Copies a gift's id, its type, the received flag and the owning player id.
     */
    public static PlayerGiftData fromPlayerGiftDto(Gifts.PlayerGiftDto giftDto) {
    	PlayerGiftData gift = new PlayerGiftData();
    	gift.id = giftDto.getId();
    	gift.giftTypeId = giftDto.getGiftTypeId();
    	gift.received = giftDto.getReceived();
    	gift.playerId = giftDto.getPlayerId();
    	return gift;
    }
    
}
