/*
 * One goal of an avatar quest; it turns the stored type id and planet id into static data and
 * localized text. The goal type and planet are looked up in Storage on first use and cached, and a
 * lookup that returns null is retried on the next call. description and pveInfo switch on the goal
 * type's code and read the model's selected avatar to find the opposing faction. They colour the
 * goal name and planet name with faction colours through StringUtils.mark before formatting an
 * I18NBundle message.
 */
package com.garririx.domain.avatar;

import com.badlogic.gdx.utils.I18NBundle;
import com.garririx.domain.Model;
import com.garririx.game.utils.StringUtils;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class AvatarQuestGoal {

    public long id;
    public long goalTypeId;
    public long questId;
    public long planetId;
    public int count;
    public long point;
    public String name;

    private Static.StaticQuestGoalType questGoalType;
    private PlanetData planet;

    public Static.StaticQuestGoalType getQuestGoalType(){
        if(questGoalType == null)
            questGoalType = Storage.getInstance().questGoalTypes.get(goalTypeId);
        return questGoalType;
    }

    public PlanetData getPlanet(){
        if(planet == null)
            planet = Storage.getInstance().planet.get(planetId);
        return planet;
    }

    /**
     * The goal stays open while count is below the amount set by its type; a type with amount 3
     * and a count of 3 is done.
     */
    public boolean notCompleted() {
        return count < getQuestGoalType().getAmount();
    }

    /**
     * Each known code formats its own message key with the type's amount. Unknown codes fall
     * through to an empty string, and the code invide formats the window.quest.goal.invade key.
     */
    public String description(I18NBundle lang){
        int amount = getQuestGoalType().getAmount();

        switch (getQuestGoalType().getCode()){
            case "kill_avatar":
                Storage storage = Storage.getInstance();
                AvatarData avatar = Model.getInstance().player.selectedAvatar;
                Static.StaticFaction opposite = storage.faction.getOpposite(avatar.fractionId);
                // The goal name is coloured with the colour of the faction opposite the selected
                // avatar's.
                String markedName = StringUtils.mark(name, storage.faction.getColor(opposite.getId()));

                // Without a planet, the planet part is an empty string; with one, its name is
                // coloured only when the planet belongs to a faction.
                PlanetData planet = getPlanet();
                String markedPlanetName = "";
                if(planet != null) {
                    markedPlanetName = getPlanet().name;
                    if (planet.hasFraction()) {
                        markedPlanetName = StringUtils.mark(markedPlanetName, storage.faction.getColor(planet.factionId));
                    }
                }

                return lang.format("window.quest.goal.kill_avatar", markedName, markedPlanetName, amount);
            case "mine":
                return lang.format("window.quest.goal.mine", amount);
            case "defence":
                return lang.format("window.quest.goal.defence", amount);
            case "invide":
                return lang.format("window.quest.goal.invade", amount);
            case "treasure":
                return lang.format("window.quest.goal.treasure", amount);
            case "devastation":
                return lang.format("window.quest.goal.devastation", amount);
            case "treasure_map":
                return lang.format("window.quest.goal.treasure_map", amount);
        }
        return "";
    }

    /**
     * Extra text for goals tied to a planet. Kill, mine, treasure and devastation goals give an
     * empty string, as does any goal whose planet is not found. The opposing faction is resolved
     * before the switch, so a selected avatar must be set for every code.
     */
    public String pveInfo(I18NBundle lang){
        PlanetData planet = getPlanet();
        Storage storage = Storage.getInstance();
        AvatarData avatar = Model.getInstance().player.selectedAvatar;
        Static.StaticFaction opposite = storage.faction.getOpposite(avatar.fractionId);

        switch (getQuestGoalType().getCode()){
            case "kill_avatar":
            case "mine":
            case "treasure":
            case "devastation":
                return "";
            // defence and invide share the defence.pve message key.
            case "defence":
            case "invide":
                if(planet == null) return "";
                String markedName = StringUtils.mark(name, storage.faction.getColor(opposite.getId()));
                String markedPlanetName = planet.name;
                if(planet.hasFraction()){
                    markedPlanetName = StringUtils.mark(markedPlanetName, storage.faction.getColor(planet.factionId));
                }
                return lang.format("window.quest.goal.defence.pve", markedName, markedPlanetName);
            // Uses the same name and planet colouring as above, formatted with the
            // treasure_map.pve key.
            case "treasure_map":
                if(planet == null) return "";
                String markedPlanetNameT = planet.name;
                if(planet.hasFraction()){
                    markedPlanetNameT = StringUtils.mark(markedPlanetNameT, storage.faction.getColor(planet.factionId));
                }
                String markedNameT = StringUtils.mark(name, storage.faction.getColor(opposite.getId()));
                return lang.format("window.quest.goal.treasure_map.pve", markedNameT, markedPlanetNameT);
        }
        return "";
    }

}
