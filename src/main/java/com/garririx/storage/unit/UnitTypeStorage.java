/*
 * Builds UnitTypeData objects from static unit types and computes each type's full stats for an
 * avatar. calcFullParameters adds base stats, the avatar's techs (looked up in the shared tech
 * storage) and its upgrades. It writes into the shared UnitTypeData objects, so the last avatar
 * passed in sets the values everyone reads. parse must run before calcFullParameters.
 */
package com.garririx.storage.unit;

import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.domain.avatar.UnitUpgradeData;
import com.garririx.storage.DataStorage;
import com.garririx.storage.Storage;

import java.util.List;

import packet.Static;

public class UnitTypeStorage implements DataStorage<Static.StaticUnitType> {
    /**
     * Starts out empty, so lookups before parse return null instead of throwing.
     */
    private Array<UnitTypeData> unitTypes = new Array<>();

    @Override
    public void parse(List<Static.StaticUnitType> value) {
        // Clears the same array, so references from getAll stay valid and see the new contents.
        unitTypes.clear();
        for (Static.StaticUnitType sut : value) {
            UnitTypeData ut = new UnitTypeData();
            ut.id = sut.getId();
            ut.code = sut.getCode();
            ut.description = sut.getDescription();
            ut.damage = sut.getDamage();
            ut.armor = sut.getArmor();
            ut.health = sut.getHealth();
            ut.limit = sut.getLimit();
            ut.minLevel = sut.getMinLevel();
            ut.name = sut.getName();
            ut.timeout = sut.getTimeout();
            unitTypes.add(ut);
        }
    }

    /**
     * Resets the full values to base first, so repeated calls do not build up bonuses. A tech id
     * missing from the tech storage gives a null type and throws a NullPointerException.
     */
    public void calcFullParameters(AvatarData avatar) {
        for (UnitTypeData unitType : unitTypes) {
            unitType.fullDamage = unitType.damage;
            unitType.fullArmor = unitType.armor;
            unitType.fullHealth = unitType.health;
            // technologies; unit type id 0 applies to every unit type
            Array<UnitTechData> unitTechs = avatar.unitTechs;
            for (UnitTechData tech : unitTechs) {
                Static.StaticUnitTech type = Storage.getInstance().techType.get(tech.unitTechTypeId);
                if (type.getUnitTypeId() != 0 && type.getUnitTypeId() != unitType.id) continue;
                unitType.fullDamage += type.getDamage();
                unitType.fullArmor += type.getArmor();
                unitType.fullHealth += type.getHealth();
            }
            // upgrade
            Array<UnitUpgradeData> upgrades = avatar.upgrades;
            for (UnitUpgradeData upgrade : upgrades) {
                // Upgrades need an exact unit type id; they have no 0 wildcard like techs.
                if (upgrade.unitTypeId != unitType.id) continue;
                unitType.fullDamage += upgrade.damage;
                unitType.fullArmor += upgrade.armor;
                unitType.fullHealth += upgrade.health;
            }
        }
    }

    /**
     * Does the same as UnitTypeData.getTimeoutWithScale. The ceil result is already whole, so
     * Math.round leaves it unchanged. With timeout 90 and scale 50, temp is 0.75, ceil gives 1,
     * and the result is 90-60=30.
     */
    public int getTimeout(int timeout, int scale) {
        float temp = (float) timeout / 60f * (float) scale / 100f;
        return timeout - (int) (Math.round(temp < 0 ? -Math.ceil(Math.abs(temp)) : Math.ceil(temp)) * 60);
    }

    public UnitTypeData getUnitTypeByCode(String code) {
        for (UnitTypeData ut : unitTypes) {
            // Calls equals on the stored code, so a stored entry with a null code throws. A null
            // argument just fails to match.
            if (ut.code.equals(code)) return ut;
        }
        return null;
    }

    public UnitTypeData get(long id) {
        for (UnitTypeData ut : unitTypes) {
            if (ut.id == id) return ut;
        }
        return null;
    }

    public Array<UnitTypeData> getAll() {
        return unitTypes;
    }
}
