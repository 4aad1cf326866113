/*
 * Defines the JSON data carriers for static content: an empty request type, an aggregate holding
 * twenty-five record lists plus one world config, and one flat record type per list, all read
 * through PacketJson.readValue with unknown keys skipped. Each nested type has a build() that
 * returns the same object and a Builder subclass whose build() returns a fresh plain copy, with
 * toBuilder() to go back; record types add fluent setters. For the aggregate, toBuilder() copies
 * lists but shares elements, and Builder.build() rebuilds each element, so toBuilder().build()
 * shares no records with its source. List getters store an empty list when their field is null.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garririx.net.json.PacketJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves only as a namespace: the private constructor below blocks instantiation, so code reaches
 * the nested static classes as Static.GetStaticContent, Static.StaticContent and so on.
 */
public final class Static {
    /**
     * Private and empty, so no Static object can be created from outside; the outer class itself
     * holds no state.
     */
    private Static() {
    }

    /**
     * Request type with no fields, so its JSON form is an empty object; the ignoreUnknown
     * annotation lets parseFrom accept input carrying any keys, which are simply skipped.
     * Instances differ only by identity.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetStaticContent {

        /**
         * Returns the receiver itself; only the Builder override allocates a new object, so
         * calling build() on a plain instance never copies.
         */
        public GetStaticContent build() {
            return this;
        }
        /**
         * With no fields to transfer, the new Builder is already equivalent to this object, so the
         * local is returned unchanged.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            return b;
        }

        /**
         * Being a subclass, a Builder can be passed anywhere a GetStaticContent is accepted; its
         * build() gives back a separate plain instance instead of itself.
         */
        public static final class Builder extends GetStaticContent {

            /**
             * Each call allocates, so two calls on the same builder return two distinct objects
             * that differ by reference.
             */
            @Override
            public GetStaticContent build() {
                GetStaticContent copy = new GetStaticContent();
                return copy;
            }

        }

        /**
         * No cached builder is reused; every call yields a new one, so builders are never shared
         * between callers.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Allocates a new instance per call rather than returning a shared constant, so comparing
         * a message against getDefaultInstance() with == is false even when both are empty.
         */
        public static GetStaticContent getDefaultInstance() {
            return new GetStaticContent();
        }
        /**
         * Decodes the byte array as JSON through PacketJson.readValue and turns the checked
         * IOException into an unchecked RuntimeException that keeps the original as its cause, so
         * callers need no throws clause but must catch RuntimeException to handle malformed input.
         */
        public static GetStaticContent parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GetStaticContent.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticContent {
        /**
         * Each list field starts null. A setter stores the caller's list itself, without copying,
         * so later changes the caller makes to that list show up here; the matching getter
         * replaces null with an empty ArrayList.
         */
        private List<StaticPlanet> planets;
        private List<StaticZone> zones;
        private List<StaticLevel> levels;
        private List<StaticFaction> factions;
        private List<StaticUnitType> unitTypes;
        /**
         * The JSON key is buildingsTypes, fixed by the getter annotation, with both words plural;
         * setBuildingsTypes matches it by bean naming, so renaming that setter would stop incoming
         * values from binding, and the ignoreUnknown rule would drop them without any error.
         */
        private List<StaticBuildingType> buildingsTypes;
        private List<StaticTaskType> taskTypes;
        private List<StaticGuild> guilds;
        private List<StaticGuildRank> guildRanks;
        private List<StaticBuilding> buildings;
        /**
         * Unlike most lists here the key unitTech is singular; getUnitTech(int) returns one
         * element while setUnitTech takes the whole list.
         */
        private List<StaticUnitTech> unitTech;
        private List<StaticArtefactType> artefactTypes;
        private List<StaticChatType> chatTypes;
        private List<StaticBankPosition> bankPositions;
        private List<StaticExchangerPosition> exchangerPositions;
        private List<StaticTutorial> tutorials;
        private List<StaticTutorialStep> tutorialSteps;
        private List<StaticTimeWarpType> timeWarpTypes;
        private List<StaticDailyBonus> dailyBonuses;
        private List<StaticGiftType> giftTypes;
        private List<StaticQuestType> questTypes;
        private List<StaticQuestGoalType> questGoalTypes;
        private List<StaticShieldType> shieldTypes;
        /**
         * The one non-list member. It has no lazy default, so getWorldConfig returns null until
         * something sets it, and hasWorldConfig exists to test for that.
         */
        private StaticWorldConfig worldConfig;
        private List<StaticItemType> itemTypes;
        private List<StaticSkin> skins;

        /**
         * Returns this object, not a copy; an independent snapshot comes from toBuilder().build(),
         * where the Builder override deep-copies every list element and the config.
         */
        public StaticContent build() {
            return this;
        }
        /**
         * Shared read path for the planets accessors: a null field is replaced with a new
         * ArrayList that is stored back, so the result is the live list and edits to it change
         * this object. The annotation fixes the JSON key, and serializing an unset list writes an
         * empty array instead of null.
         */
        @JsonProperty("planets")
        public List<StaticPlanet> getPlanetsList() {
            if (planets == null)
                planets = new ArrayList<StaticPlanet>();
            return planets;
        }

        @JsonIgnore
        public int getPlanetsCount() {
            return getPlanetsList().size();
        }

        /**
         * Also reads through the lazy getter, so a null field never causes a NullPointerException
         * here; an index outside 0 to size minus 1 throws IndexOutOfBoundsException, which on an
         * empty list means any index at all.
         */
        @JsonIgnore
        public StaticPlanet getPlanets(int index) {
            return getPlanetsList().get(index);
        }

        @JsonIgnore
        public StaticContent setPlanetsList(List<StaticPlanet> v) {

            planets = v;
            return this;
        }

        /**
         * Same assignment as setPlanetsList. The Builder overrides this variant so it returns
         * Builder for chaining; setPlanetsList is not overridden and stays typed as StaticContent.
         */
        public StaticContent setPlanets(List<StaticPlanet> v) {

            planets = v;
            return this;
        }

        /**
         * Key zones. Same lazy creation as planets: even a count or index call allocates and
         * stores an empty list when zones was never set.
         */
        @JsonProperty("zones")
        public List<StaticZone> getZonesList() {
            if (zones == null)
                zones = new ArrayList<StaticZone>();
            return zones;
        }

        @JsonIgnore
        public int getZonesCount() {
            return getZonesList().size();
        }

        @JsonIgnore
        public StaticZone getZones(int index) {
            return getZonesList().get(index);
        }

        @JsonIgnore
        public StaticContent setZonesList(List<StaticZone> v) {

            zones = v;
            return this;
        }

        public StaticContent setZones(List<StaticZone> v) {

            zones = v;
            return this;
        }

        /**
         * Key levels. The returned list is the stored one, so a caller that sorts or filters it
         * reorders or shrinks this object's levels too.
         */
        @JsonProperty("levels")
        public List<StaticLevel> getLevelsList() {
            if (levels == null)
                levels = new ArrayList<StaticLevel>();
            return levels;
        }

        @JsonIgnore
        public int getLevelsCount() {
            return getLevelsList().size();
        }

        @JsonIgnore
        public StaticLevel getLevels(int index) {
            return getLevelsList().get(index);
        }

        @JsonIgnore
        public StaticContent setLevelsList(List<StaticLevel> v) {

            levels = v;
            return this;
        }

        public StaticContent setLevels(List<StaticLevel> v) {

            levels = v;
            return this;
        }

        /**
         * Key factions. Returns the live list; getFactionsCount and getFactions(int) read this
         * same list, so they see any edits made through it.
         */
        @JsonProperty("factions")
        public List<StaticFaction> getFactionsList() {
            if (factions == null)
                factions = new ArrayList<StaticFaction>();
            return factions;
        }

        @JsonIgnore
        public int getFactionsCount() {
            return getFactionsList().size();
        }

        @JsonIgnore
        public StaticFaction getFactions(int index) {
            return getFactionsList().get(index);
        }

        @JsonIgnore
        public StaticContent setFactionsList(List<StaticFaction> v) {

            factions = v;
            return this;
        }

        public StaticContent setFactions(List<StaticFaction> v) {

            factions = v;
            return this;
        }

        /**
         * Key unitTypes. After setUnitTypes(null) this getter hands back a new empty list and
         * stores it, so the null never reaches callers.
         */
        @JsonProperty("unitTypes")
        public List<StaticUnitType> getUnitTypesList() {
            if (unitTypes == null)
                unitTypes = new ArrayList<StaticUnitType>();
            return unitTypes;
        }

        @JsonIgnore
        public int getUnitTypesCount() {
            return getUnitTypesList().size();
        }

        @JsonIgnore
        public StaticUnitType getUnitTypes(int index) {
            return getUnitTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setUnitTypesList(List<StaticUnitType> v) {

            unitTypes = v;
            return this;
        }

        public StaticContent setUnitTypes(List<StaticUnitType> v) {

            unitTypes = v;
            return this;
        }

        /**
         * Getter for the plural key buildingsTypes, a list of StaticBuildingType records, distinct
         * from the buildings list further down, which holds StaticBuilding records.
         */
        @JsonProperty("buildingsTypes")
        public List<StaticBuildingType> getBuildingsTypesList() {
            if (buildingsTypes == null)
                buildingsTypes = new ArrayList<StaticBuildingType>();
            return buildingsTypes;
        }

        @JsonIgnore
        public int getBuildingsTypesCount() {
            return getBuildingsTypesList().size();
        }

        @JsonIgnore
        public StaticBuildingType getBuildingsTypes(int index) {
            return getBuildingsTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setBuildingsTypesList(List<StaticBuildingType> v) {

            buildingsTypes = v;
            return this;
        }

        public StaticContent setBuildingsTypes(List<StaticBuildingType> v) {

            buildingsTypes = v;
            return this;
        }

        /**
         * Key taskTypes. Lazily created like the others; on JSON output an unset list is written
         * as an empty array because serialization calls this getter.
         */
        @JsonProperty("taskTypes")
        public List<StaticTaskType> getTaskTypesList() {
            if (taskTypes == null)
                taskTypes = new ArrayList<StaticTaskType>();
            return taskTypes;
        }

        @JsonIgnore
        public int getTaskTypesCount() {
            return getTaskTypesList().size();
        }

        @JsonIgnore
        public StaticTaskType getTaskTypes(int index) {
            return getTaskTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setTaskTypesList(List<StaticTaskType> v) {

            taskTypes = v;
            return this;
        }

        public StaticContent setTaskTypes(List<StaticTaskType> v) {

            taskTypes = v;
            return this;
        }

        /**
         * Key guilds. Lists are held, not copied: a non-null list passed to setGuilds earlier is
         * the very object returned here.
         */
        @JsonProperty("guilds")
        public List<StaticGuild> getGuildsList() {
            if (guilds == null)
                guilds = new ArrayList<StaticGuild>();
            return guilds;
        }

        @JsonIgnore
        public int getGuildsCount() {
            return getGuildsList().size();
        }

        @JsonIgnore
        public StaticGuild getGuilds(int index) {
            return getGuildsList().get(index);
        }

        @JsonIgnore
        public StaticContent setGuildsList(List<StaticGuild> v) {

            guilds = v;
            return this;
        }

        public StaticContent setGuilds(List<StaticGuild> v) {

            guilds = v;
            return this;
        }

        /**
         * Key guildRanks, kept as its own flat list; this class does no cross-checking between
         * lists.
         */
        @JsonProperty("guildRanks")
        public List<StaticGuildRank> getGuildRanksList() {
            if (guildRanks == null)
                guildRanks = new ArrayList<StaticGuildRank>();
            return guildRanks;
        }

        @JsonIgnore
        public int getGuildRanksCount() {
            return getGuildRanksList().size();
        }

        @JsonIgnore
        public StaticGuildRank getGuildRanks(int index) {
            return getGuildRanksList().get(index);
        }

        @JsonIgnore
        public StaticContent setGuildRanksList(List<StaticGuildRank> v) {

            guildRanks = v;
            return this;
        }

        public StaticContent setGuildRanks(List<StaticGuildRank> v) {

            guildRanks = v;
            return this;
        }

        /**
         * Key buildings, holding StaticBuilding records; compare buildingsTypes above, which holds
         * StaticBuildingType records.
         */
        @JsonProperty("buildings")
        public List<StaticBuilding> getBuildingsList() {
            if (buildings == null)
                buildings = new ArrayList<StaticBuilding>();
            return buildings;
        }

        @JsonIgnore
        public int getBuildingsCount() {
            return getBuildingsList().size();
        }

        @JsonIgnore
        public StaticBuilding getBuildings(int index) {
            return getBuildingsList().get(index);
        }

        @JsonIgnore
        public StaticContent setBuildingsList(List<StaticBuilding> v) {

            buildings = v;
            return this;
        }

        public StaticContent setBuildings(List<StaticBuilding> v) {

            buildings = v;
            return this;
        }

        /**
         * Key unitTech, the one singular-named list; getUnitTechCount and getUnitTech(int) work on
         * it the same way as on the plural lists.
         */
        @JsonProperty("unitTech")
        public List<StaticUnitTech> getUnitTechList() {
            if (unitTech == null)
                unitTech = new ArrayList<StaticUnitTech>();
            return unitTech;
        }

        @JsonIgnore
        public int getUnitTechCount() {
            return getUnitTechList().size();
        }

        @JsonIgnore
        public StaticUnitTech getUnitTech(int index) {
            return getUnitTechList().get(index);
        }

        @JsonIgnore
        public StaticContent setUnitTechList(List<StaticUnitTech> v) {

            unitTech = v;
            return this;
        }

        public StaticContent setUnitTech(List<StaticUnitTech> v) {

            unitTech = v;
            return this;
        }

        /**
         * Key artefactTypes. A read on a fresh object creates and stores the empty list, so this
         * getter changes state the first time it runs.
         */
        @JsonProperty("artefactTypes")
        public List<StaticArtefactType> getArtefactTypesList() {
            if (artefactTypes == null)
                artefactTypes = new ArrayList<StaticArtefactType>();
            return artefactTypes;
        }

        @JsonIgnore
        public int getArtefactTypesCount() {
            return getArtefactTypesList().size();
        }

        @JsonIgnore
        public StaticArtefactType getArtefactTypes(int index) {
            return getArtefactTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setArtefactTypesList(List<StaticArtefactType> v) {

            artefactTypes = v;
            return this;
        }

        public StaticContent setArtefactTypes(List<StaticArtefactType> v) {

            artefactTypes = v;
            return this;
        }

        /**
         * Key chatTypes. Order is whatever the JSON array or the adding code gave; nothing here
         * sorts.
         */
        @JsonProperty("chatTypes")
        public List<StaticChatType> getChatTypesList() {
            if (chatTypes == null)
                chatTypes = new ArrayList<StaticChatType>();
            return chatTypes;
        }

        @JsonIgnore
        public int getChatTypesCount() {
            return getChatTypesList().size();
        }

        @JsonIgnore
        public StaticChatType getChatTypes(int index) {
            return getChatTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setChatTypesList(List<StaticChatType> v) {

            chatTypes = v;
            return this;
        }

        public StaticContent setChatTypes(List<StaticChatType> v) {

            chatTypes = v;
            return this;
        }

        /**
         * Key bankPositions. Like every list getter here, it returns the list object the class
         * stores, not a view or a copy.
         */
        @JsonProperty("bankPositions")
        public List<StaticBankPosition> getBankPositionsList() {
            if (bankPositions == null)
                bankPositions = new ArrayList<StaticBankPosition>();
            return bankPositions;
        }

        @JsonIgnore
        public int getBankPositionsCount() {
            return getBankPositionsList().size();
        }

        @JsonIgnore
        public StaticBankPosition getBankPositions(int index) {
            return getBankPositionsList().get(index);
        }

        @JsonIgnore
        public StaticContent setBankPositionsList(List<StaticBankPosition> v) {

            bankPositions = v;
            return this;
        }

        public StaticContent setBankPositions(List<StaticBankPosition> v) {

            bankPositions = v;
            return this;
        }

        /**
         * Key exchangerPositions; lazily created on first read and returned live.
         */
        @JsonProperty("exchangerPositions")
        public List<StaticExchangerPosition> getExchangerPositionsList() {
            if (exchangerPositions == null)
                exchangerPositions = new ArrayList<StaticExchangerPosition>();
            return exchangerPositions;
        }

        @JsonIgnore
        public int getExchangerPositionsCount() {
            return getExchangerPositionsList().size();
        }

        @JsonIgnore
        public StaticExchangerPosition getExchangerPositions(int index) {
            return getExchangerPositionsList().get(index);
        }

        @JsonIgnore
        public StaticContent setExchangerPositionsList(List<StaticExchangerPosition> v) {

            exchangerPositions = v;
            return this;
        }

        public StaticContent setExchangerPositions(List<StaticExchangerPosition> v) {

            exchangerPositions = v;
            return this;
        }

        /**
         * Key tutorials. Steps are kept in their own list, tutorialSteps, not nested inside each
         * tutorial record.
         */
        @JsonProperty("tutorials")
        public List<StaticTutorial> getTutorialsList() {
            if (tutorials == null)
                tutorials = new ArrayList<StaticTutorial>();
            return tutorials;
        }

        @JsonIgnore
        public int getTutorialsCount() {
            return getTutorialsList().size();
        }

        @JsonIgnore
        public StaticTutorial getTutorials(int index) {
            return getTutorialsList().get(index);
        }

        @JsonIgnore
        public StaticContent setTutorialsList(List<StaticTutorial> v) {

            tutorials = v;
            return this;
        }

        public StaticContent setTutorials(List<StaticTutorial> v) {

            tutorials = v;
            return this;
        }

        /**
         * Key tutorialSteps, a flat list; build() copies it in stored order, so step order
         * survives a copy.
         */
        @JsonProperty("tutorialSteps")
        public List<StaticTutorialStep> getTutorialStepsList() {
            if (tutorialSteps == null)
                tutorialSteps = new ArrayList<StaticTutorialStep>();
            return tutorialSteps;
        }

        @JsonIgnore
        public int getTutorialStepsCount() {
            return getTutorialStepsList().size();
        }

        @JsonIgnore
        public StaticTutorialStep getTutorialSteps(int index) {
            return getTutorialStepsList().get(index);
        }

        @JsonIgnore
        public StaticContent setTutorialStepsList(List<StaticTutorialStep> v) {

            tutorialSteps = v;
            return this;
        }

        public StaticContent setTutorialSteps(List<StaticTutorialStep> v) {

            tutorialSteps = v;
            return this;
        }

        /**
         * Key timeWarpTypes; lazily created and returned live like the other lists.
         */
        @JsonProperty("timeWarpTypes")
        public List<StaticTimeWarpType> getTimeWarpTypesList() {
            if (timeWarpTypes == null)
                timeWarpTypes = new ArrayList<StaticTimeWarpType>();
            return timeWarpTypes;
        }

        @JsonIgnore
        public int getTimeWarpTypesCount() {
            return getTimeWarpTypesList().size();
        }

        @JsonIgnore
        public StaticTimeWarpType getTimeWarpTypes(int index) {
            return getTimeWarpTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setTimeWarpTypesList(List<StaticTimeWarpType> v) {

            timeWarpTypes = v;
            return this;
        }

        public StaticContent setTimeWarpTypes(List<StaticTimeWarpType> v) {

            timeWarpTypes = v;
            return this;
        }

        /**
         * Key dailyBonuses; list order is kept through toBuilder and build, with no sorting by day
         * or any other field.
         */
        @JsonProperty("dailyBonuses")
        public List<StaticDailyBonus> getDailyBonusesList() {
            if (dailyBonuses == null)
                dailyBonuses = new ArrayList<StaticDailyBonus>();
            return dailyBonuses;
        }

        @JsonIgnore
        public int getDailyBonusesCount() {
            return getDailyBonusesList().size();
        }

        @JsonIgnore
        public StaticDailyBonus getDailyBonuses(int index) {
            return getDailyBonusesList().get(index);
        }

        @JsonIgnore
        public StaticContent setDailyBonusesList(List<StaticDailyBonus> v) {

            dailyBonuses = v;
            return this;
        }

        public StaticContent setDailyBonuses(List<StaticDailyBonus> v) {

            dailyBonuses = v;
            return this;
        }

        /**
         * Key giftTypes. Its records use boxed fields, so unlike most lists their elements can
         * carry absent values that hasEnergy and similar methods detect.
         */
        @JsonProperty("giftTypes")
        public List<StaticGiftType> getGiftTypesList() {
            if (giftTypes == null)
                giftTypes = new ArrayList<StaticGiftType>();
            return giftTypes;
        }

        @JsonIgnore
        public int getGiftTypesCount() {
            return getGiftTypesList().size();
        }

        @JsonIgnore
        public StaticGiftType getGiftTypes(int index) {
            return getGiftTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setGiftTypesList(List<StaticGiftType> v) {

            giftTypes = v;
            return this;
        }

        public StaticContent setGiftTypes(List<StaticGiftType> v) {

            giftTypes = v;
            return this;
        }

        /**
         * Key questTypes; lazy and live as above.
         */
        @JsonProperty("questTypes")
        public List<StaticQuestType> getQuestTypesList() {
            if (questTypes == null)
                questTypes = new ArrayList<StaticQuestType>();
            return questTypes;
        }

        @JsonIgnore
        public int getQuestTypesCount() {
            return getQuestTypesList().size();
        }

        @JsonIgnore
        public StaticQuestType getQuestTypes(int index) {
            return getQuestTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setQuestTypesList(List<StaticQuestType> v) {

            questTypes = v;
            return this;
        }

        public StaticContent setQuestTypes(List<StaticQuestType> v) {

            questTypes = v;
            return this;
        }

        /**
         * Key questGoalTypes, another flat list held apart from questTypes.
         */
        @JsonProperty("questGoalTypes")
        public List<StaticQuestGoalType> getQuestGoalTypesList() {
            if (questGoalTypes == null)
                questGoalTypes = new ArrayList<StaticQuestGoalType>();
            return questGoalTypes;
        }

        @JsonIgnore
        public int getQuestGoalTypesCount() {
            return getQuestGoalTypesList().size();
        }

        @JsonIgnore
        public StaticQuestGoalType getQuestGoalTypes(int index) {
            return getQuestGoalTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setQuestGoalTypesList(List<StaticQuestGoalType> v) {

            questGoalTypes = v;
            return this;
        }

        public StaticContent setQuestGoalTypes(List<StaticQuestGoalType> v) {

            questGoalTypes = v;
            return this;
        }

        /**
         * Key shieldTypes; created on first read and returned live.
         */
        @JsonProperty("shieldTypes")
        public List<StaticShieldType> getShieldTypesList() {
            if (shieldTypes == null)
                shieldTypes = new ArrayList<StaticShieldType>();
            return shieldTypes;
        }

        @JsonIgnore
        public int getShieldTypesCount() {
            return getShieldTypesList().size();
        }

        @JsonIgnore
        public StaticShieldType getShieldTypes(int index) {
            return getShieldTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setShieldTypesList(List<StaticShieldType> v) {

            shieldTypes = v;
            return this;
        }

        public StaticContent setShieldTypes(List<StaticShieldType> v) {

            shieldTypes = v;
            return this;
        }

        /**
         * Plain read with no lazy default, so it can return null; it carries no annotation and
         * gets the key worldConfig from bean naming.
         */
        public StaticWorldConfig getWorldConfig() {
            return worldConfig;
        }

        /**
         * Stores the reference, so the config object stays shared with whoever passed it until
         * Builder.build makes a copy.
         */
        public StaticContent setWorldConfig(StaticWorldConfig v) {

            worldConfig = v;
            return this;
        }

        /**
         * Needed only for this member: the list getters never return null, but getWorldConfig can.
         */
        @JsonIgnore
        public boolean hasWorldConfig() {
            return worldConfig != null;
        }

        /**
         * Key itemTypes; it comes after worldConfig in field order, which also fixes its place in
         * toBuilder and build.
         */
        @JsonProperty("itemTypes")
        public List<StaticItemType> getItemTypesList() {
            if (itemTypes == null)
                itemTypes = new ArrayList<StaticItemType>();
            return itemTypes;
        }

        @JsonIgnore
        public int getItemTypesCount() {
            return getItemTypesList().size();
        }

        @JsonIgnore
        public StaticItemType getItemTypes(int index) {
            return getItemTypesList().get(index);
        }

        @JsonIgnore
        public StaticContent setItemTypesList(List<StaticItemType> v) {

            itemTypes = v;
            return this;
        }

        public StaticContent setItemTypes(List<StaticItemType> v) {

            itemTypes = v;
            return this;
        }

        /**
         * Key skins, the last list; same lazy creation and live return as the rest.
         */
        @JsonProperty("skins")
        public List<StaticSkin> getSkinsList() {
            if (skins == null)
                skins = new ArrayList<StaticSkin>();
            return skins;
        }

        @JsonIgnore
        public int getSkinsCount() {
            return getSkinsList().size();
        }

        @JsonIgnore
        public StaticSkin getSkins(int index) {
            return getSkinsList().get(index);
        }

        @JsonIgnore
        public StaticContent setSkinsList(List<StaticSkin> v) {

            skins = v;
            return this;
        }

        public StaticContent setSkins(List<StaticSkin> v) {

            skins = v;
            return this;
        }


        /**
         * Moves this object's state into a new Builder: each list is copied into a new ArrayList,
         * so adding or removing through the builder leaves this object's lists untouched, but the
         * elements are the same references. Because it reads through the lazy getters, calling it
         * also sets every null list field on this object to an empty list.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            // Example: planets [p1, p2] becomes a new two-element list holding the same p1 and p2,
            // so p1.setId(9) before build() is visible from both objects.
            b.setPlanetsList(new ArrayList<>(getPlanetsList()));

            b.setZonesList(new ArrayList<>(getZonesList()));

            b.setLevelsList(new ArrayList<>(getLevelsList()));

            b.setFactionsList(new ArrayList<>(getFactionsList()));

            b.setUnitTypesList(new ArrayList<>(getUnitTypesList()));

            b.setBuildingsTypesList(new ArrayList<>(getBuildingsTypesList()));

            b.setTaskTypesList(new ArrayList<>(getTaskTypesList()));

            b.setGuildsList(new ArrayList<>(getGuildsList()));

            b.setGuildRanksList(new ArrayList<>(getGuildRanksList()));

            b.setBuildingsList(new ArrayList<>(getBuildingsList()));

            b.setUnitTechList(new ArrayList<>(getUnitTechList()));

            b.setArtefactTypesList(new ArrayList<>(getArtefactTypesList()));

            b.setChatTypesList(new ArrayList<>(getChatTypesList()));

            b.setBankPositionsList(new ArrayList<>(getBankPositionsList()));

            b.setExchangerPositionsList(new ArrayList<>(getExchangerPositionsList()));

            b.setTutorialsList(new ArrayList<>(getTutorialsList()));

            b.setTutorialStepsList(new ArrayList<>(getTutorialStepsList()));

            b.setTimeWarpTypesList(new ArrayList<>(getTimeWarpTypesList()));

            b.setDailyBonusesList(new ArrayList<>(getDailyBonusesList()));

            b.setGiftTypesList(new ArrayList<>(getGiftTypesList()));

            b.setQuestTypesList(new ArrayList<>(getQuestTypesList()));

            b.setQuestGoalTypesList(new ArrayList<>(getQuestGoalTypesList()));

            b.setShieldTypesList(new ArrayList<>(getShieldTypesList()));
            // The config is shared, not copied; only the Builder's build() replaces it with a
            // fresh StaticWorldConfig.
            b.setWorldConfig(getWorldConfig());

            b.setItemTypesList(new ArrayList<>(getItemTypesList()));

            b.setSkinsList(new ArrayList<>(getSkinsList()));

            return b;
        }

        /**
         * Extends StaticContent, inheriting its fields and lazy getters, and adds covariant
         * setters, add and addAll helpers per list, and a build() that deep-copies into a plain
         * StaticContent.
         */
        public static final class Builder extends StaticContent {

            /**
             * Covariant override so chained calls keep the Builder type; like the parent it stores
             * the caller's list rather than a copy.
             */
            @Override
            public Builder setPlanets(List<StaticPlanet> v) {
                super.setPlanets(v);
                return this;
            }

            /**
             * Appends to the stored list, creating it first if null; a null argument becomes a
             * null element, which build() later keeps as null. The list must accept additions, so
             * one handed in through setPlanets needs to be modifiable.
             */
            public Builder addPlanets(StaticPlanet v) {
                getPlanetsList().add(v);
                return this;
            }

            /**
             * Appends v in its iteration order; passing null throws NullPointerException from
             * addAll, and an empty collection changes nothing.
             */
            public Builder addAllPlanets(Collection<? extends StaticPlanet> v) {
                getPlanetsList().addAll(v);
                return this;
            }

            @Override
            public Builder setZones(List<StaticZone> v) {
                super.setZones(v);
                return this;
            }

            /**
             * Example: on a fresh builder, addZones(z) creates the list and leaves it as [z], so
             * getZonesCount() then returns 1.
             */
            public Builder addZones(StaticZone v) {
                getZonesList().add(v);
                return this;
            }

            public Builder addAllZones(Collection<? extends StaticZone> v) {
                getZonesList().addAll(v);
                return this;
            }

            @Override
            public Builder setLevels(List<StaticLevel> v) {
                super.setLevels(v);
                return this;
            }

            public Builder addLevels(StaticLevel v) {
                getLevelsList().add(v);
                return this;
            }

            /**
             * Adds elements without removing existing ones; calling it twice with the same
             * collection doubles the entries, since nothing checks for duplicates.
             */
            public Builder addAllLevels(Collection<? extends StaticLevel> v) {
                getLevelsList().addAll(v);
                return this;
            }

            @Override
            public Builder setFactions(List<StaticFaction> v) {
                super.setFactions(v);
                return this;
            }

            public Builder addFactions(StaticFaction v) {
                getFactionsList().add(v);
                return this;
            }

            public Builder addAllFactions(Collection<? extends StaticFaction> v) {
                getFactionsList().addAll(v);
                return this;
            }

            @Override
            public Builder setUnitTypes(List<StaticUnitType> v) {
                super.setUnitTypes(v);
                return this;
            }

            /**
             * Duplicates are allowed: adding the same StaticUnitType twice stores two references
             * to it, and build() later turns them into two separate copies.
             */
            public Builder addUnitTypes(StaticUnitType v) {
                getUnitTypesList().add(v);
                return this;
            }

            public Builder addAllUnitTypes(Collection<? extends StaticUnitType> v) {
                getUnitTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setBuildingsTypes(List<StaticBuildingType> v) {
                super.setBuildingsTypes(v);
                return this;
            }

            public Builder addBuildingsTypes(StaticBuildingType v) {
                getBuildingsTypesList().add(v);
                return this;
            }

            public Builder addAllBuildingsTypes(Collection<? extends StaticBuildingType> v) {
                getBuildingsTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setTaskTypes(List<StaticTaskType> v) {
                super.setTaskTypes(v);
                return this;
            }

            public Builder addTaskTypes(StaticTaskType v) {
                getTaskTypesList().add(v);
                return this;
            }

            public Builder addAllTaskTypes(Collection<? extends StaticTaskType> v) {
                getTaskTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setGuilds(List<StaticGuild> v) {
                super.setGuilds(v);
                return this;
            }

            public Builder addGuilds(StaticGuild v) {
                getGuildsList().add(v);
                return this;
            }

            public Builder addAllGuilds(Collection<? extends StaticGuild> v) {
                getGuildsList().addAll(v);
                return this;
            }

            @Override
            public Builder setGuildRanks(List<StaticGuildRank> v) {
                super.setGuildRanks(v);
                return this;
            }

            /**
             * Accumulates in call order; no key or uniqueness rule applies to the entries.
             */
            public Builder addGuildRanks(StaticGuildRank v) {
                getGuildRanksList().add(v);
                return this;
            }

            public Builder addAllGuildRanks(Collection<? extends StaticGuildRank> v) {
                getGuildRanksList().addAll(v);
                return this;
            }

            @Override
            public Builder setBuildings(List<StaticBuilding> v) {
                super.setBuildings(v);
                return this;
            }

            public Builder addBuildings(StaticBuilding v) {
                getBuildingsList().add(v);
                return this;
            }

            public Builder addAllBuildings(Collection<? extends StaticBuilding> v) {
                getBuildingsList().addAll(v);
                return this;
            }

            @Override
            public Builder setUnitTech(List<StaticUnitTech> v) {
                super.setUnitTech(v);
                return this;
            }

            /**
             * Appends one tech entry; as with every add method, the returned Builder is this same
             * object, so the call can be chained.
             */
            public Builder addUnitTech(StaticUnitTech v) {
                getUnitTechList().add(v);
                return this;
            }

            public Builder addAllUnitTech(Collection<? extends StaticUnitTech> v) {
                getUnitTechList().addAll(v);
                return this;
            }

            @Override
            public Builder setArtefactTypes(List<StaticArtefactType> v) {
                super.setArtefactTypes(v);
                return this;
            }

            public Builder addArtefactTypes(StaticArtefactType v) {
                getArtefactTypesList().add(v);
                return this;
            }

            public Builder addAllArtefactTypes(Collection<? extends StaticArtefactType> v) {
                getArtefactTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setChatTypes(List<StaticChatType> v) {
                super.setChatTypes(v);
                return this;
            }

            public Builder addChatTypes(StaticChatType v) {
                getChatTypesList().add(v);
                return this;
            }

            public Builder addAllChatTypes(Collection<? extends StaticChatType> v) {
                getChatTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setBankPositions(List<StaticBankPosition> v) {
                super.setBankPositions(v);
                return this;
            }

            /**
             * Adds to the live bank positions list, which toBuilder earlier copied, so the source
             * StaticContent's list is not affected.
             */
            public Builder addBankPositions(StaticBankPosition v) {
                getBankPositionsList().add(v);
                return this;
            }

            public Builder addAllBankPositions(Collection<? extends StaticBankPosition> v) {
                getBankPositionsList().addAll(v);
                return this;
            }

            @Override
            public Builder setExchangerPositions(List<StaticExchangerPosition> v) {
                super.setExchangerPositions(v);
                return this;
            }

            public Builder addExchangerPositions(StaticExchangerPosition v) {
                getExchangerPositionsList().add(v);
                return this;
            }

            public Builder addAllExchangerPositions(Collection<? extends StaticExchangerPosition> v) {
                getExchangerPositionsList().addAll(v);
                return this;
            }

            @Override
            public Builder setTutorials(List<StaticTutorial> v) {
                super.setTutorials(v);
                return this;
            }

            public Builder addTutorials(StaticTutorial v) {
                getTutorialsList().add(v);
                return this;
            }

            public Builder addAllTutorials(Collection<? extends StaticTutorial> v) {
                getTutorialsList().addAll(v);
                return this;
            }

            @Override
            public Builder setTutorialSteps(List<StaticTutorialStep> v) {
                super.setTutorialSteps(v);
                return this;
            }

            /**
             * Appended steps keep call order, not the order of their step field; nothing re-sorts
             * them.
             */
            public Builder addTutorialSteps(StaticTutorialStep v) {
                getTutorialStepsList().add(v);
                return this;
            }

            public Builder addAllTutorialSteps(Collection<? extends StaticTutorialStep> v) {
                getTutorialStepsList().addAll(v);
                return this;
            }

            @Override
            public Builder setTimeWarpTypes(List<StaticTimeWarpType> v) {
                super.setTimeWarpTypes(v);
                return this;
            }

            public Builder addTimeWarpTypes(StaticTimeWarpType v) {
                getTimeWarpTypesList().add(v);
                return this;
            }

            public Builder addAllTimeWarpTypes(Collection<? extends StaticTimeWarpType> v) {
                getTimeWarpTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setDailyBonuses(List<StaticDailyBonus> v) {
                super.setDailyBonuses(v);
                return this;
            }

            public Builder addDailyBonuses(StaticDailyBonus v) {
                getDailyBonusesList().add(v);
                return this;
            }

            public Builder addAllDailyBonuses(Collection<? extends StaticDailyBonus> v) {
                getDailyBonusesList().addAll(v);
                return this;
            }

            @Override
            public Builder setGiftTypes(List<StaticGiftType> v) {
                super.setGiftTypes(v);
                return this;
            }

            /**
             * Adds a gift type whose boxed fields may be null; build() copies those nulls through
             * unchanged.
             */
            public Builder addGiftTypes(StaticGiftType v) {
                getGiftTypesList().add(v);
                return this;
            }

            public Builder addAllGiftTypes(Collection<? extends StaticGiftType> v) {
                getGiftTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setQuestTypes(List<StaticQuestType> v) {
                super.setQuestTypes(v);
                return this;
            }

            public Builder addQuestTypes(StaticQuestType v) {
                getQuestTypesList().add(v);
                return this;
            }

            public Builder addAllQuestTypes(Collection<? extends StaticQuestType> v) {
                getQuestTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setQuestGoalTypes(List<StaticQuestGoalType> v) {
                super.setQuestGoalTypes(v);
                return this;
            }

            public Builder addQuestGoalTypes(StaticQuestGoalType v) {
                getQuestGoalTypesList().add(v);
                return this;
            }

            public Builder addAllQuestGoalTypes(Collection<? extends StaticQuestGoalType> v) {
                getQuestGoalTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setShieldTypes(List<StaticShieldType> v) {
                super.setShieldTypes(v);
                return this;
            }

            public Builder addShieldTypes(StaticShieldType v) {
                getShieldTypesList().add(v);
                return this;
            }

            public Builder addAllShieldTypes(Collection<? extends StaticShieldType> v) {
                getShieldTypesList().addAll(v);
                return this;
            }

            /**
             * Covariant override; the only Builder setter without matching add methods, since
             * worldConfig is a single object.
             */
            @Override
            public Builder setWorldConfig(StaticWorldConfig v) {
                super.setWorldConfig(v);
                return this;
            }

            @Override
            public Builder setItemTypes(List<StaticItemType> v) {
                super.setItemTypes(v);
                return this;
            }

            /**
             * Appends one item type; the list is created on first use by the getter.
             */
            public Builder addItemTypes(StaticItemType v) {
                getItemTypesList().add(v);
                return this;
            }

            public Builder addAllItemTypes(Collection<? extends StaticItemType> v) {
                getItemTypesList().addAll(v);
                return this;
            }

            @Override
            public Builder setSkins(List<StaticSkin> v) {
                super.setSkins(v);
                return this;
            }

            public Builder addSkins(StaticSkin v) {
                getSkinsList().add(v);
                return this;
            }

            /**
             * Bulk append for skins, in the given collection's iteration order; null throws
             * NullPointerException.
             */
            public Builder addAllSkins(Collection<? extends StaticSkin> v) {
                getSkinsList().addAll(v);
                return this;
            }

            /**
             * Produces a fully independent StaticContent: for each non-empty list it allocates a
             * list of the same size and rebuilds every element through that element's
             * toBuilder().build(), keeping nulls and order. Empty lists are not copied, leaving
             * the result's field null until its getter creates an empty list, which reads the same
             * through the public accessors.
             */
            @Override
            public StaticContent build() {
                // Starts from a plain StaticContent, not a Builder, so the result lacks add
                // methods and its own build() returns itself.
                StaticContent copy = new StaticContent();
                // Example: planets [p1, null, p2] yields a new three-element list [copy of p1,
                // null, copy of p2], each copy a separate StaticPlanet with equal field values.
                List<StaticPlanet> src = getPlanetsList();
                // The getter has already created an empty list if none existed; with no elements
                // the copy is skipped and the result's field stays null.
                if (null != src && !src.isEmpty()) {
                    // Sized to the source so the loop fills it without regrowing.
                    List<StaticPlanet> dst = new ArrayList<>(src.size());
                    for (StaticPlanet item : src) {
                        // toBuilder().build() is the per-element copy: it works whether item is a
                        // plain StaticPlanet or a StaticPlanet.Builder and returns a plain
                        // StaticPlanet either way.
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    // Set on the copy, never on this builder, so build() leaves the builder's own
                    // lists unchanged.
                    copy.setPlanetsList(dst);
                }
                // From here each list repeats the planets steps with its own element type; the
                // numbered src names keep those typed locals apart.
                List<StaticZone> src1 = getZonesList();
                if (null != src1 && !src1.isEmpty()) {
                    List<StaticZone> dst = new ArrayList<>(src1.size());
                    for (StaticZone item : src1) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setZonesList(dst);
                }
                List<StaticLevel> src2 = getLevelsList();
                if (null != src2 && !src2.isEmpty()) {
                    List<StaticLevel> dst = new ArrayList<>(src2.size());
                    for (StaticLevel item : src2) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setLevelsList(dst);
                }
                List<StaticFaction> src3 = getFactionsList();
                if (null != src3 && !src3.isEmpty()) {
                    List<StaticFaction> dst = new ArrayList<>(src3.size());
                    for (StaticFaction item : src3) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setFactionsList(dst);
                }
                List<StaticUnitType> src4 = getUnitTypesList();
                if (null != src4 && !src4.isEmpty()) {
                    List<StaticUnitType> dst = new ArrayList<>(src4.size());
                    for (StaticUnitType item : src4) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setUnitTypesList(dst);
                }
                // Same copy for buildingsTypes; an empty list here gives a copy whose
                // buildingsTypes field is null rather than an empty list.
                List<StaticBuildingType> src5 = getBuildingsTypesList();
                if (null != src5 && !src5.isEmpty()) {
                    List<StaticBuildingType> dst = new ArrayList<>(src5.size());
                    for (StaticBuildingType item : src5) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setBuildingsTypesList(dst);
                }
                List<StaticTaskType> src6 = getTaskTypesList();
                if (null != src6 && !src6.isEmpty()) {
                    List<StaticTaskType> dst = new ArrayList<>(src6.size());
                    for (StaticTaskType item : src6) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setTaskTypesList(dst);
                }
                List<StaticGuild> src7 = getGuildsList();
                if (null != src7 && !src7.isEmpty()) {
                    List<StaticGuild> dst = new ArrayList<>(src7.size());
                    for (StaticGuild item : src7) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setGuildsList(dst);
                }
                List<StaticGuildRank> src8 = getGuildRanksList();
                if (null != src8 && !src8.isEmpty()) {
                    List<StaticGuildRank> dst = new ArrayList<>(src8.size());
                    for (StaticGuildRank item : src8) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setGuildRanksList(dst);
                }
                List<StaticBuilding> src9 = getBuildingsList();
                if (null != src9 && !src9.isEmpty()) {
                    List<StaticBuilding> dst = new ArrayList<>(src9.size());
                    for (StaticBuilding item : src9) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setBuildingsList(dst);
                }
                List<StaticUnitTech> src10 = getUnitTechList();
                if (null != src10 && !src10.isEmpty()) {
                    List<StaticUnitTech> dst = new ArrayList<>(src10.size());
                    for (StaticUnitTech item : src10) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setUnitTechList(dst);
                }
                List<StaticArtefactType> src11 = getArtefactTypesList();
                if (null != src11 && !src11.isEmpty()) {
                    List<StaticArtefactType> dst = new ArrayList<>(src11.size());
                    for (StaticArtefactType item : src11) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setArtefactTypesList(dst);
                }
                List<StaticChatType> src12 = getChatTypesList();
                if (null != src12 && !src12.isEmpty()) {
                    List<StaticChatType> dst = new ArrayList<>(src12.size());
                    for (StaticChatType item : src12) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setChatTypesList(dst);
                }
                // Bank positions are rebuilt per element as well, so their strings are shared but
                // every record object is new.
                List<StaticBankPosition> src13 = getBankPositionsList();
                if (null != src13 && !src13.isEmpty()) {
                    List<StaticBankPosition> dst = new ArrayList<>(src13.size());
                    for (StaticBankPosition item : src13) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setBankPositionsList(dst);
                }
                List<StaticExchangerPosition> src14 = getExchangerPositionsList();
                if (null != src14 && !src14.isEmpty()) {
                    List<StaticExchangerPosition> dst = new ArrayList<>(src14.size());
                    for (StaticExchangerPosition item : src14) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setExchangerPositionsList(dst);
                }
                List<StaticTutorial> src15 = getTutorialsList();
                if (null != src15 && !src15.isEmpty()) {
                    List<StaticTutorial> dst = new ArrayList<>(src15.size());
                    for (StaticTutorial item : src15) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setTutorialsList(dst);
                }
                List<StaticTutorialStep> src16 = getTutorialStepsList();
                if (null != src16 && !src16.isEmpty()) {
                    List<StaticTutorialStep> dst = new ArrayList<>(src16.size());
                    for (StaticTutorialStep item : src16) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setTutorialStepsList(dst);
                }
                List<StaticTimeWarpType> src17 = getTimeWarpTypesList();
                if (null != src17 && !src17.isEmpty()) {
                    List<StaticTimeWarpType> dst = new ArrayList<>(src17.size());
                    for (StaticTimeWarpType item : src17) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setTimeWarpTypesList(dst);
                }
                List<StaticDailyBonus> src18 = getDailyBonusesList();
                if (null != src18 && !src18.isEmpty()) {
                    List<StaticDailyBonus> dst = new ArrayList<>(src18.size());
                    for (StaticDailyBonus item : src18) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setDailyBonusesList(dst);
                }
                // Gift types keep their null boxed fields through the copy, because each element's
                // toBuilder and build pass values straight across.
                List<StaticGiftType> src19 = getGiftTypesList();
                if (null != src19 && !src19.isEmpty()) {
                    List<StaticGiftType> dst = new ArrayList<>(src19.size());
                    for (StaticGiftType item : src19) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setGiftTypesList(dst);
                }
                List<StaticQuestType> src20 = getQuestTypesList();
                if (null != src20 && !src20.isEmpty()) {
                    List<StaticQuestType> dst = new ArrayList<>(src20.size());
                    for (StaticQuestType item : src20) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setQuestTypesList(dst);
                }
                List<StaticQuestGoalType> src21 = getQuestGoalTypesList();
                if (null != src21 && !src21.isEmpty()) {
                    List<StaticQuestGoalType> dst = new ArrayList<>(src21.size());
                    for (StaticQuestGoalType item : src21) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setQuestGoalTypesList(dst);
                }
                List<StaticShieldType> src22 = getShieldTypesList();
                if (null != src22 && !src22.isEmpty()) {
                    List<StaticShieldType> dst = new ArrayList<>(src22.size());
                    for (StaticShieldType item : src22) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setShieldTypesList(dst);
                }
                // The config is copied only when present; when absent the result's config stays
                // null, so hasWorldConfig agrees between builder and copy.
                if (null != getWorldConfig()) {
                    copy.setWorldConfig(getWorldConfig().toBuilder().build());
                }
                // The blocks are independent, so their order does not change the result; itemTypes
                // and skins follow worldConfig only because the fields do.
                List<StaticItemType> src23 = getItemTypesList();
                if (null != src23 && !src23.isEmpty()) {
                    List<StaticItemType> dst = new ArrayList<>(src23.size());
                    for (StaticItemType item : src23) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setItemTypesList(dst);
                }
                List<StaticSkin> src24 = getSkinsList();
                if (null != src24 && !src24.isEmpty()) {
                    List<StaticSkin> dst = new ArrayList<>(src24.size());
                    for (StaticSkin item : src24) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setSkinsList(dst);
                }
                // Returns the new object; the builder stays usable, and later edits to it do not
                // reach this copy.
                return copy;
            }

        }

        /**
         * New empty builder each call; all lists start null and worldConfig is null.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Creates a new empty StaticContent per call, so callers may fill it without affecting any
         * other default instance.
         */
        public static StaticContent getDefaultInstance() {
            return new StaticContent();
        }
        /**
         * Parses a whole content document; keys outside the twenty-six declared here are dropped
         * without error, and any IOException from PacketJson.readValue is rethrown wrapped in
         * RuntimeException.
         */
        public static StaticContent parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticContent.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Flat planet record: eight numeric fields that read as 0 when never set and two strings, name
     * and description, that read as null. No field holds another object, so a field-by-field copy
     * is complete.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticPlanet {
        private long id;
        private String name;
        private String description;
        private long factionId;
        /**
         * minLevel and maxLevel are stored independently; no setter checks that the minimum stays
         * at or below the maximum.
         */
        private int minLevel;
        private int maxLevel;
        private long guildId;
        private int needWinStreak;
        /**
         * A bare int; this class defines no bit names or masks for it and copies it unchanged.
         */
        private int flags;
        private int guildMaxLevel;

        /**
         * Returns this same record; only StaticPlanet.Builder.build() creates a copy.
         */
        public StaticPlanet build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticPlanet setId(long v) {
            id = v;
            return this;
        }

        /**
         * The field is primitive, so presence is not tracked: this returns true even for a record
         * parsed from JSON without an id, which then holds 0.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticPlanet setName(String v) {

            name = v;
            return this;
        }

        /**
         * Presence follows null: false on a fresh record or after setName(null), true once any
         * non-null name is stored.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getDescription() {
            return description;
        }

        public StaticPlanet setDescription(String v) {

            description = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public long getFactionId() {
            return factionId;
        }

        public StaticPlanet setFactionId(long v) {
            factionId = v;
            return this;
        }

        /**
         * Returns true unconditionally like the other primitive has-methods, so a factionId of 0
         * cannot be told apart from one never sent.
         */
        @JsonIgnore
        public boolean hasFactionId() {
            return true;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticPlanet setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public StaticPlanet setMaxLevel(int v) {
            maxLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMaxLevel() {
            return true;
        }

        public long getGuildId() {
            return guildId;
        }

        public StaticPlanet setGuildId(long v) {
            guildId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGuildId() {
            return true;
        }

        public int getNeedWinStreak() {
            return needWinStreak;
        }

        public StaticPlanet setNeedWinStreak(int v) {
            needWinStreak = v;
            return this;
        }

        @JsonIgnore
        public boolean hasNeedWinStreak() {
            return true;
        }

        public int getFlags() {
            return flags;
        }

        public StaticPlanet setFlags(int v) {
            flags = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFlags() {
            return true;
        }

        public int getGuildMaxLevel() {
            return guildMaxLevel;
        }

        public StaticPlanet setGuildMaxLevel(int v) {
            guildMaxLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGuildMaxLevel() {
            return true;
        }

        /**
         * Copies all ten fields into a new Builder; the strings are shared references, which is
         * harmless because String is immutable, so the two objects cannot affect each other
         * afterwards.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setDescription(getDescription());

            b.setFactionId(getFactionId());

            b.setMinLevel(getMinLevel());

            b.setMaxLevel(getMaxLevel());

            b.setGuildId(getGuildId());

            b.setNeedWinStreak(getNeedWinStreak());

            b.setFlags(getFlags());

            b.setGuildMaxLevel(getGuildMaxLevel());

            return b;
        }

        /**
         * Overrides each setter only to narrow its return type to Builder, so chains such as
         * setId(1).setName(n) stay on the builder; values are stored exactly as in the parent.
         */
        public static final class Builder extends StaticPlanet {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setDescription(String v) {
                super.setDescription(v);
                return this;
            }

            @Override
            public Builder setFactionId(long v) {
                super.setFactionId(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setMaxLevel(int v) {
                super.setMaxLevel(v);
                return this;
            }

            @Override
            public Builder setGuildId(long v) {
                super.setGuildId(v);
                return this;
            }

            @Override
            public Builder setNeedWinStreak(int v) {
                super.setNeedWinStreak(v);
                return this;
            }

            @Override
            public Builder setFlags(int v) {
                super.setFlags(v);
                return this;
            }

            @Override
            public Builder setGuildMaxLevel(int v) {
                super.setGuildMaxLevel(v);
                return this;
            }

            /**
             * Returns a new plain StaticPlanet with the builder's current values. Example:
             * setMinLevel(5).build() followed by setMinLevel(7) leaves the first result at 5.
             */
            @Override
            public StaticPlanet build() {
                StaticPlanet copy = new StaticPlanet();
                copy.setId(getId());
                copy.setName(getName());
                copy.setDescription(getDescription());
                copy.setFactionId(getFactionId());
                copy.setMinLevel(getMinLevel());
                copy.setMaxLevel(getMaxLevel());
                copy.setGuildId(getGuildId());
                copy.setNeedWinStreak(getNeedWinStreak());
                copy.setFlags(getFlags());
                copy.setGuildMaxLevel(getGuildMaxLevel());
                return copy;
            }

        }

        /**
         * Builder starting from all defaults: numbers 0, strings null.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New zero-valued record per call; hasName and hasDescription report false on it.
         */
        public static StaticPlanet getDefaultInstance() {
            return new StaticPlanet();
        }
        /**
         * Missing numeric keys leave 0 and missing strings leave null; a parse failure surfaces as
         * RuntimeException wrapping the IOException.
         */
        public static StaticPlanet parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticPlanet.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Zone record with two long ids, an int position and a map file name; mapFileName is the only
     * field whose absence shows, as null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticZone {
        private long id;
        private long planetId;
        private int position;
        private String mapFileName;

        /**
         * Identity build, as in the other records; copies come from the Builder.
         */
        public StaticZone build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticZone setId(long v) {
            id = v;
            return this;
        }

        /**
         * true regardless of value, since a long has no absent state.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getPlanetId() {
            return planetId;
        }

        public StaticZone setPlanetId(long v) {
            planetId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPlanetId() {
            return true;
        }

        public int getPosition() {
            return position;
        }

        public StaticZone setPosition(int v) {
            position = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPosition() {
            return true;
        }

        public String getMapFileName() {
            return mapFileName;
        }

        public StaticZone setMapFileName(String v) {

            mapFileName = v;
            return this;
        }

        /**
         * The only informative has-check here: false until a non-null mapFileName is stored.
         */
        @JsonIgnore
        public boolean hasMapFileName() {
            return mapFileName != null;
        }

        /**
         * Four fields go across; the map file name string is shared, which is fine for an
         * immutable String.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setPlanetId(getPlanetId());

            b.setPosition(getPosition());

            b.setMapFileName(getMapFileName());

            return b;
        }

        /**
         * Chainable setters for the four zone fields; build() detaches the result from the
         * builder.
         */
        public static final class Builder extends StaticZone {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setPlanetId(long v) {
                super.setPlanetId(v);
                return this;
            }

            @Override
            public Builder setPosition(int v) {
                super.setPosition(v);
                return this;
            }

            @Override
            public Builder setMapFileName(String v) {
                super.setMapFileName(v);
                return this;
            }

            /**
             * Copies id, planetId, position and mapFileName into a new StaticZone;
             * StaticContent.Builder.build reaches this per zone element.
             */
            @Override
            public StaticZone build() {
                StaticZone copy = new StaticZone();
                copy.setId(getId());
                copy.setPlanetId(getPlanetId());
                copy.setPosition(getPosition());
                copy.setMapFileName(getMapFileName());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Fresh zone with ids 0, position 0 and no map file name.
         */
        public static StaticZone getDefaultInstance() {
            return new StaticZone();
        }
        /**
         * Parses one zone object; extra keys are ignored and IOException is rethrown unchecked.
         */
        public static StaticZone parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticZone.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * All-primitive record of id, level and exp: every has-method returns true, and a fresh record
     * reads 0 for all three.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticLevel {
        private long id;
        private int level;
        /**
         * exp is a long while level is an int, so exp values beyond Integer.MAX_VALUE fit without
         * overflow.
         */
        private long exp;

        /**
         * Returns this; a StaticLevel passed through build() is the same object.
         */
        public StaticLevel build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticLevel setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true: with a primitive id, a record parsed from JSON that lacked the key still
         * reports an id, of 0.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public int getLevel() {
            return level;
        }

        public StaticLevel setLevel(int v) {
            level = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return true;
        }

        public long getExp() {
            return exp;
        }

        public StaticLevel setExp(long v) {
            exp = v;
            return this;
        }

        /**
         * Also constant true; an exp of 0 and an absent exp read the same.
         */
        @JsonIgnore
        public boolean hasExp() {
            return true;
        }

        /**
         * Copies the three primitives; the builder and this record share nothing afterwards.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setLevel(getLevel());

            b.setExp(getExp());

            return b;
        }

        /**
         * Builder for levels; each setter returns Builder so chains stay typed.
         */
        public static final class Builder extends StaticLevel {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            @Override
            public Builder setExp(long v) {
                super.setExp(v);
                return this;
            }

            /**
             * New StaticLevel with the three values as they stand at this call.
             */
            @Override
            public StaticLevel build() {
                StaticLevel copy = new StaticLevel();
                copy.setId(getId());
                copy.setLevel(getLevel());
                copy.setExp(getExp());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Every call builds a separate zero-valued level.
         */
        public static StaticLevel getDefaultInstance() {
            return new StaticLevel();
        }
        /**
         * Parses a single level; the checked failure from readValue comes back as RuntimeException
         * with the cause attached.
         */
        public static StaticLevel parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticLevel.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Faction record: long id and homePlanetId, plus name and code strings, which are the only
     * fields able to be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticFaction {
        private long id;
        private String name;
        private String code;
        private long homePlanetId;

        /**
         * Returns the receiver; StaticFaction.Builder.build() is the copying variant.
         */
        public StaticFaction build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticFaction setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true because id is a primitive long.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticFaction setName(String v) {

            name = v;
            return this;
        }

        /**
         * null-based: a fresh faction reports false until setName receives a non-null value.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getCode() {
            return code;
        }

        public StaticFaction setCode(String v) {

            code = v;
            return this;
        }

        /**
         * Same null test for code; setCode(null) makes it false again.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public long getHomePlanetId() {
            return homePlanetId;
        }

        public StaticFaction setHomePlanetId(long v) {
            homePlanetId = v;
            return this;
        }

        /**
         * Constant true, so a homePlanetId of 0 is indistinguishable from one not sent.
         */
        @JsonIgnore
        public boolean hasHomePlanetId() {
            return true;
        }

        /**
         * Copies id, name, code and homePlanetId into a new Builder; nothing mutable is shared.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setCode(getCode());

            b.setHomePlanetId(getHomePlanetId());

            return b;
        }

        /**
         * Covariant setters for the four faction fields plus a copying build().
         */
        public static final class Builder extends StaticFaction {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setHomePlanetId(long v) {
                super.setHomePlanetId(v);
                return this;
            }

            /**
             * New plain StaticFaction with the builder's four values.
             */
            @Override
            public StaticFaction build() {
                StaticFaction copy = new StaticFaction();
                copy.setId(getId());
                copy.setName(getName());
                copy.setCode(getCode());
                copy.setHomePlanetId(getHomePlanetId());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New faction per call with id 0, homePlanetId 0 and null strings.
         */
        public static StaticFaction getDefaultInstance() {
            return new StaticFaction();
        }
        /**
         * Parses one faction; undeclared keys are skipped and IOException becomes
         * RuntimeException.
         */
        public static StaticFaction parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticFaction.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Unit type record of ten fields: three strings (name, code, description) that may be null,
     * and seven primitives that read 0 when unset.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticUnitType {
        private long id;
        private String name;
        private String code;
        private String description;
        private int minLevel;
        /**
         * This class only stores limit and timeout; nothing here interprets them or checks their
         * range.
         */
        private int limit;
        private int timeout;
        /**
         * damage, armor and health are plain ints with no bounds enforced; negative values are
         * stored as given.
         */
        private int damage;
        private int armor;
        private int health;

        /**
         * Returns this record unchanged.
         */
        public StaticUnitType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticUnitType setId(long v) {
            id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticUnitType setName(String v) {

            name = v;
            return this;
        }

        /**
         * false until a non-null name is stored.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getCode() {
            return code;
        }

        public StaticUnitType setCode(String v) {

            code = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public String getDescription() {
            return description;
        }

        public StaticUnitType setDescription(String v) {

            description = v;
            return this;
        }

        /**
         * Tracks description by null; the other string fields, name and code, follow the same
         * rule.
         */
        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticUnitType setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        /**
         * Constant true; minLevel 0 and an unset minLevel cannot be told apart.
         */
        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getLimit() {
            return limit;
        }

        public StaticUnitType setLimit(int v) {
            limit = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLimit() {
            return true;
        }

        public int getTimeout() {
            return timeout;
        }

        public StaticUnitType setTimeout(int v) {
            timeout = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeout() {
            return true;
        }

        public int getDamage() {
            return damage;
        }

        public StaticUnitType setDamage(int v) {
            damage = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDamage() {
            return true;
        }

        public int getArmor() {
            return armor;
        }

        public StaticUnitType setArmor(int v) {
            armor = v;
            return this;
        }

        @JsonIgnore
        public boolean hasArmor() {
            return true;
        }

        public int getHealth() {
            return health;
        }

        public StaticUnitType setHealth(int v) {
            health = v;
            return this;
        }

        @JsonIgnore
        public boolean hasHealth() {
            return true;
        }

        /**
         * Carries all ten fields to a new Builder in declaration order; order does not matter
         * since each setter touches one field.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setCode(getCode());

            b.setDescription(getDescription());

            b.setMinLevel(getMinLevel());

            b.setLimit(getLimit());

            b.setTimeout(getTimeout());

            b.setDamage(getDamage());

            b.setArmor(getArmor());

            b.setHealth(getHealth());

            return b;
        }

        /**
         * Builder subclass whose setters only narrow the return type; the stored values are the
         * parent's fields.
         */
        public static final class Builder extends StaticUnitType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setDescription(String v) {
                super.setDescription(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setLimit(int v) {
                super.setLimit(v);
                return this;
            }

            @Override
            public Builder setTimeout(int v) {
                super.setTimeout(v);
                return this;
            }

            @Override
            public Builder setDamage(int v) {
                super.setDamage(v);
                return this;
            }

            @Override
            public Builder setArmor(int v) {
                super.setArmor(v);
                return this;
            }

            @Override
            public Builder setHealth(int v) {
                super.setHealth(v);
                return this;
            }

            /**
             * Creates a separate StaticUnitType, copying all ten values, so edits to the builder
             * afterwards do not reach it.
             */
            @Override
            public StaticUnitType build() {
                StaticUnitType copy = new StaticUnitType();
                copy.setId(getId());
                copy.setName(getName());
                copy.setCode(getCode());
                copy.setDescription(getDescription());
                copy.setMinLevel(getMinLevel());
                copy.setLimit(getLimit());
                copy.setTimeout(getTimeout());
                copy.setDamage(getDamage());
                copy.setArmor(getArmor());
                copy.setHealth(getHealth());
                return copy;
            }

        }

        /**
         * Fresh builder with every field at its default.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * A new zero-valued unit type per call.
         */
        public static StaticUnitType getDefaultInstance() {
            return new StaticUnitType();
        }
        /**
         * Parses one unit type; any IOException is wrapped in RuntimeException.
         */
        public static StaticUnitType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticUnitType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Building type record: a long id and three strings, name, code and description, each of which
     * can be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticBuildingType {
        private long id;
        private String name;
        private String code;
        private String description;

        /**
         * Returns the receiver; copying happens only in the Builder.
         */
        public StaticBuildingType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticBuildingType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true; id is primitive.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticBuildingType setName(String v) {

            name = v;
            return this;
        }

        /**
         * false for a fresh building type; true once a non-null name is set.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getCode() {
            return code;
        }

        public StaticBuildingType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * null test on code; a JSON input without the code key leaves it false.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public String getDescription() {
            return description;
        }

        public StaticBuildingType setDescription(String v) {

            description = v;
            return this;
        }

        /**
         * null test on description, same rule as name and code.
         */
        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        /**
         * Copies the id and the three string references into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setCode(getCode());

            b.setDescription(getDescription());

            return b;
        }

        /**
         * Chainable setters for the four building type fields.
         */
        public static final class Builder extends StaticBuildingType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setDescription(String v) {
                super.setDescription(v);
                return this;
            }

            /**
             * New StaticBuildingType with the builder's current id and strings.
             */
            @Override
            public StaticBuildingType build() {
                StaticBuildingType copy = new StaticBuildingType();
                copy.setId(getId());
                copy.setName(getName());
                copy.setCode(getCode());
                copy.setDescription(getDescription());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call with id 0 and all three strings null.
         */
        public static StaticBuildingType getDefaultInstance() {
            return new StaticBuildingType();
        }
        /**
         * Parses one building type; failures come back unchecked.
         */
        public static StaticBuildingType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticBuildingType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Smallest record with a string: a long id and a code that can be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticTaskType {
        private long id;
        private String code;

        /**
         * Returns this record unchanged.
         */
        public StaticTaskType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticTaskType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticTaskType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * false until a non-null code is stored; the only has-method here that can report false.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        /**
         * Copies id and code into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            return b;
        }

        /**
         * Builder with the two covariant setters and a copying build().
         */
        public static final class Builder extends StaticTaskType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            /**
             * New StaticTaskType holding the builder's id and code.
             */
            @Override
            public StaticTaskType build() {
                StaticTaskType copy = new StaticTaskType();
                copy.setId(getId());
                copy.setCode(getCode());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call: id 0, code null.
         */
        public static StaticTaskType getDefaultInstance() {
            return new StaticTaskType();
        }
        /**
         * Parses one task type object; IOException is rethrown as RuntimeException.
         */
        public static StaticTaskType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticTaskType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Guild record: long id and taskTypeId, ints minLevel and entryPriceEnergy, and name and
     * description strings that may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticGuild {
        private long id;
        private String name;
        private String description;
        private int minLevel;
        /**
         * Plain int; no lower bound is enforced, so a negative value is stored as given.
         */
        private int entryPriceEnergy;
        private long taskTypeId;

        /**
         * Returns the receiver; the Builder override returns a copy.
         */
        public StaticGuild build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticGuild setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true; id cannot be absent as a primitive.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticGuild setName(String v) {

            name = v;
            return this;
        }

        /**
         * null-based presence for name.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getDescription() {
            return description;
        }

        public StaticGuild setDescription(String v) {

            description = v;
            return this;
        }

        /**
         * null-based presence for description; a fresh guild reports false.
         */
        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticGuild setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getEntryPriceEnergy() {
            return entryPriceEnergy;
        }

        public StaticGuild setEntryPriceEnergy(int v) {
            entryPriceEnergy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEntryPriceEnergy() {
            return true;
        }

        public long getTaskTypeId() {
            return taskTypeId;
        }

        public StaticGuild setTaskTypeId(long v) {
            taskTypeId = v;
            return this;
        }

        /**
         * Constant true, so a taskTypeId of 0 reads the same as one never sent.
         */
        @JsonIgnore
        public boolean hasTaskTypeId() {
            return true;
        }

        /**
         * Copies all six fields into a new Builder; strings are shared as immutable values.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setDescription(getDescription());

            b.setMinLevel(getMinLevel());

            b.setEntryPriceEnergy(getEntryPriceEnergy());

            b.setTaskTypeId(getTaskTypeId());

            return b;
        }

        /**
         * Covariant setters for the six guild fields.
         */
        public static final class Builder extends StaticGuild {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setDescription(String v) {
                super.setDescription(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setEntryPriceEnergy(int v) {
                super.setEntryPriceEnergy(v);
                return this;
            }

            @Override
            public Builder setTaskTypeId(long v) {
                super.setTaskTypeId(v);
                return this;
            }

            /**
             * New StaticGuild with the builder's six values as they stand.
             */
            @Override
            public StaticGuild build() {
                StaticGuild copy = new StaticGuild();
                copy.setId(getId());
                copy.setName(getName());
                copy.setDescription(getDescription());
                copy.setMinLevel(getMinLevel());
                copy.setEntryPriceEnergy(getEntryPriceEnergy());
                copy.setTaskTypeId(getTaskTypeId());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New guild per call with numbers 0 and strings null.
         */
        public static StaticGuild getDefaultInstance() {
            return new StaticGuild();
        }
        /**
         * Parses one guild; unknown keys are skipped and IOException is wrapped.
         */
        public static StaticGuild parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticGuild.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * All-primitive guild rank record: long id and guildId, ints rank, requiredNumScoreTask and
     * modifier; every has-method returns true.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticGuildRank {
        private long id;
        private long guildId;
        private int rank;
        private int requiredNumScoreTask;
        /**
         * A plain int copied as is; this class applies no scaling to it.
         */
        private int modifier;

        /**
         * Returns this record itself.
         */
        public StaticGuildRank build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticGuildRank setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true like every has-method in this class.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getGuildId() {
            return guildId;
        }

        public StaticGuildRank setGuildId(long v) {
            guildId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGuildId() {
            return true;
        }

        public int getRank() {
            return rank;
        }

        public StaticGuildRank setRank(int v) {
            rank = v;
            return this;
        }

        /**
         * Constant true; a rank of 0 cannot be distinguished from an absent rank.
         */
        @JsonIgnore
        public boolean hasRank() {
            return true;
        }

        public int getRequiredNumScoreTask() {
            return requiredNumScoreTask;
        }

        public StaticGuildRank setRequiredNumScoreTask(int v) {
            requiredNumScoreTask = v;
            return this;
        }

        @JsonIgnore
        public boolean hasRequiredNumScoreTask() {
            return true;
        }

        public int getModifier() {
            return modifier;
        }

        public StaticGuildRank setModifier(int v) {
            modifier = v;
            return this;
        }

        @JsonIgnore
        public boolean hasModifier() {
            return true;
        }

        /**
         * Copies the five primitives into a new Builder; the two share nothing afterwards.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setGuildId(getGuildId());

            b.setRank(getRank());

            b.setRequiredNumScoreTask(getRequiredNumScoreTask());

            b.setModifier(getModifier());

            return b;
        }

        /**
         * Builder with covariant setters for the five rank fields.
         */
        public static final class Builder extends StaticGuildRank {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setGuildId(long v) {
                super.setGuildId(v);
                return this;
            }

            @Override
            public Builder setRank(int v) {
                super.setRank(v);
                return this;
            }

            @Override
            public Builder setRequiredNumScoreTask(int v) {
                super.setRequiredNumScoreTask(v);
                return this;
            }

            @Override
            public Builder setModifier(int v) {
                super.setModifier(v);
                return this;
            }

            /**
             * New StaticGuildRank holding the builder's current five values.
             */
            @Override
            public StaticGuildRank build() {
                StaticGuildRank copy = new StaticGuildRank();
                copy.setId(getId());
                copy.setGuildId(getGuildId());
                copy.setRank(getRank());
                copy.setRequiredNumScoreTask(getRequiredNumScoreTask());
                copy.setModifier(getModifier());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New rank per call with all five fields 0.
         */
        public static StaticGuildRank getDefaultInstance() {
            return new StaticGuildRank();
        }
        /**
         * Parses one rank; failures surface as RuntimeException.
         */
        public static StaticGuildRank parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticGuildRank.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * All-primitive building record of seven fields: four long ids and the ints position, timeout
     * and value. Every has-method returns true, and unset fields read 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticBuilding {
        private long id;
        private long buildingTypeId;
        private long factionId;
        private long zoneId;
        /**
         * Stored as an int with no range check; any value, including negatives, is kept.
         */
        private int position;
        private int timeout;
        private int value;

        /**
         * Returns the receiver; no copy is made.
         */
        public StaticBuilding build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticBuilding setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true, as for all primitive fields.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getBuildingTypeId() {
            return buildingTypeId;
        }

        public StaticBuilding setBuildingTypeId(long v) {
            buildingTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasBuildingTypeId() {
            return true;
        }

        public long getFactionId() {
            return factionId;
        }

        public StaticBuilding setFactionId(long v) {
            factionId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFactionId() {
            return true;
        }

        public long getZoneId() {
            return zoneId;
        }

        public StaticBuilding setZoneId(long v) {
            zoneId = v;
            return this;
        }

        /**
         * Constant true, so zoneId 0 cannot be told apart from an unset zone id.
         */
        @JsonIgnore
        public boolean hasZoneId() {
            return true;
        }

        public int getPosition() {
            return position;
        }

        public StaticBuilding setPosition(int v) {
            position = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPosition() {
            return true;
        }

        public int getTimeout() {
            return timeout;
        }

        public StaticBuilding setTimeout(int v) {
            timeout = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeout() {
            return true;
        }

        public int getValue() {
            return value;
        }

        public StaticBuilding setValue(int v) {
            value = v;
            return this;
        }

        @JsonIgnore
        public boolean hasValue() {
            return true;
        }

        /**
         * Copies all seven primitives into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setBuildingTypeId(getBuildingTypeId());

            b.setFactionId(getFactionId());

            b.setZoneId(getZoneId());

            b.setPosition(getPosition());

            b.setTimeout(getTimeout());

            b.setValue(getValue());

            return b;
        }

        /**
         * Covariant setters for the seven building fields and a copying build().
         */
        public static final class Builder extends StaticBuilding {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setBuildingTypeId(long v) {
                super.setBuildingTypeId(v);
                return this;
            }

            @Override
            public Builder setFactionId(long v) {
                super.setFactionId(v);
                return this;
            }

            @Override
            public Builder setZoneId(long v) {
                super.setZoneId(v);
                return this;
            }

            @Override
            public Builder setPosition(int v) {
                super.setPosition(v);
                return this;
            }

            @Override
            public Builder setTimeout(int v) {
                super.setTimeout(v);
                return this;
            }

            @Override
            public Builder setValue(int v) {
                super.setValue(v);
                return this;
            }

            /**
             * New StaticBuilding with the builder's seven values; later builder edits do not reach
             * it.
             */
            @Override
            public StaticBuilding build() {
                StaticBuilding copy = new StaticBuilding();
                copy.setId(getId());
                copy.setBuildingTypeId(getBuildingTypeId());
                copy.setFactionId(getFactionId());
                copy.setZoneId(getZoneId());
                copy.setPosition(getPosition());
                copy.setTimeout(getTimeout());
                copy.setValue(getValue());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call, every field 0.
         */
        public static StaticBuilding getDefaultInstance() {
            return new StaticBuilding();
        }
        /**
         * Parses one building; IOException is rethrown unchecked.
         */
        public static StaticBuilding parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticBuilding.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * All-primitive unit tech record: long id and unitTypeId plus six ints including paramType,
     * damage, armor, health and price.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticUnitTech {
        private long id;
        private long unitTypeId;
        private int minLevel;
        /**
         * A bare int; this class gives paramType no named values and copies it unchanged.
         */
        private int paramType;
        private int damage;
        private int armor;
        private int health;
        private int price;

        /**
         * Returns this record.
         */
        public StaticUnitTech build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticUnitTech setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true because id is primitive.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getUnitTypeId() {
            return unitTypeId;
        }

        public StaticUnitTech setUnitTypeId(long v) {
            unitTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasUnitTypeId() {
            return true;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticUnitTech setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getParamType() {
            return paramType;
        }

        public StaticUnitTech setParamType(int v) {
            paramType = v;
            return this;
        }

        /**
         * Constant true; paramType 0 cannot be told apart from a missing key.
         */
        @JsonIgnore
        public boolean hasParamType() {
            return true;
        }

        public int getDamage() {
            return damage;
        }

        public StaticUnitTech setDamage(int v) {
            damage = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDamage() {
            return true;
        }

        public int getArmor() {
            return armor;
        }

        public StaticUnitTech setArmor(int v) {
            armor = v;
            return this;
        }

        @JsonIgnore
        public boolean hasArmor() {
            return true;
        }

        public int getHealth() {
            return health;
        }

        public StaticUnitTech setHealth(int v) {
            health = v;
            return this;
        }

        @JsonIgnore
        public boolean hasHealth() {
            return true;
        }

        public int getPrice() {
            return price;
        }

        public StaticUnitTech setPrice(int v) {
            price = v;
            return this;
        }

        /**
         * Constant true for price as well.
         */
        @JsonIgnore
        public boolean hasPrice() {
            return true;
        }

        /**
         * Copies all eight fields to a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setUnitTypeId(getUnitTypeId());

            b.setMinLevel(getMinLevel());

            b.setParamType(getParamType());

            b.setDamage(getDamage());

            b.setArmor(getArmor());

            b.setHealth(getHealth());

            b.setPrice(getPrice());

            return b;
        }

        /**
         * Covariant setters for the eight tech fields.
         */
        public static final class Builder extends StaticUnitTech {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setUnitTypeId(long v) {
                super.setUnitTypeId(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setParamType(int v) {
                super.setParamType(v);
                return this;
            }

            @Override
            public Builder setDamage(int v) {
                super.setDamage(v);
                return this;
            }

            @Override
            public Builder setArmor(int v) {
                super.setArmor(v);
                return this;
            }

            @Override
            public Builder setHealth(int v) {
                super.setHealth(v);
                return this;
            }

            @Override
            public Builder setPrice(int v) {
                super.setPrice(v);
                return this;
            }

            /**
             * New StaticUnitTech with the builder's eight current values.
             */
            @Override
            public StaticUnitTech build() {
                StaticUnitTech copy = new StaticUnitTech();
                copy.setId(getId());
                copy.setUnitTypeId(getUnitTypeId());
                copy.setMinLevel(getMinLevel());
                copy.setParamType(getParamType());
                copy.setDamage(getDamage());
                copy.setArmor(getArmor());
                copy.setHealth(getHealth());
                copy.setPrice(getPrice());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New tech record per call with all fields 0.
         */
        public static StaticUnitTech getDefaultInstance() {
            return new StaticUnitTech();
        }
        /**
         * Parses one tech entry; IOException is wrapped in RuntimeException.
         */
        public static StaticUnitTech parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticUnitTech.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Artefact type record: long id, strings name, description and code, ints minLevel and price,
     * and a float value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticArtefactType {
        private long id;
        private String name;
        private String description;
        private String code;
        private int minLevel;
        private int price;
        /**
         * float, so JSON decimals are narrowed to single precision; 0.1 is held as the nearest
         * float, about 0.100000001.
         */
        private float value;

        /**
         * Returns the receiver without copying.
         */
        public StaticArtefactType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticArtefactType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticArtefactType setName(String v) {

            name = v;
            return this;
        }

        /**
         * null-based; false for a fresh artefact type.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getDescription() {
            return description;
        }

        public StaticArtefactType setDescription(String v) {

            description = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public String getCode() {
            return code;
        }

        public StaticArtefactType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * null test on code, the same rule as name and description.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticArtefactType setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getPrice() {
            return price;
        }

        public StaticArtefactType setPrice(int v) {
            price = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPrice() {
            return true;
        }

        public float getValue() {
            return value;
        }

        public StaticArtefactType setValue(float v) {
            value = v;
            return this;
        }

        /**
         * Constant true; a value of 0.0f reads the same as one never sent.
         */
        @JsonIgnore
        public boolean hasValue() {
            return true;
        }

        /**
         * Copies the seven fields into a new Builder; the float is copied exactly.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setDescription(getDescription());

            b.setCode(getCode());

            b.setMinLevel(getMinLevel());

            b.setPrice(getPrice());

            b.setValue(getValue());

            return b;
        }

        /**
         * Covariant setters for the seven artefact fields.
         */
        public static final class Builder extends StaticArtefactType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setDescription(String v) {
                super.setDescription(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setPrice(int v) {
                super.setPrice(v);
                return this;
            }

            @Override
            public Builder setValue(float v) {
                super.setValue(v);
                return this;
            }

            /**
             * New StaticArtefactType with the builder's values at call time.
             */
            @Override
            public StaticArtefactType build() {
                StaticArtefactType copy = new StaticArtefactType();
                copy.setId(getId());
                copy.setName(getName());
                copy.setDescription(getDescription());
                copy.setCode(getCode());
                copy.setMinLevel(getMinLevel());
                copy.setPrice(getPrice());
                copy.setValue(getValue());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call: numbers 0, value 0.0f, strings null.
         */
        public static StaticArtefactType getDefaultInstance() {
            return new StaticArtefactType();
        }
        /**
         * Parses one artefact type; failures come back as RuntimeException.
         */
        public static StaticArtefactType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticArtefactType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Chat type record: long id and factionId, ints minLevel, needWins and flags, and a code
     * string that may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticChatType {
        private long id;
        private String code;
        private long factionId;
        private int minLevel;
        private int needWins;
        /**
         * A bare int with no named bits here; it is copied unchanged.
         */
        private int flags;

        /**
         * Returns this record.
         */
        public StaticChatType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticChatType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticChatType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * The only has-method here that can return false: it tests code against null.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public long getFactionId() {
            return factionId;
        }

        public StaticChatType setFactionId(long v) {
            factionId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFactionId() {
            return true;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticChatType setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getNeedWins() {
            return needWins;
        }

        public StaticChatType setNeedWins(int v) {
            needWins = v;
            return this;
        }

        /**
         * Constant true; needWins 0 and an unset needWins read the same.
         */
        @JsonIgnore
        public boolean hasNeedWins() {
            return true;
        }

        public int getFlags() {
            return flags;
        }

        public StaticChatType setFlags(int v) {
            flags = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFlags() {
            return true;
        }

        /**
         * Copies the six fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            b.setFactionId(getFactionId());

            b.setMinLevel(getMinLevel());

            b.setNeedWins(getNeedWins());

            b.setFlags(getFlags());

            return b;
        }

        /**
         * Covariant setters for the six chat type fields.
         */
        public static final class Builder extends StaticChatType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setFactionId(long v) {
                super.setFactionId(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setNeedWins(int v) {
                super.setNeedWins(v);
                return this;
            }

            @Override
            public Builder setFlags(int v) {
                super.setFlags(v);
                return this;
            }

            /**
             * New StaticChatType holding the builder's six values.
             */
            @Override
            public StaticChatType build() {
                StaticChatType copy = new StaticChatType();
                copy.setId(getId());
                copy.setCode(getCode());
                copy.setFactionId(getFactionId());
                copy.setMinLevel(getMinLevel());
                copy.setNeedWins(getNeedWins());
                copy.setFlags(getFlags());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call with code null and numbers 0.
         */
        public static StaticChatType getDefaultInstance() {
            return new StaticChatType();
        }
        /**
         * Parses one chat type; IOException is rethrown unchecked.
         */
        public static StaticChatType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticChatType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Bank position record: long id, strings itemId, title and picture, and ints price, crystals
     * and extraCrystals.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticBankPosition {
        private long id;
        /**
         * itemId is a String, unlike the long id, so its presence is tracked by null.
         */
        private String itemId;
        private String title;
        private String picture;
        private int price;
        private int crystals;
        private int extraCrystals;

        /**
         * Returns the receiver as is.
         */
        public StaticBankPosition build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticBankPosition setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getItemId() {
            return itemId;
        }

        public StaticBankPosition setItemId(String v) {

            itemId = v;
            return this;
        }

        /**
         * false until a non-null itemId is stored.
         */
        @JsonIgnore
        public boolean hasItemId() {
            return itemId != null;
        }

        public String getTitle() {
            return title;
        }

        public StaticBankPosition setTitle(String v) {

            title = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTitle() {
            return title != null;
        }

        public String getPicture() {
            return picture;
        }

        public StaticBankPosition setPicture(String v) {

            picture = v;
            return this;
        }

        /**
         * null test on picture, the same as itemId and title.
         */
        @JsonIgnore
        public boolean hasPicture() {
            return picture != null;
        }

        public int getPrice() {
            return price;
        }

        public StaticBankPosition setPrice(int v) {
            price = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPrice() {
            return true;
        }

        public int getCrystals() {
            return crystals;
        }

        public StaticBankPosition setCrystals(int v) {
            crystals = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCrystals() {
            return true;
        }

        public int getExtraCrystals() {
            return extraCrystals;
        }

        public StaticBankPosition setExtraCrystals(int v) {
            extraCrystals = v;
            return this;
        }

        @JsonIgnore
        public boolean hasExtraCrystals() {
            // Constant true; extraCrystals 0 cannot be told apart from an absent key.
            return true;
        }

        /**
         * Copies the seven fields into a new Builder; strings are shared as immutable values.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setItemId(getItemId());

            b.setTitle(getTitle());

            b.setPicture(getPicture());

            b.setPrice(getPrice());

            b.setCrystals(getCrystals());

            b.setExtraCrystals(getExtraCrystals());

            return b;
        }

        /**
         * Covariant setters for the seven bank position fields.
         */
        public static final class Builder extends StaticBankPosition {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setItemId(String v) {
                super.setItemId(v);
                return this;
            }

            @Override
            public Builder setTitle(String v) {
                super.setTitle(v);
                return this;
            }

            @Override
            public Builder setPicture(String v) {
                super.setPicture(v);
                return this;
            }

            @Override
            public Builder setPrice(int v) {
                super.setPrice(v);
                return this;
            }

            @Override
            public Builder setCrystals(int v) {
                super.setCrystals(v);
                return this;
            }

            @Override
            public Builder setExtraCrystals(int v) {
                super.setExtraCrystals(v);
                return this;
            }

            /**
             * New StaticBankPosition with the builder's seven values.
             */
            @Override
            public StaticBankPosition build() {
                StaticBankPosition copy = new StaticBankPosition();
                copy.setId(getId());
                copy.setItemId(getItemId());
                copy.setTitle(getTitle());
                copy.setPicture(getPicture());
                copy.setPrice(getPrice());
                copy.setCrystals(getCrystals());
                copy.setExtraCrystals(getExtraCrystals());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call: strings null, numbers 0.
         */
        public static StaticBankPosition getDefaultInstance() {
            return new StaticBankPosition();
        }
        /**
         * Parses one bank position; IOException is wrapped in RuntimeException.
         */
        public static StaticBankPosition parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticBankPosition.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * All-primitive record of id, energy and crystals; every has-method returns true.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticExchangerPosition {
        private long id;
        private int energy;
        private int crystals;

        /**
         * Returns this record.
         */
        public StaticExchangerPosition build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticExchangerPosition setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the long id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public int getEnergy() {
            return energy;
        }

        public StaticExchangerPosition setEnergy(int v) {
            energy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEnergy() {
            return true;
        }

        public int getCrystals() {
            return crystals;
        }

        public StaticExchangerPosition setCrystals(int v) {
            crystals = v;
            return this;
        }

        /**
         * Constant true for crystals as well.
         */
        @JsonIgnore
        public boolean hasCrystals() {
            return true;
        }

        /**
         * Copies the three primitives into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setEnergy(getEnergy());

            b.setCrystals(getCrystals());

            return b;
        }

        /**
         * Covariant setters for id, energy and crystals.
         */
        public static final class Builder extends StaticExchangerPosition {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setEnergy(int v) {
                super.setEnergy(v);
                return this;
            }

            @Override
            public Builder setCrystals(int v) {
                super.setCrystals(v);
                return this;
            }

            /**
             * New StaticExchangerPosition with the builder's three values.
             */
            @Override
            public StaticExchangerPosition build() {
                StaticExchangerPosition copy = new StaticExchangerPosition();
                copy.setId(getId());
                copy.setEnergy(getEnergy());
                copy.setCrystals(getCrystals());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call with all three fields 0.
         */
        public static StaticExchangerPosition getDefaultInstance() {
            return new StaticExchangerPosition();
        }
        /**
         * Parses one exchanger position; failures surface as RuntimeException.
         */
        public static StaticExchangerPosition parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticExchangerPosition.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Tutorial record: long id, code and name strings, ints minLevel and maxLevel, and a boolean
     * enabled that defaults to false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticTutorial {
        private long id;
        private String code;
        private String name;
        private int minLevel;
        private int maxLevel;
        /**
         * Primitive boolean, so a tutorial parsed without the key reads as disabled.
         */
        private boolean enabled;

        /**
         * Returns the receiver.
         */
        public StaticTutorial build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticTutorial setId(long v) {
            id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticTutorial setCode(String v) {

            code = v;
            return this;
        }

        /**
         * null test on code; a fresh tutorial reports false.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public String getName() {
            return name;
        }

        public StaticTutorial setName(String v) {

            name = v;
            return this;
        }

        /**
         * null test on name.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticTutorial setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public StaticTutorial setMaxLevel(int v) {
            maxLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMaxLevel() {
            return true;
        }

        /**
         * Named get rather than is; Jackson bean naming still maps it to the key enabled.
         */
        public boolean getEnabled() {
            return enabled;
        }

        public StaticTutorial setEnabled(boolean v) {
            enabled = v;
            return this;
        }

        /**
         * Constant true; false and an absent key read the same.
         */
        @JsonIgnore
        public boolean hasEnabled() {
            return true;
        }

        /**
         * Copies the six fields, including enabled, into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            b.setName(getName());

            b.setMinLevel(getMinLevel());

            b.setMaxLevel(getMaxLevel());

            b.setEnabled(getEnabled());

            return b;
        }

        /**
         * Covariant setters for the six tutorial fields.
         */
        public static final class Builder extends StaticTutorial {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setMaxLevel(int v) {
                super.setMaxLevel(v);
                return this;
            }

            @Override
            public Builder setEnabled(boolean v) {
                super.setEnabled(v);
                return this;
            }

            /**
             * New StaticTutorial with the builder's six values.
             */
            @Override
            public StaticTutorial build() {
                StaticTutorial copy = new StaticTutorial();
                copy.setId(getId());
                copy.setCode(getCode());
                copy.setName(getName());
                copy.setMinLevel(getMinLevel());
                copy.setMaxLevel(getMaxLevel());
                copy.setEnabled(getEnabled());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New tutorial per call, disabled, with numbers 0 and strings null.
         */
        public static StaticTutorial getDefaultInstance() {
            return new StaticTutorial();
        }
        /**
         * Parses one tutorial; IOException becomes RuntimeException.
         */
        public static StaticTutorial parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticTutorial.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Tutorial step record: long id and tutorialId, a name string, and ints step and flags.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticTutorialStep {
        private long id;
        private long tutorialId;
        private String name;
        /**
         * Stored as given; nothing here keeps step numbers unique or ordered.
         */
        private int step;
        private int flags;

        /**
         * Returns this record unchanged.
         */
        public StaticTutorialStep build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticTutorialStep setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getTutorialId() {
            return tutorialId;
        }

        public StaticTutorialStep setTutorialId(long v) {
            tutorialId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTutorialId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticTutorialStep setName(String v) {

            name = v;
            return this;
        }

        /**
         * false until a non-null name is stored.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public int getStep() {
            return step;
        }

        public StaticTutorialStep setStep(int v) {
            step = v;
            return this;
        }

        @JsonIgnore
        public boolean hasStep() {
            return true;
        }

        public int getFlags() {
            return flags;
        }

        public StaticTutorialStep setFlags(int v) {
            flags = v;
            return this;
        }

        /**
         * Constant true; flags 0 and unset flags cannot be told apart.
         */
        @JsonIgnore
        public boolean hasFlags() {
            return true;
        }

        /**
         * Copies the five fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setTutorialId(getTutorialId());

            b.setName(getName());

            b.setStep(getStep());

            b.setFlags(getFlags());

            return b;
        }

        /**
         * Covariant setters for the five step fields.
         */
        public static final class Builder extends StaticTutorialStep {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setTutorialId(long v) {
                super.setTutorialId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setStep(int v) {
                super.setStep(v);
                return this;
            }

            @Override
            public Builder setFlags(int v) {
                super.setFlags(v);
                return this;
            }

            /**
             * New StaticTutorialStep with the builder's five values.
             */
            @Override
            public StaticTutorialStep build() {
                StaticTutorialStep copy = new StaticTutorialStep();
                copy.setId(getId());
                copy.setTutorialId(getTutorialId());
                copy.setName(getName());
                copy.setStep(getStep());
                copy.setFlags(getFlags());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New step per call: numbers 0, name null.
         */
        public static StaticTutorialStep getDefaultInstance() {
            return new StaticTutorialStep();
        }
        /**
         * Parses one tutorial step; failures come back unchecked.
         */
        public static StaticTutorialStep parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticTutorialStep.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Time warp type record: long id, code string, and ints sacle and timeAction.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticTimeWarpType {
        private long id;
        private String code;
        /**
         * The JSON key is sacle exactly as spelled in the accessor names; renaming the accessors
         * would move the key, and values sent under sacle would then be dropped silently by the
         * ignoreUnknown rule.
         */
        private int sacle;
        private int timeAction;

        /**
         * Returns the receiver.
         */
        public StaticTimeWarpType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticTimeWarpType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticTimeWarpType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * The one has-method here that can return false, testing code against null.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public int getSacle() {
            return sacle;
        }

        public StaticTimeWarpType setSacle(int v) {
            sacle = v;
            return this;
        }

        /**
         * Constant true; sacle 0 cannot be told apart from an absent key.
         */
        @JsonIgnore
        public boolean hasSacle() {
            return true;
        }

        public int getTimeAction() {
            return timeAction;
        }

        public StaticTimeWarpType setTimeAction(int v) {
            timeAction = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeAction() {
            return true;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            b.setSacle(getSacle());

            b.setTimeAction(getTimeAction());

            return b;
        }

        /**
         * Covariant setters for the four time warp fields.
         */
        public static final class Builder extends StaticTimeWarpType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setSacle(int v) {
                super.setSacle(v);
                return this;
            }

            @Override
            public Builder setTimeAction(int v) {
                super.setTimeAction(v);
                return this;
            }

            /**
             * New StaticTimeWarpType with the builder's four values.
             */
            @Override
            public StaticTimeWarpType build() {
                StaticTimeWarpType copy = new StaticTimeWarpType();
                copy.setId(getId());
                copy.setCode(getCode());
                copy.setSacle(getSacle());
                copy.setTimeAction(getTimeAction());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call with code null and numbers 0.
         */
        public static StaticTimeWarpType getDefaultInstance() {
            return new StaticTimeWarpType();
        }
        /**
         * Parses one time warp type; IOException is rethrown as RuntimeException.
         */
        public static StaticTimeWarpType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticTimeWarpType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Daily bonus record: long id, ints energy, expereance and day, and a boolean enabled
     * defaulting to false; no field can be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticDailyBonus {
        private long id;
        private int energy;
        /**
         * The key is expereance as spelled by the accessors; a differently spelled key in the
         * input is skipped by ignoreUnknown and leaves this 0.
         */
        private int expereance;
        private int day;
        private boolean enabled;

        /**
         * Returns this record.
         */
        public StaticDailyBonus build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticDailyBonus setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public int getEnergy() {
            return energy;
        }

        public StaticDailyBonus setEnergy(int v) {
            energy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEnergy() {
            return true;
        }

        public int getExpereance() {
            return expereance;
        }

        public StaticDailyBonus setExpereance(int v) {
            expereance = v;
            return this;
        }

        @JsonIgnore
        public boolean hasExpereance() {
            return true;
        }

        public int getDay() {
            return day;
        }

        public StaticDailyBonus setDay(int v) {
            day = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDay() {
            // Constant true; day 0 reads the same as a missing day.
            return true;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public StaticDailyBonus setEnabled(boolean v) {
            enabled = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEnabled() {
            // Constant true; a bonus without the key reads as disabled.
            return true;
        }

        /**
         * Copies the five fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setEnergy(getEnergy());

            b.setExpereance(getExpereance());

            b.setDay(getDay());

            b.setEnabled(getEnabled());

            return b;
        }

        /**
         * Covariant setters for the five daily bonus fields.
         */
        public static final class Builder extends StaticDailyBonus {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setEnergy(int v) {
                super.setEnergy(v);
                return this;
            }

            @Override
            public Builder setExpereance(int v) {
                super.setExpereance(v);
                return this;
            }

            @Override
            public Builder setDay(int v) {
                super.setDay(v);
                return this;
            }

            @Override
            public Builder setEnabled(boolean v) {
                super.setEnabled(v);
                return this;
            }

            /**
             * New StaticDailyBonus with the builder's five values.
             */
            @Override
            public StaticDailyBonus build() {
                StaticDailyBonus copy = new StaticDailyBonus();
                copy.setId(getId());
                copy.setEnergy(getEnergy());
                copy.setExpereance(getExpereance());
                copy.setDay(getDay());
                copy.setEnabled(getEnabled());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call, disabled, numbers 0.
         */
        public static StaticDailyBonus getDefaultInstance() {
            return new StaticDailyBonus();
        }
        /**
         * Parses one daily bonus; failures surface as RuntimeException.
         */
        public static StaticDailyBonus parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticDailyBonus.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Gift type record whose seven value fields after id and code are boxed Integer or Long, so
     * each can be null and its has-method reports whether it was set; only id is primitive.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticGiftType {
        private long id;
        private String code;
        /**
         * Boxed, so a gift without the energy key keeps null rather than 0; hasEnergy tells the
         * two apart.
         */
        private Integer energy;
        private Integer crystals;
        private Long artefactTypeId;
        private Integer artefactCounts;
        private Long startTime;
        private Long endTime;
        private Long timeWarpTypeId;

        /**
         * Returns the receiver.
         */
        public StaticGiftType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticGiftType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true; id is the only primitive field in this class.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticGiftType setCode(String v) {

            code = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        /**
         * Returns Integer, possibly null; assigning that null to an int unboxes it and throws
         * NullPointerException, so hasEnergy is the check to make first.
         */
        public Integer getEnergy() {
            return energy;
        }

        public StaticGiftType setEnergy(Integer v) {

            energy = v;
            return this;
        }

        /**
         * Meaningful presence test: an explicit 0 gives true, a missing or null value gives false.
         */
        @JsonIgnore
        public boolean hasEnergy() {
            return energy != null;
        }

        public Integer getCrystals() {
            return crystals;
        }

        public StaticGiftType setCrystals(Integer v) {

            crystals = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCrystals() {
            return crystals != null;
        }

        public Long getArtefactTypeId() {
            return artefactTypeId;
        }

        public StaticGiftType setArtefactTypeId(Long v) {

            artefactTypeId = v;
            return this;
        }

        /**
         * Same null test for artefactTypeId; a Long of 0 still counts as present.
         */
        @JsonIgnore
        public boolean hasArtefactTypeId() {
            return artefactTypeId != null;
        }

        public Integer getArtefactCounts() {
            return artefactCounts;
        }

        public StaticGiftType setArtefactCounts(Integer v) {

            artefactCounts = v;
            return this;
        }

        @JsonIgnore
        public boolean hasArtefactCounts() {
            return artefactCounts != null;
        }

        public Long getStartTime() {
            return startTime;
        }

        public StaticGiftType setStartTime(Long v) {

            startTime = v;
            return this;
        }

        /**
         * true only when startTime is non-null; this class attaches no unit or range to the value.
         */
        @JsonIgnore
        public boolean hasStartTime() {
            return startTime != null;
        }

        public Long getEndTime() {
            return endTime;
        }

        public StaticGiftType setEndTime(Long v) {

            endTime = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEndTime() {
            return endTime != null;
        }

        public Long getTimeWarpTypeId() {
            return timeWarpTypeId;
        }

        public StaticGiftType setTimeWarpTypeId(Long v) {

            timeWarpTypeId = v;
            return this;
        }

        /**
         * null test on timeWarpTypeId; a fresh gift type reports false here and on every other
         * boxed field.
         */
        @JsonIgnore
        public boolean hasTimeWarpTypeId() {
            return timeWarpTypeId != null;
        }

        /**
         * Copies all nine fields, nulls included, so an absent value stays absent in the builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            b.setEnergy(getEnergy());

            b.setCrystals(getCrystals());

            b.setArtefactTypeId(getArtefactTypeId());

            b.setArtefactCounts(getArtefactCounts());

            b.setStartTime(getStartTime());

            b.setEndTime(getEndTime());

            b.setTimeWarpTypeId(getTimeWarpTypeId());

            return b;
        }

        /**
         * Covariant setters that accept and store null for every boxed field.
         */
        public static final class Builder extends StaticGiftType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setEnergy(Integer v) {
                super.setEnergy(v);
                return this;
            }

            @Override
            public Builder setCrystals(Integer v) {
                super.setCrystals(v);
                return this;
            }

            @Override
            public Builder setArtefactTypeId(Long v) {
                super.setArtefactTypeId(v);
                return this;
            }

            @Override
            public Builder setArtefactCounts(Integer v) {
                super.setArtefactCounts(v);
                return this;
            }

            @Override
            public Builder setStartTime(Long v) {
                super.setStartTime(v);
                return this;
            }

            @Override
            public Builder setEndTime(Long v) {
                super.setEndTime(v);
                return this;
            }

            @Override
            public Builder setTimeWarpTypeId(Long v) {
                super.setTimeWarpTypeId(v);
                return this;
            }

            /**
             * New StaticGiftType carrying the builder's values, nulls kept as nulls; boxed values
             * are shared, which is harmless since Integer and Long are immutable.
             */
            @Override
            public StaticGiftType build() {
                StaticGiftType copy = new StaticGiftType();
                copy.setId(getId());
                copy.setCode(getCode());
                copy.setEnergy(getEnergy());
                copy.setCrystals(getCrystals());
                copy.setArtefactTypeId(getArtefactTypeId());
                copy.setArtefactCounts(getArtefactCounts());
                copy.setStartTime(getStartTime());
                copy.setEndTime(getEndTime());
                copy.setTimeWarpTypeId(getTimeWarpTypeId());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call: id 0 and every other field null, so only hasId returns true.
         */
        public static StaticGiftType getDefaultInstance() {
            return new StaticGiftType();
        }
        /**
         * Parses one gift type; keys missing from the input leave their boxed fields null.
         */
        public static StaticGiftType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticGiftType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Quest type record: long id, a code string, and five ints for rewards, level bounds and
     * timeout.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticQuestType {
        private long id;
        private String code;
        private int rewardEnergy;
        private int rewardExp;
        /**
         * minLevel and maxLevel are stored independently, with no check that one stays below the
         * other.
         */
        private int minLevel;
        private int maxLevel;
        private int timeout;

        /**
         * Returns the receiver.
         */
        public StaticQuestType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticQuestType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticQuestType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * The only has-method here that can return false, testing code against null.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public int getRewardEnergy() {
            return rewardEnergy;
        }

        public StaticQuestType setRewardEnergy(int v) {
            rewardEnergy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasRewardEnergy() {
            return true;
        }

        public int getRewardExp() {
            return rewardExp;
        }

        public StaticQuestType setRewardExp(int v) {
            rewardExp = v;
            return this;
        }

        /**
         * Constant true; a rewardExp of 0 cannot be told apart from an absent one.
         */
        @JsonIgnore
        public boolean hasRewardExp() {
            return true;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticQuestType setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public StaticQuestType setMaxLevel(int v) {
            maxLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMaxLevel() {
            return true;
        }

        public int getTimeout() {
            return timeout;
        }

        public StaticQuestType setTimeout(int v) {
            timeout = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeout() {
            return true;
        }

        /**
         * Copies the seven fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            b.setRewardEnergy(getRewardEnergy());

            b.setRewardExp(getRewardExp());

            b.setMinLevel(getMinLevel());

            b.setMaxLevel(getMaxLevel());

            b.setTimeout(getTimeout());

            return b;
        }

        /**
         * Covariant setters for the seven quest type fields.
         */
        public static final class Builder extends StaticQuestType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setRewardEnergy(int v) {
                super.setRewardEnergy(v);
                return this;
            }

            @Override
            public Builder setRewardExp(int v) {
                super.setRewardExp(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setMaxLevel(int v) {
                super.setMaxLevel(v);
                return this;
            }

            @Override
            public Builder setTimeout(int v) {
                super.setTimeout(v);
                return this;
            }

            /**
             * New StaticQuestType with the builder's seven values.
             */
            @Override
            public StaticQuestType build() {
                StaticQuestType copy = new StaticQuestType();
                copy.setId(getId());
                copy.setCode(getCode());
                copy.setRewardEnergy(getRewardEnergy());
                copy.setRewardExp(getRewardExp());
                copy.setMinLevel(getMinLevel());
                copy.setMaxLevel(getMaxLevel());
                copy.setTimeout(getTimeout());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call with code null and numbers 0.
         */
        public static StaticQuestType getDefaultInstance() {
            return new StaticQuestType();
        }
        /**
         * Parses one quest type; IOException is wrapped in RuntimeException.
         */
        public static StaticQuestType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticQuestType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Quest goal type record: long id and questTypeId, a code string, and an int amount.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticQuestGoalType {
        private long id;
        private String code;
        private long questTypeId;
        private int amount;

        /**
         * Returns this record.
         */
        public StaticQuestGoalType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticQuestGoalType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getCode() {
            return code;
        }

        public StaticQuestGoalType setCode(String v) {

            code = v;
            return this;
        }

        /**
         * null test on code; false for a fresh goal type.
         */
        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public long getQuestTypeId() {
            return questTypeId;
        }

        public StaticQuestGoalType setQuestTypeId(long v) {
            questTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasQuestTypeId() {
            return true;
        }

        public int getAmount() {
            return amount;
        }

        public StaticQuestGoalType setAmount(int v) {
            amount = v;
            return this;
        }

        /**
         * Constant true; amount 0 reads the same as a missing amount.
         */
        @JsonIgnore
        public boolean hasAmount() {
            return true;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setCode(getCode());

            b.setQuestTypeId(getQuestTypeId());

            b.setAmount(getAmount());

            return b;
        }

        /**
         * Covariant setters for the four goal fields.
         */
        public static final class Builder extends StaticQuestGoalType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setQuestTypeId(long v) {
                super.setQuestTypeId(v);
                return this;
            }

            @Override
            public Builder setAmount(int v) {
                super.setAmount(v);
                return this;
            }

            /**
             * New StaticQuestGoalType with the builder's four values.
             */
            @Override
            public StaticQuestGoalType build() {
                StaticQuestGoalType copy = new StaticQuestGoalType();
                copy.setId(getId());
                copy.setCode(getCode());
                copy.setQuestTypeId(getQuestTypeId());
                copy.setAmount(getAmount());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call with code null and numbers 0.
         */
        public static StaticQuestGoalType getDefaultInstance() {
            return new StaticQuestGoalType();
        }
        /**
         * Parses one quest goal type; failures come back unchecked.
         */
        public static StaticQuestGoalType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticQuestGoalType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * All-primitive shield type record: long id and ints price, timeout and timeAction; every
     * has-method returns true.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticShieldType {
        private long id;
        private int price;
        private int timeout;
        private int timeAction;

        /**
         * Returns the receiver.
         */
        public StaticShieldType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticShieldType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the long id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public int getPrice() {
            return price;
        }

        public StaticShieldType setPrice(int v) {
            price = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPrice() {
            return true;
        }

        public int getTimeout() {
            return timeout;
        }

        public StaticShieldType setTimeout(int v) {
            timeout = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeout() {
            return true;
        }

        public int getTimeAction() {
            return timeAction;
        }

        public StaticShieldType setTimeAction(int v) {
            timeAction = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeAction() {
            // Constant true; timeAction 0 cannot be told apart from an absent key.
            return true;
        }

        /**
         * Copies the four primitives into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setPrice(getPrice());

            b.setTimeout(getTimeout());

            b.setTimeAction(getTimeAction());

            return b;
        }

        /**
         * Covariant setters for the four shield fields.
         */
        public static final class Builder extends StaticShieldType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setPrice(int v) {
                super.setPrice(v);
                return this;
            }

            @Override
            public Builder setTimeout(int v) {
                super.setTimeout(v);
                return this;
            }

            @Override
            public Builder setTimeAction(int v) {
                super.setTimeAction(v);
                return this;
            }

            /**
             * New StaticShieldType with the builder's four values.
             */
            @Override
            public StaticShieldType build() {
                StaticShieldType copy = new StaticShieldType();
                copy.setId(getId());
                copy.setPrice(getPrice());
                copy.setTimeout(getTimeout());
                copy.setTimeAction(getTimeAction());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call, every field 0.
         */
        public static StaticShieldType getDefaultInstance() {
            return new StaticShieldType();
        }
        /**
         * Parses one shield type; IOException is rethrown as RuntimeException.
         */
        public static StaticShieldType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticShieldType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Item type record: long id, strings name, description and code, a float value, and ints
     * duration, minLevel and price.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticItemType {
        private long id;
        private String name;
        private String description;
        private String code;
        /**
         * float, so decimals from JSON are narrowed to single precision, just as in
         * StaticArtefactType.
         */
        private float value;
        private int duration;
        private int minLevel;
        private int price;

        /**
         * Returns this record.
         */
        public StaticItemType build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticItemType setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return name;
        }

        public StaticItemType setName(String v) {

            name = v;
            return this;
        }

        /**
         * null test on name; description and code follow the same rule.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getDescription() {
            return description;
        }

        public StaticItemType setDescription(String v) {

            description = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public String getCode() {
            return code;
        }

        public StaticItemType setCode(String v) {

            code = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public float getValue() {
            return value;
        }

        public StaticItemType setValue(float v) {
            value = v;
            return this;
        }

        @JsonIgnore
        public boolean hasValue() {
            // Constant true; 0.0f and an absent value read the same.
            return true;
        }

        public int getDuration() {
            return duration;
        }

        public StaticItemType setDuration(int v) {
            duration = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDuration() {
            return true;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public StaticItemType setMinLevel(int v) {
            minLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMinLevel() {
            return true;
        }

        public int getPrice() {
            return price;
        }

        public StaticItemType setPrice(int v) {
            price = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPrice() {
            return true;
        }

        /**
         * Copies the eight fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setName(getName());

            b.setDescription(getDescription());

            b.setCode(getCode());

            b.setValue(getValue());

            b.setDuration(getDuration());

            b.setMinLevel(getMinLevel());

            b.setPrice(getPrice());

            return b;
        }

        /**
         * Covariant setters for the eight item type fields.
         */
        public static final class Builder extends StaticItemType {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setDescription(String v) {
                super.setDescription(v);
                return this;
            }

            @Override
            public Builder setCode(String v) {
                super.setCode(v);
                return this;
            }

            @Override
            public Builder setValue(float v) {
                super.setValue(v);
                return this;
            }

            @Override
            public Builder setDuration(int v) {
                super.setDuration(v);
                return this;
            }

            @Override
            public Builder setMinLevel(int v) {
                super.setMinLevel(v);
                return this;
            }

            @Override
            public Builder setPrice(int v) {
                super.setPrice(v);
                return this;
            }

            /**
             * New StaticItemType with the builder's eight values.
             */
            @Override
            public StaticItemType build() {
                StaticItemType copy = new StaticItemType();
                copy.setId(getId());
                copy.setName(getName());
                copy.setDescription(getDescription());
                copy.setCode(getCode());
                copy.setValue(getValue());
                copy.setDuration(getDuration());
                copy.setMinLevel(getMinLevel());
                copy.setPrice(getPrice());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New record per call: strings null, numbers 0.
         */
        public static StaticItemType getDefaultInstance() {
            return new StaticItemType();
        }
        /**
         * Parses one item type; failures surface as RuntimeException.
         */
        public static StaticItemType parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticItemType.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * World-wide settings object with two ints and no id; StaticContent holds one of these
     * directly rather than in a list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticWorldConfig {
        private int needGuardedGates;
        private int needCapturedGate;

        /**
         * Returns the receiver; StaticContent.Builder.build copies it through toBuilder().build()
         * instead.
         */
        public StaticWorldConfig build() {
            return this;
        }

        public int getNeedGuardedGates() {
            return needGuardedGates;
        }

        public StaticWorldConfig setNeedGuardedGates(int v) {
            needGuardedGates = v;
            return this;
        }

        /**
         * Constant true; needGuardedGates 0 reads the same as an absent key.
         */
        @JsonIgnore
        public boolean hasNeedGuardedGates() {
            return true;
        }

        public int getNeedCapturedGate() {
            return needCapturedGate;
        }

        public StaticWorldConfig setNeedCapturedGate(int v) {
            needCapturedGate = v;
            return this;
        }

        /**
         * Constant true for needCapturedGate as well.
         */
        @JsonIgnore
        public boolean hasNeedCapturedGate() {
            return true;
        }

        /**
         * Copies both ints into a new Builder; this is the step StaticContent.Builder.build uses
         * to detach the config.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setNeedGuardedGates(getNeedGuardedGates());

            b.setNeedCapturedGate(getNeedCapturedGate());

            return b;
        }

        /**
         * Covariant setters for the two config fields.
         */
        public static final class Builder extends StaticWorldConfig {

            @Override
            public Builder setNeedGuardedGates(int v) {
                super.setNeedGuardedGates(v);
                return this;
            }

            @Override
            public Builder setNeedCapturedGate(int v) {
                super.setNeedCapturedGate(v);
                return this;
            }

            /**
             * New StaticWorldConfig with the builder's two values.
             */
            @Override
            public StaticWorldConfig build() {
                StaticWorldConfig copy = new StaticWorldConfig();
                copy.setNeedGuardedGates(getNeedGuardedGates());
                copy.setNeedCapturedGate(getNeedCapturedGate());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New config per call with both fields 0.
         */
        public static StaticWorldConfig getDefaultInstance() {
            return new StaticWorldConfig();
        }
        /**
         * Parses a config object on its own; IOException is wrapped in RuntimeException.
         */
        public static StaticWorldConfig parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticWorldConfig.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Skin record mixing primitive and boxed fields: long id and int priceCrystal always count as
     * present, while pricePoint and fractionId are boxed and may be null; tag is a string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StaticSkin {
        private long id;
        private String tag;
        private int priceCrystal;
        /**
         * Boxed, so a skin without the key keeps null here, while priceCrystal beside it falls
         * back to 0.
         */
        private Integer pricePoint;
        private Long fractionId;

        /**
         * Returns this record.
         */
        public StaticSkin build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public StaticSkin setId(long v) {
            id = v;
            return this;
        }

        /**
         * Constant true for the primitive id.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getTag() {
            return tag;
        }

        public StaticSkin setTag(String v) {

            tag = v;
            return this;
        }

        /**
         * null test on tag; false for a fresh skin.
         */
        @JsonIgnore
        public boolean hasTag() {
            return tag != null;
        }

        public int getPriceCrystal() {
            return priceCrystal;
        }

        public StaticSkin setPriceCrystal(int v) {
            priceCrystal = v;
            return this;
        }

        /**
         * Constant true; priceCrystal 0 cannot be told apart from a missing key.
         */
        @JsonIgnore
        public boolean hasPriceCrystal() {
            return true;
        }

        /**
         * Returns Integer, possibly null; unboxing a null result into an int throws
         * NullPointerException, so hasPricePoint is the check to make first.
         */
        public Integer getPricePoint() {
            return pricePoint;
        }

        public StaticSkin setPricePoint(Integer v) {

            pricePoint = v;
            return this;
        }

        /**
         * Meaningful presence test: an explicit 0 gives true, null gives false.
         */
        @JsonIgnore
        public boolean hasPricePoint() {
            return pricePoint != null;
        }

        public Long getFractionId() {
            return fractionId;
        }

        public StaticSkin setFractionId(Long v) {

            fractionId = v;
            return this;
        }

        /**
         * null test on fractionId; a Long of 0 still counts as present.
         */
        @JsonIgnore
        public boolean hasFractionId() {
            return fractionId != null;
        }

        /**
         * Copies the five fields, nulls included, into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            b.setId(getId());

            b.setTag(getTag());

            b.setPriceCrystal(getPriceCrystal());

            b.setPricePoint(getPricePoint());

            b.setFractionId(getFractionId());

            return b;
        }

        /**
         * Covariant setters for the five skin fields; the boxed ones accept null.
         */
        public static final class Builder extends StaticSkin {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setTag(String v) {
                super.setTag(v);
                return this;
            }

            @Override
            public Builder setPriceCrystal(int v) {
                super.setPriceCrystal(v);
                return this;
            }

            @Override
            public Builder setPricePoint(Integer v) {
                super.setPricePoint(v);
                return this;
            }

            @Override
            public Builder setFractionId(Long v) {
                super.setFractionId(v);
                return this;
            }

            /**
             * New StaticSkin with the builder's values; null boxed fields stay null in the copy.
             */
            @Override
            public StaticSkin build() {
                StaticSkin copy = new StaticSkin();
                copy.setId(getId());
                copy.setTag(getTag());
                copy.setPriceCrystal(getPriceCrystal());
                copy.setPricePoint(getPricePoint());
                copy.setFractionId(getFractionId());
                return copy;
            }

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New skin per call: id and priceCrystal 0, tag, pricePoint and fractionId null.
         */
        public static StaticSkin getDefaultInstance() {
            return new StaticSkin();
        }
        /**
         * Parses one skin; missing boxed keys stay null and IOException is rethrown as
         * RuntimeException.
         */
        public static StaticSkin parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, StaticSkin.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
