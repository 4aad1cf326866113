/*
 * Keeps the guild records from parse, finds a guild by id or task type id with linear scans that
 * return the first match or null, and computes entry prices and rank frame numbers.
 */
package com.garririx.storage.guild;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class GuildStorage implements DataStorage<Static.StaticGuild> {

    private List<Static.StaticGuild> guilds;

    public void parse(List<Static.StaticGuild> value) {guilds = value;}

    /**
     * Levels below the minimum count as the minimum: cost 10, minLevel 5 and level 7 give 30,
     * while level 3 gives 10.
     */
    public int calcEntryPrice(Static.StaticGuild guild, int level){
        if(level < guild.getMinLevel()){
            level = guild.getMinLevel();
        }
        return  guild.getEntryPriceEnergy() * (level + 1 - guild.getMinLevel());
    }

    public Static.StaticGuild getGuildByTaskId(long taskId){
        for (Static.StaticGuild guild : guilds) {
            if (guild.getTaskTypeId() == taskId) return guild;
        }
        return null;
    }

    public Static.StaticGuild getGuild(long id){
        for (Static.StaticGuild guild : guilds) {
            if (guild.getId() == id) return guild;
        }
        return null;
    }

    /**
     * Guild 2 with rank 1 gives 10 - 5 = 5, and rank 5 gives 9.
     */
    public static int getGuildRankFrame(Static.StaticGuildRank rank) {
        return (int) rank.getGuildId() * 5 - (6 - rank.getRank());
    }

    public List<Static.StaticGuild> getAll(){
        return guilds;
    }
}
