/*
 * Unit type values copied from static data, plus the full stats that
 * UnitTypeStorage.calcFullParameters adds up from techs and upgrades.
 */
package com.garririx.storage.unit;

public class UnitTypeData {
    public static final String TYPE_FARN = "farn";
    public static final String TYPE_HAMER = "hamer";
    public static final String TYPE_HAVY = "havy";

    public long id;
    public String name;
    public String description;
    public String code;
    public int minLevel;
    public int limit;
    public int timeout;
    public int damage;
    public int armor;
    public int health;
    /**
     * Zero until calcFullParameters runs, since parse does not set these fields.
     */
    public int fullDamage;
    public int fullArmor;
    public int fullHealth;

    /**
     * Cuts timeout by scale percent, rounded away from zero to whole 60-unit steps. With timeout
     * 600 and scale 25, temp is 2.5, ceil gives 3, and the result is 600-180=420. With scale -25,
     * it is 600+180=780.
     */
    public Integer getTimeoutWithScale(int scale) {
        float temp = (float) timeout / 60f * (float) scale / 100f;
        return timeout - (int) ((temp < 0 ? -Math.ceil(Math.abs(temp)) : Math.ceil(temp)) * 60);
    }
}
