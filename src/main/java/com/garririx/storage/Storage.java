/*
 * Singleton that gathers the game's static-data stores, each filled from its own list within one
 * StaticContent message. The stores start empty and hold data only after parse has run. parse
 * feeds them in a fixed sequence that differs from the order in which the fields are declared, and
 * it stores the world config last.
 */
package com.garririx.storage;

import com.garririx.storage.avatar.ArtefactTypeStorage;
import com.garririx.storage.avatar.ChatTypeStorage;
import com.garririx.storage.avatar.DailyBonusStorage;
import com.garririx.storage.avatar.GiftTypeStorage;
import com.garririx.storage.avatar.LevelStorage;
import com.garririx.storage.avatar.SkinStorage;
import com.garririx.storage.avatar.TimeWarpTypeStorage;
import com.garririx.storage.bank.BankStorage;
import com.garririx.storage.bank.ExchangerStorage;
import com.garririx.storage.building.BuildingStorage;
import com.garririx.storage.building.BuildingTypeStorage;
import com.garririx.storage.fraction.FractionStorage;
import com.garririx.storage.guild.GuildRankStorage;
import com.garririx.storage.guild.GuildStorage;
import com.garririx.storage.guild.TaskTypeStorage;
import com.garririx.storage.planet.PlanetStorage;
import com.garririx.storage.planet.ZoneStorage;
import com.garririx.storage.quest.QuestGoalTypeStorage;
import com.garririx.storage.quest.QuestTypeStorage;
import com.garririx.storage.shield.ItemTypeStorage;
import com.garririx.storage.shield.ShieldTypeStorage;
import com.garririx.storage.tutorial.TutorialStepStorage;
import com.garririx.storage.tutorial.TutorialStorage;
import com.garririx.storage.unit.TechTypeStorage;
import com.garririx.storage.unit.UnitTypeStorage;

import packet.Static;

public class Storage
{
	/**
	 * Created when the class loads; its stores stay empty until parse is called.
	 */
	private final static Storage INSTANCE = new Storage();
	
	/**
	 * The field is named faction but holds a FractionStorage, which is fed from getFactionsList.
	 */
	public final FractionStorage faction = new FractionStorage();
	
	public final BuildingTypeStorage buildingType = new BuildingTypeStorage();
	public final BuildingStorage building = new BuildingStorage();
	public final PlanetStorage planet = new PlanetStorage();
	
	public final ZoneStorage zone = new ZoneStorage();
	
	public final UnitTypeStorage unitType = new UnitTypeStorage();
	
	public final LevelStorage level = new LevelStorage();
	public final GuildStorage guild = new GuildStorage();
	public final TaskTypeStorage taskType = new TaskTypeStorage();
	
	public final ArtefactTypeStorage artefactType = new ArtefactTypeStorage();
	public final TechTypeStorage techType = new TechTypeStorage();
	
	public final GuildRankStorage guildRanks = new GuildRankStorage();
	public final BankStorage bank = new BankStorage();
	public final ChatTypeStorage chat = new ChatTypeStorage();
	
	public final ExchangerStorage exchanger = new ExchangerStorage();
	
	public final TutorialStorage tutorial = new TutorialStorage();
	public final TutorialStepStorage tutorialStep = new TutorialStepStorage();
	
	public final TimeWarpTypeStorage timeWarp = new TimeWarpTypeStorage();
	public final DailyBonusStorage bonus = new DailyBonusStorage();
	public final GiftTypeStorage giftTypes = new GiftTypeStorage();
	public final QuestTypeStorage questTypes = new QuestTypeStorage();
	public final QuestGoalTypeStorage questGoalTypes = new QuestGoalTypeStorage();
	
	public final ShieldTypeStorage shieldType = new ShieldTypeStorage();
	public final ItemTypeStorage itemType = new ItemTypeStorage();
	
	public final SkinStorage skins = new SkinStorage();
	
	/**
	 * Unlike the stores, this is not final and stays null until parse assigns it from the content.
	 */
	public Static.StaticWorldConfig worldConfig;
	
	/**
	 * The private constructor keeps getInstance the only way to reach the stores.
	 */
	private Storage() {
		
	}
	
	/**
	 * Each store is paired with its list by this call, not by field name, so check the getter when
	 * adding a store: chat takes getChatTypesList, bonus takes getDailyBonusesList and techType
	 * takes getUnitTechList.
	 */
	public void parse(Static.StaticContent content)
	{
		faction.parse(content.getFactionsList());
		
		buildingType.parse(content.getBuildingsTypesList());
		building.parse(content.getBuildingsList());
		planet.parse(content.getPlanetsList());
		zone.parse(content.getZonesList());
		
		unitType.parse(content.getUnitTypesList());
		
		level.parse(content.getLevelsList());
		
		// taskType and techType are parsed before guild, even though guild is declared earlier; if
		// you reorder these calls, check whether any store reads another store.
		taskType.parse(content.getTaskTypesList());
		techType.parse(content.getUnitTechList());
		
		guild.parse(content.getGuildsList());
		guildRanks.parse(content.getGuildRanksList());
		
		tutorial.parse(content.getTutorialsList());
		tutorialStep.parse(content.getTutorialStepsList());
		
		timeWarp.parse(content.getTimeWarpTypesList());
		bonus.parse(content.getDailyBonusesList());
		giftTypes.parse(content.getGiftTypesList());
		questTypes.parse(content.getQuestTypesList());
		questGoalTypes.parse(content.getQuestGoalTypesList());
		
		chat.parse(content.getChatTypesList());
		artefactType.parse(content.getArtefactTypesList());
		
		// The bank and exchanger stores are filled from the position lists, not from type lists.
		bank.parse(content.getBankPositionsList());
		exchanger.parse(content.getExchangerPositionsList());
		
		shieldType.parse(content.getShieldTypesList());
		itemType.parse(content.getItemTypesList());
		
		skins.parse(content.getSkinsList());
		
		// Assigned last, so the world config is set only if every store's parse before it returns
		// without throwing.
		worldConfig = content.getWorldConfig();
	}
	
	/**
	 * Returns the same instance on every call, so all callers share the same parsed data.
	 */
	public static Storage getInstance() {
		return INSTANCE;
	}
}
