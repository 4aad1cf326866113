/*
 * Keeps a copy of the item type records sorted by ascending id and looks them up one by one. parse
 * must run before get or getAll.
 */
package com.garririx.storage.shield;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import packet.Static;

public class ItemTypeStorage implements DataStorage<Static.StaticItemType> {
    private List<Static.StaticItemType> itemTypes;

    @Override
    public void parse(List<Static.StaticItemType> value) {
        // Copies the list so that sorting leaves the caller's list unchanged.
        itemTypes = new ArrayList<>(value);
        // get still scans linearly; the sort only fixes the order that getAll returns.
        Collections.sort(itemTypes, new Comparator<Static.StaticItemType>() {
            @Override
            public int compare(Static.StaticItemType o1, Static.StaticItemType o2) {
                return Long.compare(o1.getId(), o2.getId());
            }
        });
    }

    public Static.StaticItemType get(long id) {
        for (Static.StaticItemType ut : itemTypes) {
            if (ut.getId() == id) return ut;
        }
        return null;
    }

    public List<Static.StaticItemType> getAll() {
        return itemTypes;
    }
}
