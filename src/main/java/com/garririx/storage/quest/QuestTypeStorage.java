/*
 * Holds the quest type records given to parse and filters them by avatar level with linear scans.
 * parse must run first, since the list starts null.
 */
package com.garririx.storage.quest;

import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class QuestTypeStorage implements DataStorage<Static.StaticQuestType> {
    private List<Static.StaticQuestType> questTypes;

    @Override
    public void parse(List<Static.StaticQuestType> value) {
        questTypes = value;
    }

    public Static.StaticQuestType get(long id) {
        for (Static.StaticQuestType qt : questTypes) {
            if (qt.getId() == id) return qt;
        }
        return null;
    }

    public Array<Static.StaticQuestType> getAvailable(AvatarData avatar) {
        Array<Static.StaticQuestType> result = new Array<>();
        for (Static.StaticQuestType qt : questTypes) {
            // A max level of 0 means no upper bound. For example, level 12 with min 10 and max 0
            // passes, and level 12 with min 10 and max 11 fails.
            if (avatar.level >= qt.getMinLevel() && (avatar.level <= qt.getMaxLevel() || qt.getMaxLevel() == 0)) {
                result.add(qt);
            }
        }
        return result;
    }

    public List<Static.StaticQuestType> getAll() {
        return questTypes;
    }
}
