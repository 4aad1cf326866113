/*
 * Keeps the static building list and finds buildings by id or zone id, and counts the buildings of
 * one type code on one planet. The count joins each building to its type, zone and planet through
 * the shared Storage singleton, so those storages must already be parsed when it runs.
 */
package com.garririx.storage.building;

import com.garririx.storage.DataStorage;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import java.util.List;

import packet.Static;

public class BuildingStorage implements DataStorage<Static.StaticBuilding> {
    /**
     * Public and replaced wholesale by parse, so outside code can read or swap the list directly.
     */
    public List<Static.StaticBuilding> buildings;

    @Override
    public void parse(List<Static.StaticBuilding> value) {
        buildings = value;
    }

    public Static.StaticBuilding get(long id) {
        for (Static.StaticBuilding b : buildings) {
            if (b.getId() == id) {
                return b;
            }
        }
        return null;
    }

    /**
     * Returns the first building in the zone, so when a zone holds several buildings only the
     * first in list order is reachable.
     */
    public Static.StaticBuilding getByZoneId(long zoneId) {
        for (Static.StaticBuilding b : buildings) {
            if (b.getZoneId() == zoneId) {
                return b;
            }
        }
        return null;
    }

    /**
     * For each building, resolve its type and skip it unless the code matches, then go from zone
     * to planet and count it when the planet id matches; BuildingTypeStorage.get returns null for
     * an unknown type id, which fails on the getCode call.
     */
    public int getNumBuilding(long planetId, String code) {
        int result = 0;
        Storage storage = Storage.getInstance();
        for (Static.StaticBuilding b : buildings) {
            Static.StaticBuildingType sbt = storage.buildingType.get(b.getBuildingTypeId());
            if (!sbt.getCode().equals(code)) {
                continue;
            }

            Static.StaticZone zone = storage.zone.get(b.getZoneId());
            PlanetData planet = storage.planet.get(zone.getPlanetId());
            if (planet.id == planetId) {
                result++;
            }
        }
        return result;
    }

    public List<Static.StaticBuilding> getAll() {
        return buildings;
    }
}
