/*
 * Keeps the static exchanger position list handed to parse by reference, finds an entry by id with
 * a linear scan that returns the first match or null, and getAll returns that list.
 */
package com.garririx.storage.bank;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class ExchangerStorage implements DataStorage<Static.StaticExchangerPosition> {
    private List<Static.StaticExchangerPosition> positions;

    @Override
    public void parse(List<Static.StaticExchangerPosition> value) {
        positions = value;
    }

    public Static.StaticExchangerPosition get(long id) {
        for (Static.StaticExchangerPosition p : positions) {
            if (p.getId() == id) {
                return p;
            }
        }
        return null;
    }

    public List<Static.StaticExchangerPosition> getAll() {
        return positions;
    }
}
