/*
 * Damage, armor and health for a unit type at one upgrade level.
 */
package com.garririx.domain.avatar;

public class UnitUpgradeData {

    public long id;

    public long unitTypeId;

    public int level;

    public int damage;
    public int armor;
    public int health;
}
