/*
 * Links a building id to an avatar that may be absent; hasAvatar is false when none is set.
 */
package com.garririx.domain.avatar;

public class BuildingData {

    public long id;
    public AvatarData avatar;

    public boolean hasAvatar(){
        return avatar != null;
    }

}
