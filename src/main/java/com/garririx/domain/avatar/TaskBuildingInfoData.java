/*
 * Building info for a task; getFullName shows the level in brackets, e.g. Mine[3].
 */
package com.garririx.domain.avatar;

public class TaskBuildingInfoData {

    public long buildingId;
    public String name;
    public int level;
    public long fractionId;

    public String getFullName() {
        return name + "[" + level + "]";
    }
}
