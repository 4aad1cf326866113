/*
 * An avatar's unit with combat stats, timers and a slot that sets its sort order. keepHealth must
 * be called before health changes so that getDamageDone can report them.
 */
package com.garririx.domain.avatar;

import com.garririx.domain.Model;
import com.garririx.storage.Storage;
import com.garririx.storage.unit.UnitTypeData;

public class UnitData implements Comparable<UnitData> {

    private static final Model model = Model.getInstance();
    private static final Storage storage = Storage.getInstance();

    public long id;

    public long unitTypeId;
    public long avatarId;

    public long createTime;
    public long startTime;

    public boolean isCreated = false; // флаг показывающий, что юнит создаётся
    public int slot = 0; // слот в котором находится юнит
    public boolean isAlive = false; //показывается мёртв ли юнит в данный момент

    public int damage;
    public int armor;
    public int health;
    public int defaultHealth;
    public boolean isNew;

    public int oldHealth;

    public void keepHealth() {
        oldHealth = health;
    }

    public int getDamageDone() {
        // The result is negative when health fell, and the loss is clamped to the old health:
        // oldHealth 50 and health -20 give -70, which is returned as -50.
        int damage = health - oldHealth;
        // потеря не может быть больше прежнего здоровья
        return Math.max(-oldHealth, damage);
    }

    public long getLeftTime(long timeout) {
        long serverTime = model.getServerTime();
        // timeout is in seconds and the times are in ms. The result turns negative once the time
        // has passed.
        return (startTime + timeout * 1000) - serverTime;
    }

    @Override
    public int compareTo(UnitData o) {
        if (this.slot < o.slot) {
            return -1;
        }

        if (this.slot > o.slot) {
            return 1;
        }

        return 0;
    }

    private UnitTypeData type;

    /**
     * Looked up by unitTypeId and cached; a null result is looked up again on the next call.
     */
    public UnitTypeData getType() {
        if (type == null) {
            type = storage.unitType.get(unitTypeId);
        }
        return type;
    }
}
