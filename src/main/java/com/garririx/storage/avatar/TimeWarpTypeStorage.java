/*
 * Keeps the static time warp type list handed to parse by reference and looks entries up by code
 * or by id, each a linear scan that returns the first match or null.
 */
package com.garririx.storage.avatar;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class TimeWarpTypeStorage implements DataStorage<Static.StaticTimeWarpType> {
    /**
     * Code values intended for lookup through get(String).
     */
    public static final String ACCELERATION = "acceleration";
    public static final String DECELERATION = "deceleration";

    private List<Static.StaticTimeWarpType> types;

    @Override
    public void parse(List<Static.StaticTimeWarpType> value) {
        types = value;
    }

    /**
     * equals is called on each entry's code, so a null argument simply matches no entry.
     */
    public Static.StaticTimeWarpType get(String code) {
        for (Static.StaticTimeWarpType twt : types) {
            if (twt.getCode().equals(code)) {
                return twt;
            }
        }
        return null;
    }

    public Static.StaticTimeWarpType get(long id) {
        for (Static.StaticTimeWarpType twt : types) {
            if (twt.getId() == id) {
                return twt;
            }
        }
        return null;
    }

    public List<Static.StaticTimeWarpType> getAll() {
        return types;
    }
}
