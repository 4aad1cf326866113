/*
 * Wraps a task type record in data and offers checks comparing its code with the string constants,
 * used by getModif and by the planet availability rules.
 */
package com.garririx.storage.guild;

import packet.Static;

public class TaskTypeData {


    public static final String MINE_CODE = "mine";
    public static final String HUNTING_CODE = "hunting";
    public static final String DEFENCE_CODE = "defense";
    public static final String INVADE_CODE = "invade";
    public static final String DEVASTATION_CODE = "devastation";
    public static final String TREASURE_HUNTER_CODE = "treasure_hunter";

    /**
     * Must be set before any check runs; TaskTypeStorage.parse fills it.
     */
    public Static.StaticTaskType data;


    public boolean isMine(){
        return MINE_CODE.equals(data.getCode());
    }

    public boolean isDevastation(){
        return DEVASTATION_CODE.equals(data.getCode());
    }

    public boolean isDefence(){
        return DEFENCE_CODE.equals(data.getCode());
    }

    public boolean isInvade(){
        return INVADE_CODE.equals(data.getCode());
    }

    public boolean isTreasureHunter(){
        return HUNTING_CODE.equals(data.getCode());
    }


}
