/*
 * Holds the quest goal type records handed to parse and answers lookups over them by linear scans
 * of that list. Goals are matched to quest types through each goal's quest type id, and
 * composeQuestListByGoalType uses that to index quest types by goal code. parse must run before
 * any other method, since the list starts null.
 */
package com.garririx.storage.quest;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class QuestGoalTypeStorage implements DataStorage<Static.StaticQuestGoalType> {
    public static final String KILL_AVATAR = "kill_avatar";
    public static final String MINE = "mine";
    public static final String DEFENCE = "defence";
    public static final String INVADE = "invide";
    public static final String DEVASTATION = "devastation";
    public static final String TREASURE_MAP = "treasure_map";
    public static final String TREASURE = "treasure";
    private List<Static.StaticQuestGoalType> goalTypes;

    @Override
    public void parse(List<Static.StaticQuestGoalType> value) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show up here.
        goalTypes = value;
    }

    /**
     * Keys each quest type by the code of its first matching goal. If two quest types share that
     * code, the later one overwrites the earlier. A quest type with no goals makes Array.first()
     * throw IllegalStateException.
     */
    public ObjectMap<String, Static.StaticQuestType> composeQuestListByGoalType(Array<Static.StaticQuestType> questTypes) {
        ObjectMap<String, Static.StaticQuestType> result = new ObjectMap<>();
        for (Static.StaticQuestType qt : questTypes) {
            Array<Static.StaticQuestGoalType> goals = getGoalsByQuestTypeId(qt.getId());
            result.put(goals.first().getCode(), qt);
        }
        return result;
    }

    /**
     * Returns a new array, empty when no goal matches, in the stored list's order, which decides
     * what composeQuestListByGoalType calls "first".
     */
    public Array<Static.StaticQuestGoalType> getGoalsByQuestTypeId(long questTypeId) {
        Array<Static.StaticQuestGoalType> result = new Array<>();
        for (Static.StaticQuestGoalType qgt : goalTypes) {
            if (qgt.getQuestTypeId() == questTypeId) {
                result.add(qgt);
            }
        }
        return result;
    }

    public Static.StaticQuestGoalType get(long id) {
        for (Static.StaticQuestGoalType qgt : goalTypes) {
            if (qgt.getId() == id) {
                return qgt;
            }
        }
        return null;
    }

    public List<Static.StaticQuestGoalType> getAll() {
        return goalTypes;
    }
}
