/*
 * Quest held by an avatar, with its goals and time window. isActive measures the remaining time
 * against the model's server clock. The static quest type is fetched from Storage on first request
 * and then cached.
 */
package com.garririx.domain.avatar;

import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.storage.Storage;

import packet.Static;

public class AvatarQuest {

    public long id;
    public long questTypeId;
    public long avatarId;
    public long startTime;
    public long endTime;

    public Array<AvatarQuestGoal> goals = new Array<AvatarQuestGoal>();

    public boolean completed;
    public boolean reward;
    public boolean goalUpdated = false;

    private Static.StaticQuestType questType;

    /**
     * Clamps to 0 once endTime has passed, so isActive turns false from that moment.
     */
    public long getLeftTime(long serverTime){
        long leftTime = endTime - serverTime;
        return leftTime < 0 ? 0 : leftTime;
    }

    public Static.StaticQuestType getQuestType(){
        if(questType == null)
            questType = Storage.getInstance().questTypes.get(questTypeId);
        return questType;
    }


    public boolean isActive() {
        return getLeftTime(Model.getInstance().getServerTime()) > 0;
    }
}
