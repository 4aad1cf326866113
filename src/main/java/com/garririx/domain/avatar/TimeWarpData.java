/*
 * A time warp owned by an avatar. getType fetches its type from Storage by typeId and caches it.
 */
package com.garririx.domain.avatar;

import com.garririx.storage.Storage;

import packet.Static;

public class TimeWarpData {

    private static final Storage storage = Storage.getInstance();

    public long id;
    public long typeId;
    public long avatarId;

    public long activationTime;

    private Static.StaticTimeWarpType type;

    public long getTimeEnd(Static.StaticTimeWarpType type) {
        // The type's time action is multiplied by 3600000 ms, i.e. treated as hours: a 2-hour type
        // activated at t ends at t + 7200000.
        return activationTime + type.getTimeAction() * 3600000L;
    }

    public Static.StaticTimeWarpType getType() {
        if (type == null) {
            type = storage.timeWarp.get(typeId);
        }
        return type;
    }

}
