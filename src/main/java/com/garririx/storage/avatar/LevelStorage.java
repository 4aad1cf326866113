/*
 * Keeps the static level table from parse and answers lookups by level number, by accumulated
 * experience, and for experience left until the next level.
 */
package com.garririx.storage.avatar;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class LevelStorage implements DataStorage<Static.StaticLevel> {
    private List<Static.StaticLevel> levels;

    @Override
    public void parse(List<Static.StaticLevel> value) {
        levels = value;
    }

    public Static.StaticLevel getLevel(int level) {
        for (Static.StaticLevel b : levels) {
            if (b.getLevel() == level) {
                return b;
            }
        }
        return null;
    }

    /**
     * Subtracts the current exp from the next level's threshold, e.g. level 3 with exp 250 and
     * level 4 at 400 gives 150; returns 0 when there is no next level.
     */
    public int getExpNextLevel(int level, int exp) {
        Static.StaticLevel lvl = getLevel(level + 1);
        return lvl != null ? (int) (lvl.getExp() - exp) : 0;
    }

    /**
     * Keeps the last level whose threshold exp has been reached and stops at the first one not
     * reached, so the table must be in rising exp order; exp below the first threshold returns
     * null.
     */
    public Static.StaticLevel getLevelByExp(long exp) {
        Static.StaticLevel result = null;
        for (Static.StaticLevel l : levels) {
            if (exp < l.getExp()) {
                break;
            }
            result = l;
        }
        return result;
    }

    public List<Static.StaticLevel> getAll() {
        return levels;
    }
}
