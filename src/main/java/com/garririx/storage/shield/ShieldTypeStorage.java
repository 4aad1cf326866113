/*
 * Keeps a copy of the shield type records ordered by their action time and finds them by id with a
 * linear scan. parse must run before get or getAll.
 */
package com.garririx.storage.shield;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import packet.Static;

public class ShieldTypeStorage implements DataStorage<Static.StaticShieldType> {
    private List<Static.StaticShieldType> shieldTypes;

    @Override
    public void parse(List<Static.StaticShieldType> value) {
        shieldTypes = new ArrayList<>(value);
        // Sorts ascending by time action, so getAll lists the shortest first. Collections.sort is
        // stable, so equal times keep their input order.
        Collections.sort(shieldTypes, new Comparator<Static.StaticShieldType>() {
            @Override
            public int compare(Static.StaticShieldType o1, Static.StaticShieldType o2) {
                return o1.getTimeAction() - o2.getTimeAction();
            }
        });
    }

    public Static.StaticShieldType get(long id) {
        // Scans in time order, not id order, so the first entry with a matching id wins.
        for (Static.StaticShieldType ut : shieldTypes) {
            if (ut.getId() == id) return ut;
        }
        return null;
    }

    public List<Static.StaticShieldType> getAll() {
        return shieldTypes;
    }
}
