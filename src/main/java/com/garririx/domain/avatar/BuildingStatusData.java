/*
 * Holds a building timer state: has() treats any id above zero as present, and reset() zeroes
 * every field, so status returns to BUILDING_STATUS_DEF.
 */
package com.garririx.domain.avatar;

public class BuildingStatusData {

    public long id;

    public long timeout;
    public long timeEnd;

    public int status;

    public static final int BUILDING_STATUS_TIME = 1;
    public static final int BUILDING_STATUS_DEF = 0;

    public boolean has() {
        return id > 0;
    }

    public void reset() {
        id = 0;
        timeout = 0;
        timeEnd = 0;
        status = 0;
    }
}
