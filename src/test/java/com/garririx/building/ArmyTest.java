/*
 * Plays the army tutorial, then the barrack, army window and workshop, on one avatar whose state
 * carries across the tests in name order. Setup sets every unit type's timeout to 1 and gives each
 * player 1000 crystals. Tests that must see a unit still in training set the timeout to 300 and
 * back. Each step sends a command through commander, then polls the client model until counts,
 * energy or crystals reach the values the server rules give. Direct changes to the server-side
 * avatar are made while holding the world's lock.
 */
package com.garririx.building;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.net.ErrorMessage;
import com.garririx.net.ServerTest;
import com.garririx.storage.Storage;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.time.LocalDate;

import stubs.server.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The army tutorial, the barrack, the army window and the workshop's techs, in order, then the rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ArmyTest extends ServerTest {
    static AvatarData me;

    @BeforeClass
    public static void start() {
        // Short timeouts let trained units finish within a poll; b_ measures at least 900 ms for
        // one unit under this setting.
        server.world.content.getUnitTypesList().forEach(t -> t.setTimeout(1));
        server.world.players.values().forEach(p -> p.crystals = 1000);
    }

    static World.Av av() {
        return server.world.avatars.get(me.id);
    }

    static UnitData unit(long typeId) {
        // Returns null when no unit of that type exists, which the awaits use to tell a dismissed
        // type from a trained one.
        for (UnitData u : me.units) if (u.unitTypeId == typeId) return u;
        return null;
    }

    @Test
    public void a_aNewAvatarThatLostAUnitInTheBattleTutorialRestoresItsArmyInTheArmyTutorial() {
        commander.CreateAvatar("Recruit", 1);
        await(() -> model.player.avatars.size == 1);
        long id = model.player.avatars.peek().id;
        synchronized (server.world) {
            World.Av a = server.world.avatars.get(id);
            // Marking tutorial 2 complete and removing a unit starts the avatar in the army
            // tutorial with one unit missing. Setting bonusDay to today keeps a daily bonus from
            // changing the energy counted below.
            a.tutorials.stream().filter(t -> t.getTutorialId() == 2).forEach(t -> t.setCompleted(true));
            a.units.remove(0);
            a.bonusDay = LocalDate.now().toEpochDay();
        }
        commander.SelectAvatar(id);
        await(() -> model.zone.zoneId != 0);
        me = model.player.selectedAvatar;
        assertEquals("army", Storage.getInstance().tutorial.get(me.getCurrentTutorial().tutorialId).code);
        int energy = me.energy;
        // A long timeout keeps the new unit in training, so BuyUnits has something to finish.
        server.world.content.getUnitTypesList().forEach(t -> t.setTimeout(300));
        commander.CreateUnit(1);
        await(() -> me.units.size == 3 && me.numUnits == 3 && !unit(1).isCreated);
        commander.BuyUnits();
        // In the tutorial, finishing costs 20 energy and leaves crystals at 1000, the base that c_
        // counts from.
        await(() -> me.getNumCreatedUnits() == 3 && me.energy == energy - 20);
        assertEquals(1000, model.player.crystals);
        // Zeroed so the await below waits for the zone sent after reselecting.
        model.zone.zoneId = 0;
        commander.SelectAvatar(id);
        await(() -> model.zone.zoneId != 0);
        assertFalse(me.inTutorial());
        server.world.content.getUnitTypesList().forEach(t -> t.setTimeout(1));
    }

    @Test
    public void b_theArmyWindowDismissesAUnitAndTheBarrackTrainsAnotherInItsTime() {
        long removed = unit(2).id;
        commander.RemoveUnit(removed);
        await(() -> me.units.size == 2 && me.numUnits == 2);
        long start = System.currentTimeMillis();
        commander.CreateUnit(2);
        await(() -> unit(2) != null && unit(2).isCreated && me.getNumCreatedUnits() == 3);
        // The retrained unit gets a new id, not the dismissed one's.
        assertTrue(unit(2).id != removed && System.currentTimeMillis() - start >= 900);
    }

    @Test
    public void c_aPointRaisesAParameterOnceALevelAndTheResetReturnsThePointsForCrystals() {
        synchronized (server.world) {
            av().dto.setUpgradePoints(1);
        }
        int damage = unit(1).damage;
        commander.UnitActionUpgrade(1, true, false, false);
        await(() -> me.upgrades.size == 1 && me.upgradePoints == 0);
        // The one point raises unit type 1's damage by 1.
        await(() -> unit(1).damage == damage + 1);
        commander.UnitActionRemoveUpgrades(me.id);
        // The reset takes 125 crystals, returns the point, sets pointReset and removes the bonus.
        await(() -> me.upgrades.isEmpty() && me.pointReset && me.upgradePoints == 1 && model.player.crystals == 1000 - 125);
        assertEquals(damage, unit(1).damage);
    }

    @Test
    public void d_restoringTheArmyFinishesTheUnitsInTrainingForCrystals() {
        server.world.content.getUnitTypesList().forEach(t -> t.setTimeout(300));
        commander.RemoveUnit(unit(3).id);
        commander.CreateUnit(3);
        await(() -> unit(3) != null && !unit(3).isCreated);
        int crystals = model.player.crystals;
        commander.BuyUnits();
        // Outside the tutorial, finishing one unit costs 20 crystals.
        await(() -> unit(3).isCreated && model.player.crystals == crystals - 20);
        server.world.content.getUnitTypesList().forEach(t -> t.setTimeout(1));
    }

    @Test
    public void e_theWorkshopSellsTechsForAllUnitsOrOneTypeAndBuysThemBack() {
        synchronized (server.world) {
            av().dto.setLevel(5).setEnergy(500);
        }
        int damage = unit(1).damage, armor = unit(1).armor;
        commander.UnitTechActionBuy(1);
        await(() -> me.hasUnitTech(1) && me.energy == 500 - 60);
        // Tech 1 adds 2 damage to every unit type, so unit 2 is checked against its type's base
        // plus 2.
        await(() -> unit(1).damage == damage + 2 && unit(2).damage == unit(2).getType().damage + 2);
        commander.UnitTechActionBuy(5);
        // Tech 5 adds 1 armor to unit type 1 only; unit 2 keeps its type's armor.
        await(() -> me.hasUnitTech(5) && unit(1).armor == armor + 1);
        assertEquals(unit(2).getType().armor, unit(2).armor);
        commander.UnitTechActionSell(me.getTechByTypeId(1).id);
        // The expected 452 counts 60 for tech 1, 30 for tech 5, and 42 back for selling tech 1.
        await(() -> !me.hasUnitTech(1) && me.energy == 500 - 60 - 30 + 42);
    }

    @Test
    public void f_theBarrackAndTheWorkshopRefuseWhatTheirRulesForbid() {
        commander.CreateUnit(1);
        // With all three units trained, both a new unit and a restore are refused.
        awaitError(ErrorMessage.UnitCreateFail);
        commander.BuyUnits();
        awaitError(ErrorMessage.UnitCreateFail);
        synchronized (server.world) {
            // Two points and a cleared reset flag set up the once-a-level rule. The first armor
            // upgrade spends one point; the second at the same level is refused.
            av().dto.setUpgradePoints(2).setPointsReset(false);
        }
        commander.UnitActionUpgrade(2, false, true, false);
        await(() -> me.upgradePoints == 1);
        commander.UnitActionUpgrade(2, false, true, false);
        awaitError(ErrorMessage.UnitUpgradeFail);
        commander.UnitTechActionBuy(8);
        // Techs 8 and 3 are both refused with code 120, and tech 5 is still held afterwards.
        awaitError(120);
        commander.UnitTechActionBuy(3);
        awaitError(120);
        assertTrue(me.hasUnitTech(5));
    }
}
