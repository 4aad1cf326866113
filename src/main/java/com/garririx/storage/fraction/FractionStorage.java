/*
 * Holds the static faction list and derives faction-specific values from it: lookups by id or
 * code, the opposite faction, and display colors. Colors and color filters depend only on whether
 * a faction's code equals FACTION_OSION. A faction with any other code gets the second entry, and
 * an id that matches no faction gets white.
 */
package com.garririx.storage.fraction;

import com.badlogic.gdx.graphics.Color;
import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.List;

import packet.Static;

public class FractionStorage implements DataStorage<Static.StaticFaction> {
    /**
     * Reward tables read by other code; nothing in this class indexes them.
     */
    public static final int[] DEFENCE_ENERGY_REWARD = {2, 6, 8};
    public static final int[] INVADE_ENERGY_REWARD = {6, 10, 12};

    public static final String FACTION_OSION = "osion";
    public static final String FACTION_WEYLAND = "weyland";

    /**
     * Index 0 pairs with the osion code and index 1 with every other code in getColor and
     * getColorFilter; the first entry joins # with the string form of the libGDX CYAN color.
     */
    private static final String[] COLORS = {"#" + Color.CYAN, "#" + Color.valueOf("FF3300")};
    private static final String[] COLOR_FILTERS = {"#08486B", "#74160B"};

    /**
     * Starts as an empty list, so lookups before parse return null instead of failing.
     */
    private List<Static.StaticFaction> factions = new ArrayList<>();

    @Override
    public void parse(List<Static.StaticFaction> value) {
        factions = value;
    }

    public Static.StaticFaction getWayland() {
        return getFactionByCode(FACTION_WEYLAND);
    }

    public Static.StaticFaction getOseon() {
        return getFactionByCode(FACTION_OSION);
    }

    public boolean isOseon(String code) {
        return FACTION_OSION.equals(code);
    }

    public boolean isWayland(String code) {
        return FACTION_WEYLAND.equals(code);
    }

    /**
     * For example, an osion faction id gives #08486B, the id of any other stored faction gives
     * #74160B, and an unknown id gives #FFFFFF.
     */
    public String getColorFilter(long id) {
        Static.StaticFaction f = get(id);
        return f == null ? "#FFFFFF"
                : FACTION_OSION.equals(f.getCode())
                ? COLOR_FILTERS[0]
                : COLOR_FILTERS[1];
    }

    /**
     * Calls equals on each stored code, so a null argument matches nothing and returns null.
     */
    public Static.StaticFaction getFactionByCode(String code) {
        for (Static.StaticFaction f : factions) {
            if (f.getCode().equals(code)) {
                return f;
            }
        }
        return null;
    }

    public String getColor(long id) {
        Static.StaticFaction f = get(id);
        return f == null ? "#FFFFFF"
                : FACTION_OSION.equals(f.getCode())
                ? COLORS[0]
                : COLORS[1];
    }

    /**
     * Returns the first faction whose id differs from the given one. That is the other side only
     * while exactly two factions are stored, and an unknown id returns the first faction in the
     * list.
     */
    public Static.StaticFaction getOpposite(long id) {
        for (Static.StaticFaction f : factions) {
            if (f.getId() != id) {
                return f;
            }
        }
        return null;
    }

    public Static.StaticFaction get(long id) {
        for (Static.StaticFaction f : factions) {
            if (f.getId() == id) {
                return f;
            }
        }
        return null;
    }

    public List<Static.StaticFaction> getAll() {
        return factions;
    }
}
