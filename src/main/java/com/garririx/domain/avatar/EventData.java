/*
 * Turns a server event into one line of chat markup that starts with a yellow '> ' prefix. The
 * code field picks how the event is rendered and how value is read. Names come from Storage and
 * texts from the localized bundle held by Model. After each coloured name the colour tags switch
 * back to yellow, so the rest of the line stays yellow.
 */
package com.garririx.domain.avatar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.I18NBundle;
import com.garririx.domain.Model;
import com.garririx.game.utils.StringUtils;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class EventData {

    private final Storage storage = Storage.getInstance();
    private final Model model = Model.getInstance();

    /**
     * A code matching none of the *_CODE constants yields only the yellow prefix.
     */
    public String code;

    public static final String MINE_CODE = "mine";
    public static final String GATE_CODE = "gate";
    public static final String TREASURE_CODE = "treasure";
    public static final String PLANET_CODE = "planet";
    public static final String FRACTION_CODE = "fraction";
    public static final String ZONE_CODE = "zone";
    public static final String WELCOME_CODE = "welcome";

    public int status;
    public String name;
    public int level;
    public long fractionId;
    /**
     * The meaning of this id depends on code: a building id for mine and gate, a zone id for
     * treasure and zone, and a faction id for planet and fraction.
     */
    public long value;

    public static final int FRACTION_USURP_STATUS = 1;
    public static final int FRACTION_LIBERATE_STATUS = 2;

    public static final int PLANET_AVAIL_STATUS = 1;
    public static final int PLANET_UNAVAIL_STATUS = 2;

    public String getText() {
        StringBuilder text = new StringBuilder(String.format("[#%s]> ", Color.YELLOW.toString()));
        I18NBundle lang = model.lang;
        switch (code) {
            case MINE_CODE:
                // Mine and gate events resolve building to zone to planet. The place is written as
                // planet name, dash and zone position, so planet Alpha with zone 3 gives Alpha-3.
                Static.StaticBuilding building = storage.building.get(value);
                Static.StaticZone zone = storage.zone.get(building.getZoneId());
                PlanetData planet = storage.planet.get(zone.getPlanetId());
                // A non-empty name picks the capture text; without a name the liberated text is
                // used.
                if (hasName()) {
                    text.append(lang.format("event.mine.capture", avatarName(), planet.name + "-" + zone.getPosition()));
                } else {
                    text.append(lang.format("event.mine.liberated", planet.name + "-" + zone.getPosition()));
                }
                break;
            case GATE_CODE:
                building = storage.building.get(value);
                zone = storage.zone.get(building.getZoneId());
                planet = storage.planet.get(zone.getPlanetId());
                if (hasName()) {
                    // Unlike mine locations, gate locations are wrapped in the colour of the
                    // planet's faction by location().
                    text.append(lang.format("event.gate.capture", avatarName(), location(planet, zone)));
                } else {
                    text.append(lang.format("event.gate.liberated", location(planet, zone)));
                }
                break;
            case TREASURE_CODE:
                zone = storage.zone.get(value);
                planet = storage.planet.get(zone.getPlanetId());

                text.append(lang.format("event.treasure_map.info", avatarName(), planet.name + "-" + zone.getPosition()));
                break;
            case PLANET_CODE:
                Static.StaticFaction fraction = storage.faction.get(value);
                // Any status other than PLANET_AVAIL_STATUS is rendered as closed.
                if (status == PLANET_AVAIL_STATUS) {
                    text.append(lang.format("event.planet.open", fraction.getName()));
                } else {
                    text.append(lang.format("event.planet.closed", fraction.getName()));
                }
                break;
            case FRACTION_CODE:
                fraction = storage.faction.get(value);
                if (status == FRACTION_USURP_STATUS) {
                    // The capture text names the faction opposite to fractionId, while the
                    // liberated text names the faction looked up from value.
                    text.append(lang.format("event.fraction.capture", avatarName(), storage.faction.getOpposite(fractionId).getName()));
                } else {
                    text.append(lang.format("event.fraction.liberated", fraction.getName()));
                }
                break;
            case ZONE_CODE:
                zone = storage.zone.get(value);
                planet = storage.planet.get(zone.getPlanetId());
                // Zone events render only the bare location, with no localized text.
                text.append(planet.name + "-" + zone.getPosition());
                break;
            case WELCOME_CODE:
                text.append(lang.get("event.welcome"));
                break;
        }

        return text.toString();
    }

    private boolean hasName() {
        return !StringUtils.isNullOrEmpty(name);
    }

    private String location(PlanetData planet, Static.StaticZone zone) {
        String color = storage.faction.getColor(planet.factionId);
        return String.format("[%s]%s-%s[#%s]", color, planet.name, zone.getPosition(), Color.YELLOW.toString());
    }

    /**
     * With a null or empty name this returns an empty string, so capture texts still format.
     * Otherwise it returns name[level] in the faction colour of fractionId, followed by a switch
     * back to yellow.
     */
    private String avatarName() {
        String color = storage.faction.getColor(fractionId);
        return hasName() ? String.format("[%s]%s[%s][#%s]", color, name, level, Color.YELLOW.toString()) : "";
    }
}
