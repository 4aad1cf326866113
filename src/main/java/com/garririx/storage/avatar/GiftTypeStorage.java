/*
 * Keeps the static gift type list handed to parse by reference, finds an entry by id with a linear
 * scan that returns the first match or null, and getAll returns that same list.
 */
package com.garririx.storage.avatar;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class GiftTypeStorage implements DataStorage<Static.StaticGiftType> {
    private List<Static.StaticGiftType> giftTypes;

    @Override
    public void parse(List<Static.StaticGiftType> value) {
        giftTypes = value;
    }

    public Static.StaticGiftType get(long id) {
        for (Static.StaticGiftType gt : giftTypes) {
            if (gt.getId() == id) {
                return gt;
            }
        }
        return null;
    }

    public List<Static.StaticGiftType> getAll() {
        return giftTypes;
    }
}
