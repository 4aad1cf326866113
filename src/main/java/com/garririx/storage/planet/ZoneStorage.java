/*
 * Keeps a copy of the parsed zones sorted by position and answers per-planet queries over it:
 * counting, listing, random picks, and stepping to the left or right neighbour with wrap-around.
 * Each per-planet query rescans all zones, and neighbours follow the position order set in parse.
 */
package com.garririx.storage.planet;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import packet.Static;

public class ZoneStorage implements DataStorage<Static.StaticZone> {

    private List<Static.StaticZone> zones;

    public void parse(List<Static.StaticZone> value) {
        // Copying lets the sort run without reordering the caller's list.
        zones = new ArrayList<Static.StaticZone>(value);

        Collections.sort(zones, new ZoneComparator());
    }

    public String getPath(Static.StaticZone z) {
        return "maps/" + z.getMapFileName() + ".tpmap";
    }

    public Static.StaticZone get(long id){
        for (Static.StaticZone z : zones) {
            if(z.getId() == id) return z;
        }

        return null;
    }

    public int getSizePlanet(long planetId){
        int result = 0;
        for (Static.StaticZone z : zones) {
            if(z.getPlanetId() == planetId) result++;
        }
        return result;
    }

    public List<Static.StaticZone> getZonesByPlanet(long planetId) {
        List<Static.StaticZone> result = new ArrayList<Static.StaticZone>();

        for (Static.StaticZone z : zones) {
            if(z.getPlanetId() == planetId) result.add(z);
        }
        return result;
    }

    /**
     * Steps back in the planet's position order, wrapping from first to last: with zones A, B, C,
     * zone A gives C and B gives A. A planet with one zone returns that zone; null if zoneId is
     * not on the planet.
     */
    public Static.StaticZone getLeftZone(long planetId, long zoneId) {
        List<Static.StaticZone> list = getZonesByPlanet(planetId);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == zoneId) {
                if (i == 0) {
                    return list.get(list.size() - 1 );
                }
                return list.get(i - 1);
            }
        }
        return null;
    }

    /**
     * Same as getLeftZone in the other direction: the last zone wraps to the first.
     */
    public Static.StaticZone getRightZone(long planetId, long zoneId) {
        List<Static.StaticZone> list = getZonesByPlanet(planetId);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == zoneId) {
                if (i == list.size() - 1) {
                    return list.get(0);
                }
                return list.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Random.nextInt throws for a bound of zero, so the planet needs at least one zone.
     */
    public Static.StaticZone getRandomZome(PlanetData planet) {
        List<Static.StaticZone> zones = getZonesByPlanet(planet.id);
        return zones.get(new Random().nextInt(zones.size()));
    }

    /**
     * getZones and getAll return the same internal sorted list.
     */
    public List<Static.StaticZone> getZones(){
        return zones;
    }

    public List<Static.StaticZone> getAll() {
        return zones;
    }

    /**
     * Compares position only; Collections.sort is stable, so zones with equal positions keep their
     * input order.
     */
    public static class ZoneComparator implements Comparator<Static.StaticZone> {

        public int compare(Static.StaticZone staticZone, Static.StaticZone t1) {
            if (staticZone.getPosition() < t1.getPosition()) return -1;
            if (staticZone.getPosition() > t1.getPosition()) return 1;
            return 0;
        }
    }
}
