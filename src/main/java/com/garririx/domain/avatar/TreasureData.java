/*
 * Treasure location: planet, zone and position, plus owning avatar and new flag.
 */
package com.garririx.domain.avatar;

public class TreasureData {

    public long id;

    public long avatarId;

    public long planetId;
    public long zoneId;

    public int position;

    public boolean isNew;

}
