/*
 * Keeps the static bank position list handed to parse by reference and finds positions by id with
 * a linear scan that returns the first match or null.
 */
package com.garririx.storage.bank;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class BankStorage implements DataStorage<Static.StaticBankPosition> {
    /**
     * Integer type values 1 to 3 offered to other code; no lookup in this class reads them.
     */
    public static final int CRYSTAL_TYPE = 1;
    public static final int ENERGY_TYPE = 2;
    public static final int POINT_TYPE = 3;

    private List<Static.StaticBankPosition> positions;

    @Override
    public void parse(List<Static.StaticBankPosition> value) {
        positions = value;
    }

    public Static.StaticBankPosition get(long id) {
        for (Static.StaticBankPosition p : positions) {
            if (p.getId() == id) {
                return p;
            }
        }
        return null;
    }

    public List<Static.StaticBankPosition> getAll() {
        return positions;
    }
}
