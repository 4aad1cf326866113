/*
 * Shield timing: isActive needs no battle and activationTime plus timeAction still after
 * serverTime. isTimeout is true while activationTime plus timeout lies ahead.
 */
package com.garririx.domain.avatar;

public class ShieldData {

    public long id;
    public long typeId;
    public long avatarId;
    public long battleId;

    public long activationTime;

    public boolean isActive(long serverTime, long timeAction) {
        return battleId == 0 && (activationTime + timeAction) > serverTime;
    }

    public boolean isTimeout(long serverTime, long timeout) {
        return activationTime + timeout > serverTime;
    }

}
