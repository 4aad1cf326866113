/*
 * Player gift record; getType looks its static gift type up in Storage on first use and caches it,
 * retrying while the lookup returns null.
 */
package com.garririx.domain.player;

import com.garririx.storage.Storage;

import packet.Static;

public class PlayerGiftData {
    private static final Storage storage = Storage.getInstance();

    public long id;
    public long giftTypeId;
    public boolean received;
    public long playerId;
    private Static.StaticGiftType type;

    public Static.StaticGiftType getType() {
        if (type == null) {
            type = storage.giftTypes.get(giftTypeId);
        }
        return type;
    }
}
