/*
 * Unit tech entry; getType looks up its type in Storage on every call, without caching.
 */
package com.garririx.domain.avatar;

import com.garririx.storage.Storage;

import packet.Static;

public class UnitTechData {

    public long id;

    public long unitTechTypeId;

    public Static.StaticUnitTech getType() {
        return Storage.getInstance().techType.get(unitTechTypeId);
    }

}
