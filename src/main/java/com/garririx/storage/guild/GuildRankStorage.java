/*
 * Holds the guild rank records given to parse and answers lookups over them by guild, rank number,
 * id and score, each by a linear scan of the whole list. getNextGuildRank builds on
 * getRanksByGuildId, and getModif formats a rank's modifier by task type code.
 */
package com.garririx.storage.guild;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import packet.Static;

public class GuildRankStorage implements DataStorage<Static.StaticGuildRank> {

    /**
     * Set only by parse; every lookup reads it, so parse must run first.
     */
    private List<Static.StaticGuildRank> ranks;

    public void parse(List<Static.StaticGuildRank> value) {this.ranks = value;}

    /**
     * Builds a new list, so the caller may sort it without reordering the stored ranks; empty when
     * the guild has none.
     */
    public List<Static.StaticGuildRank> getRanksByGuildId(long guildId){
        List<Static.StaticGuildRank> list = new ArrayList<Static.StaticGuildRank>();
        for (Static.StaticGuildRank rank : ranks) {
            if (rank.getGuildId() == guildId){
                list.add(rank);
            }
        }
        return list;
    }

    /**
     * Returns the lowest rank strictly above the given one, e.g. ranks 1, 2, 4 and rank 2 give the
     * rank-4 record; null when none is higher.
     */
    public Static.StaticGuildRank getNextGuildRank(long guildId, int rank){
        List<Static.StaticGuildRank> list = getRanksByGuildId(guildId);
        Collections.sort(list, new Comparator<Static.StaticGuildRank>() {
            @Override
            public int compare(Static.StaticGuildRank o1, Static.StaticGuildRank o2) {
                if (o1.getRank() < o2.getRank()) return -1;
                if (o1.getRank() > o2.getRank()) return 1;
                return 0;
            }
        });
        for (Static.StaticGuildRank r : list) {
            if (rank < r.getRank()) return r;
        }

        return null;
    }

    public Static.StaticGuildRank getRank(long guildId, int rank){
        for (Static.StaticGuildRank r : ranks) {
            if(r.getGuildId() == guildId && r.getRank() == rank) return r;
        }
        return null;
    }

    public Static.StaticGuildRank get(long id){
        for (Static.StaticGuildRank r : ranks) {
            if (r.getId() == id) return r;
        }
        return null;
    }

    /**
     * Keeps the largest requirement not above score; the strict comparison leaves the earlier of
     * equal ones. Requirements 0, 50, 100 and score 70 give the 50 rank; null if all exceed score.
     */
    public Static.StaticGuildRank getRankByScore(long guildId, int score){
        Static.StaticGuildRank result = null;
        for (Static.StaticGuildRank r : ranks) {
            if (r.getGuildId() == guildId && r.getRequiredNumScoreTask() <= score){
                if (result == null || result.getRequiredNumScoreTask() < r.getRequiredNumScoreTask()) result = r;
            }
        }
        return result;
    }


    /**
     * Modifier 3 gives "-7 мин" for mine and hunting, "+3 эн" for invade and defence, "3 ч" for
     * devastation, and an empty string otherwise.
     */
    public String getModif(TaskTypeData taskType, Static.StaticGuildRank rank) {
        int modifier = rank.getModifier();

        switch (taskType.data.getCode()) {
            case TaskTypeData.MINE_CODE:        return "-" + (10 - modifier) + " мин";
            case TaskTypeData.HUNTING_CODE:     return "-" + (10 - modifier) + " мин";
            case TaskTypeData.INVADE_CODE:      return "+" + modifier + " эн";
            case TaskTypeData.DEFENCE_CODE:     return "+" + modifier + " эн";
            case TaskTypeData.DEVASTATION_CODE: return modifier + " ч";
            default: return "";
        }
    }

}
