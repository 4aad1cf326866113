/*
 * Client-side mirror of one battle between two avatars, kept current by server messages. onBattle
 * loads the full state and must run first, since every other handler reads avatar1 and avatar2.
 * battleReady flags a side as ready, battleRound replays a round's artefact uses and attacks onto
 * the units' health through the static health rule, and battleEnd stores the result. Lookups such
 * as getAvatar and getOpponent work by comparing avatar ids against the two sides.
 */
package com.garririx.domain.battle;

import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.net.DataConverter;
import com.garririx.storage.Storage;
import com.garririx.storage.avatar.ArtefactType;

import java.util.List;

import packet.Battle;
import packet.Unit;

public class BattleData {

    public long zoneId;
    public int round;
    public AvatarData avatar1;
    public AvatarData avatar2;
    public long artefactTypeId1;
    public long artefactTypeId2;
    public boolean isReadyAvatar1;
    public boolean isReadyAvatar2;
    public List<Battle.UnitAttackDto> unitAttack1;
    public List<Battle.UnitAttackDto> unitAttack2;
    public List<Battle.UseArtefactDto> useArtefacts1;
    public List<Battle.UseArtefactDto> useArtefacts2;
    public Battle.BattleResultDto battleResult;

    private long startRoundTime;
    /**
     * Round length read by getTimeEnd, which scales it by 1000; it is 0 when the message omits it.
     */
    private int timeout;
    private int type;

    /**
     * Rebuilds the battle from scratch: units are added to the freshly converted avatars, and
     * every optional field falls back to 0 or false when the message omits it.
     */
    public void onBattle(Battle.BattleDto msg) {
        zoneId = msg.hasZoneId() ? msg.getZoneId() : 0;
        round = msg.getRound();
        avatar1 = DataConverter.fromAvatarDto(msg.getAvatar1());
        avatar2 = DataConverter.fromAvatarDto(msg.getAvatar2());
        for (Unit.UnitDto unit : msg.getUnits1List()) {
            avatar1.units.add(DataConverter.fromUnitDto(unit));
        }
        for (Unit.UnitDto unit : msg.getUnits2List()) {
            avatar2.units.add(DataConverter.fromUnitDto(unit));
        }
        artefactTypeId1 = msg.hasArtefactTypeId1() ? msg.getArtefactTypeId1() : 0;
        artefactTypeId2 = msg.hasArtefactTypeId2() ? msg.getArtefactTypeId2() : 0;
        isReadyAvatar1 = msg.hasAvatar1Ready() && msg.getAvatar1Ready();
        isReadyAvatar2 = msg.hasAvatar2Ready() && msg.getAvatar2Ready();
        startRoundTime = msg.getStartRoundTime();
        timeout = msg.hasTimeout() ? msg.getTimeout() : 0;
        type = msg.hasType() ? msg.getType() : 0;
        // Clears any earlier result so hasResult is false for the new battle.
        battleResult = null;
    }

    public void battleReady(Battle.BattleEventReady msg) {
        if (msg.getAvatarId() == avatar1.id) isReadyAvatar1 = true;
        if (msg.getAvatarId() == avatar2.id) isReadyAvatar2 = true;
    }

    /**
     * Applies one round in a fixed order: both sides' artefacts first, then side 1's attacks, then
     * side 2's, so side 2's hits land on health already lowered by side 1. Ready flags reset for
     * the next round.
     */
    public void battleRound(Battle.BattleRoundDto msg) {
        round = msg.getRound();
        startRoundTime = msg.getTime();
        unitAttack1 = msg.getUnitsAttack1List();
        unitAttack2 = msg.getUnitsAttack2List();
        useArtefacts1 = msg.getUseArtefacts1List();
        useArtefacts2 = msg.getUseArtefacts2List();
        artefactTypeId1 = msg.hasArtefactTypeId1() ? msg.getArtefactTypeId1() : 0;
        artefactTypeId2 = msg.hasArtefactTypeId2() ? msg.getArtefactTypeId2() : 0;
        isReadyAvatar1 = false;
        isReadyAvatar2 = false;

        // keepHealth runs on every unit before any health changes in this round.
        for (UnitData unit : avatar1.units) unit.keepHealth();
        for (UnitData unit : avatar2.units) unit.keepHealth();

        useArtefacts(useArtefacts1);
        useArtefacts(useArtefacts2);
        attack(unitAttack1, useArtefacts1, useArtefacts2);
        attack(unitAttack2, useArtefacts2, useArtefacts1);

        // Units are flagged dead only after both attack lists have run, so every listed attack in
        // the round is applied, even one from a unit brought to 0 earlier in the round.
        for (UnitData unit : avatar1.units) if (unit.health <= 0) unit.isAlive = false;
        for (UnitData unit : avatar2.units) if (unit.health <= 0) unit.isAlive = false;
    }

    public void battleEnd(Battle.BattleResultDto msg) {
        battleResult = msg;
    }

    private void useArtefacts(List<Battle.UseArtefactDto> useArtefacts) {
        for (Battle.UseArtefactDto use : useArtefacts) {
            UnitData unit = getUnit(use.getUnitId());
            // Damage is passed as 0, so only the heal or dead_ray branch of health can act and
            // other codes leave health unchanged. Example: health 15, defaultHealth 20 and heal
            // value 10 give 20.
            unit.health = health(unit.health, unit.defaultHealth, 0, 0, null, Storage.getInstance().artefactType.get(use.getArtefactTypeId()));
        }
    }

    private void attack(List<Battle.UnitAttackDto> attacks, List<Battle.UseArtefactDto> own, List<Battle.UseArtefactDto> enemy) {
        for (Battle.UnitAttackDto attack : attacks) {
            UnitData unit = getUnit(attack.getUnitId());
            UnitData target = getUnit(attack.getUnitTargetId());
            // own is searched by the attacker's id and enemy by the target's id, so the attacker's
            // side can boost the hit and the target's side can shield against it.
            target.health = health(target.health, target.defaultHealth, unit.damage, target.armor, getArtefact(own, unit.id), getArtefact(enemy, target.id));
        }
    }

    /**
     * The battle rule, shared with the stand-in server: the health of a unit after one action on it.
     * A hit (damage > 0) takes damage - armor, at least 1, times the value of double_power or double_target
     * on the attacker and of dynamic_shield on the target. Without a hit (damage 0) the artefact used on the
     * target acts alone: heal gives back value up to defaultHealth, dead_ray takes value. Health stays >= 0.
     */
    public static int health(int health, int defaultHealth, int damage, int armor, ArtefactType attackerArtefact, ArtefactType targetArtefact) {
        float result = health;
        if (damage > 0) {
            // Damage 3 against armor 5 still takes 1, while damage 10 against armor 3 takes 7,
            // which an attacker artefact of value 2 raises to 14.
            float hit = Math.max(1, damage - armor);
            if (attackerArtefact != null && (ArtefactType.DOUBLE_POWER.equals(attackerArtefact.code) || ArtefactType.DOUBLE_TARGET.equals(attackerArtefact.code)))
                hit *= attackerArtefact.value;
            if (targetArtefact != null && ArtefactType.DYNAMIC_SHIELD.equals(targetArtefact.code))
                hit *= targetArtefact.value;
            result -= Math.round(hit);
        } else if (targetArtefact != null && ArtefactType.HEAL.equals(targetArtefact.code)) {
            // The outer max keeps a heal from lowering health that is already above defaultHealth:
            // health 25, defaultHealth 20 and heal 10 stay at 25.
            result = Math.max(health, Math.min(defaultHealth, health + targetArtefact.value));
        } else if (targetArtefact != null && ArtefactType.DEAD_RAY.equals(targetArtefact.code)) {
            result -= targetArtefact.value;
        }
        // Rounds the float back to int and clamps at 0, so a 5-health unit hit for 7 ends at 0,
        // not -2.
        return Math.max(0, Math.round(result));
    }

    /**
     * Only the first use aimed at the unit counts; null means no artefact to health.
     */
    private ArtefactType getArtefact(List<Battle.UseArtefactDto> useArtefacts, long unitId) {
        for (Battle.UseArtefactDto use : useArtefacts) {
            if (use.getUnitId() == unitId) return Storage.getInstance().artefactType.get(use.getArtefactTypeId());
        }
        return null;
    }

    private UnitData getUnit(long unitId) {
        UnitData unit = avatar1.getUnitById(unitId);
        return unit != null ? unit : avatar2.getUnitById(unitId);
    }

    public boolean isObserver(long avatarId) {
        return getAvatar(avatarId) == null;
    }

    public AvatarData getAvatar(long id) {
        if (avatar1.id == id) return avatar1;
        if (avatar2.id == id) return avatar2;
        return null;
    }

    /**
     * Any id other than avatar1's, an observer's included, gets avatar1 back.
     */
    public AvatarData getOpponent(AvatarData avatar) {
        return avatar.id == avatar1.id ? avatar2 : avatar1;
    }

    /**
     * The timeout is multiplied as a long so the product cannot overflow int; start 50000 with
     * timeout 30 gives 80000.
     */
    public long getTimeEnd() {
        return startRoundTime + timeout * 1000L;
    }

    public boolean hasResult() {
        return battleResult != null;
    }

    public boolean canUseAnyArtefact() {
        return type > 0;
    }

    public int getNumAliveUnits() {
        return getAvatar(Model.getInstance().player.selectedAvatar.id).getNumAliveUnits();
    }
}
