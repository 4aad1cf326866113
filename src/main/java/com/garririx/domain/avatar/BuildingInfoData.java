/*
 * Per-building record of the last use time in epoch milliseconds, which
 * AvatarData.checkBuildingAvail compares with the server date.
 */
package com.garririx.domain.avatar;

public class BuildingInfoData {
    public long buildingId;
    public long lastUsedTime;
}
