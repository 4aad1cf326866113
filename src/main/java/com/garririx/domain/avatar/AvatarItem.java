/*
 * Plain holder for one owned item: its id, item type, stack count and the time its effect ends.
 */
package com.garririx.domain.avatar;

public class AvatarItem {

    public long id;
    public long itemTypeId;
    public int count;
    public long effectEndTime;

}
