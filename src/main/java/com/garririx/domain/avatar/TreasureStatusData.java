/*
 * Treasure digging timer; isDig is true only while status equals TREASURE_STATUS_DIG.
 */
package com.garririx.domain.avatar;

public class TreasureStatusData {

    public static final int TREASURE_STATUS_DIG = 1;
    public static final int TREASURE_STATUS_DEF = 0;

    public long timeout;

    public long timeEnd;

    public int status;

    public boolean isDig() {
        return status == TREASURE_STATUS_DIG;
    }

}
