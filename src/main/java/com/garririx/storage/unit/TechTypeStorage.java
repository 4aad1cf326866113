/*
 * Holds the unit tech records given to parse and filters them by unit type with linear scans.
 * UnitTypeStorage.calcFullParameters looks techs up here by id, so this storage must be parsed
 * before that call.
 */
package com.garririx.storage.unit;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.List;

import packet.Static;

public class TechTypeStorage implements DataStorage<Static.StaticUnitTech> {
    private List<Static.StaticUnitTech> techTypes;

    @Override
    public void parse(List<Static.StaticUnitTech> value) {
        techTypes = value;
    }

    public Static.StaticUnitTech get(long id) {
        for (Static.StaticUnitTech ut : techTypes) {
            if (ut.getId() == id) return ut;
        }
        return null;
    }

    /**
     * Needs an exact match on both unit type id and param type. A unit type id of 0 matches only
     * techs stored with id 0.
     */
    public List<Static.StaticUnitTech> getAvailTechList(long unitTypeId, int paramType) {
        List<Static.StaticUnitTech> result = new ArrayList<>();
        for (Static.StaticUnitTech tech : techTypes) {
            if (tech.getUnitTypeId() == unitTypeId && tech.getParamType() == paramType)
                result.add(tech);
        }
        return result;
    }

    /**
     * A tech is included when any requested flag matches a positive bonus. For example,
     * attack=false, defence=true and a tech with damage 5 and armor 0 leaves it out. With all
     * three flags false, the result is empty.
     */
    public List<Static.StaticUnitTech> getAvailTechList(long unitTypeId, boolean attack, boolean defence, boolean health) {
        List<Static.StaticUnitTech> result = new ArrayList<>();
        for (Static.StaticUnitTech tech : techTypes) {
            if (tech.getUnitTypeId() == unitTypeId) {
                if ((attack && tech.getDamage() > 0) || (defence && tech.getArmor() > 0) || (health && tech.getHealth() > 0))
                    result.add(tech);
            }
        }
        return result;
    }

    public List<Static.StaticUnitTech> getAll() {
        return techTypes;
    }
}
