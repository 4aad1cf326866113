/*
 * Keeps the static building type list handed to parse by reference and finds a type by id with a
 * linear scan that returns the first match or null. The string constants are fixed code values
 * that other code compares against a type's code, as BuildingStorage.getNumBuilding does with its
 * code argument.
 */
package com.garririx.storage.building;

import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class BuildingTypeStorage implements DataStorage<Static.StaticBuildingType> {
    /**
     * These codes are never checked against the parsed list, so each must match a server code
     * exactly.
     */
    public static final String CITADEL = "citadel";
    public static final String BARRACK = "barrack";
    public static final String WORKSHOP = "workshop";
    public static final String PORTAL = "portal";
    public static final String GATE = "gate";
    public static final String MINE = "mine";

    private List<Static.StaticBuildingType> buildingTypes;

    @Override
    public void parse(List<Static.StaticBuildingType> value) {
        buildingTypes = value;
    }

    public Static.StaticBuildingType get(long id) {
        for (Static.StaticBuildingType bt : buildingTypes) {
            if (bt.getId() == id) {
                return bt;
            }
        }
        return null;
    }

    public List<Static.StaticBuildingType> getAll() {
        return buildingTypes;
    }
}
