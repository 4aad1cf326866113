/*
 * Keeps the static daily bonus list handed to parse by reference, finds an entry by id with a
 * linear scan that returns the first match or null, and getAll returns that same list.
 */
package com.garririx.storage.avatar;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class DailyBonusStorage implements DataStorage<Static.StaticDailyBonus> {
    private List<Static.StaticDailyBonus> bonuses;

    @Override
    public void parse(List<Static.StaticDailyBonus> value) {
        bonuses = value;
    }

    public Static.StaticDailyBonus get(long id) {
        for (Static.StaticDailyBonus db : bonuses) {
            if (db.getId() == id) {
                return db;
            }
        }
        return null;
    }

    public List<Static.StaticDailyBonus> getAll() {
        return bonuses;
    }
}
