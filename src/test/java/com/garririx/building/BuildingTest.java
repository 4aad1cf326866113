/*
 * Takes one level-7 faction-1 avatar through gates, a citadel, a guild, a mine and a treasure in
 * name order, and each test depends on what earlier ones left: the gate 47 captured in b makes the
 * avatar an invader for c, e clears that hold, and g makes it holder of gate 37 against a second
 * avatar. Setup edits server.world directly, then commands go through commander and awaits poll
 * the client model for the server's replies. enter, which ShopTest also uses, creates and selects
 * a ready avatar.
 */
package com.garririx.building;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.net.ServerTest;
import com.garririx.storage.Storage;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import packet.Fraction;
import stubs.server.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One avatar's way through the gates, citadels, guilds, mines and treasures, in order, then the rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuildingTest extends ServerTest {
    static AvatarData me;
    /**
     * Written by the GateStatsList listener and read by test a's await, hence volatile so the
     * write is visible to the polling thread.
     */
    static volatile Fraction.GateStatsList stats;

    @BeforeClass
    public static void start() {
        model.addListener((c, d, m) -> stats = Fraction.GateStatsList.parseFrom(m.getData()), Cmd.GateStatsList.getCode());
        // Level 7 fixes the guild price checked in test d: 10 * (7 + 1 - 3) = 50 energy.
        me = enter("Builder", 1, 7);
    }

    /** A new avatar past its tutorials and today's bonus, at the level, with 500 energy and 1000 crystals, selected. */
    public static AvatarData enter(String name, long fractionId, int level) {
        // The count taken before creating lets the await detect the new avatar by the list
        // growing.
        int n = model.player.avatars.size;
        commander.CreateAvatar(name, fractionId);
        await(() -> model.player.avatars.size > n);
        // peek takes the last element, so this relies on the new avatar being appended at the end.
        long id = model.player.avatars.peek().id;
        synchronized (server.world) {
            World.Av a = server.world.avatars.get(id);
            // All tutorials are marked completed and the bonus day is set to today; ShopTest h
            // moves the day back by one so that the next select brings a bonus.
            a.tutorials.forEach(t -> t.setCompleted(true));
            a.bonusDay = LocalDate.now().toEpochDay();
            a.dto.setLevel(level).setMaxLevel(level).setExperience(server.world.expFor(level)).setEnergy(500);
            // Crystals are set on every player in the world, not only this avatar's, so each test
            // class starts its own count from 1000.
            server.world.players.values().forEach(p -> p.crystals = 1000);
        }
        // Zeroing zoneId first makes the next await wait for the zone the select brings, not pass
        // on the old one; travel and MapTest's reselect use the same pattern.
        model.zone.zoneId = 0;
        commander.SelectAvatar(id);
        await(() -> model.zone.zoneId != 0);
        return model.player.selectedAvatar;
    }

    static World.Av av() {
        return server.world.avatars.get(me.id);
    }

    static void travel(long planetId) {
        model.zone.zoneId = 0;
        commander.MoveToPlanet(planetId);
        await(() -> model.zone.zoneId != 0);
    }

    /** The taskbar's score of a task code, as the guild windows read it. */
    static int score(String code) {
        // getTask yields null until the avatar has the task, so calling this too early fails; test
        // c awaits the devastation task before reading its score.
        return me.getTask(Storage.getInstance().taskType.getByCode(code).data.getId()).getScore();
    }

    @Test
    public void a_theHomePlanetsGateShowsBothFactionsGates() {
        commander.GetGateStats();
        await(() -> stats != null);
        assertEquals(List.of(1L, 2L), stats.getStatsList().stream().map(Fraction.GateStatsDto::getFractionId).collect(Collectors.toList()));
    }

    @Test
    public void b_theThirdCapturedEnemyGateOpensTheEnemyPlanetRewardsTheFactionAndTheInvaderTeleports() {
        synchronized (server.world) {
            // Five faction-1 bots are taken; get(i) below throws if the world holds fewer.
            List<World.Av> bots = server.world.avatars.values().stream().filter(a -> a.bot() && a.dto.getFractionId() == 1).limit(5).collect(Collectors.toList());
            long[] gates = {32, 33, 34, 48, 49};
            for (int i = 0; i < 5; i++) server.world.holders.put(gates[i], bots.get(i).dto);
        }
        travel(12);
        int energy = me.energy;
        commander.GateActionUsurp(47);
        // The await needs the faction reward, gate use allowed again and energy up by 16 in total
        // (6 + 10).
        await(() -> me.fractionRewards.notEmpty() && me.canUseGate() && me.energy == energy + 6 + 10);
        assertEquals(me.id, model.zone.getBuildingData(47).avatar.id);
        assertTrue(me.worldStatus.fractionIsOccupied(2));
        assertEquals(1, score("invade"));
        model.zone.zoneId = 0;
        commander.GateActionTeleport(47);
        await(() -> model.zone.zoneId != 0 && me.planetId == 2);
        await(() -> me.fractionStatus.numInvaders == 1);
    }

    @Test
    public void c_anInvaderTakesTheEnemyCitadelOnceThePathHasClosed() {
        commander.CitadelActionUsurp(7);
        awaitError(120);
        synchronized (server.world) {
            // The first citadel attempt is refused while gate 49 still has the holder set in b;
            // removing it lets the second attempt through.
            server.world.holders.remove(49L);
        }
        commander.CitadelActionUsurp(7);
        await(() -> me.getTask(Storage.getInstance().taskType.getByCode("devastation").data.getId()) != null);
        assertEquals(1, score("devastation"));
    }

    @Test
    public void d_anAvatarJoinsAGuildForItsPriceAndLeavesIt() {
        int energy = me.energy;
        commander.GuildJoin(2);
        await(() -> me.guildId == 2);
        // Join price in energy: 10 * (level 7 + 1 - 3) = 50.
        assertEquals(energy - 10 * (7 + 1 - 3), me.energy);
        assertEquals(server.world.content.getGuildRanksList().stream().filter(r -> r.getGuildId() == 2).findFirst().get().getId(), me.guildRankId);
        commander.GuildJoin(1);
        awaitError(120);
        commander.GuildLeave();
        await(() -> me.guildId == 0);
    }

    @Test
    public void e_aMineDugToTheEndRewardsItsEnergyOnceADay() {
        synchronized (server.world) {
            // Frees gate 47, which test b gave to this avatar.
            server.world.holders.remove(47L);
        }
        travel(4);
        commander.MineActionDig(13);
        await(() -> me.buildingStatus.status == 1 && model.zone.getBuildingData(13).avatar != null);
        commander.MineActionStop(13);
        await(() -> me.buildingStatus.status == 0 && model.zone.getBuildingData(13).avatar == null);
        int energy = me.energy;
        // Building 13's timeout in the shared content is cut to 1 so that the next dig completes
        // within the test; the change stays for the rest of the run.
        server.world.content.getBuildingsList().stream().filter(b -> b.getId() == 13).forEach(b -> b.setTimeout(1));
        commander.MineActionDig(13);
        await(() -> !me.checkBuildingAvail(13) && me.energy == energy + 5);
        assertEquals(1, score("mine"));
        commander.MineActionDig(13);
        awaitError(120);
    }

    @Test
    public void f_aTreasureFoundOnMauroIsDugOnItsCell() {
        travel(8);
        await(() -> me.treasureData != null && me.treasureId == me.treasureData.id);
        // Stands on a cell other than the treasure's (1 if it lies at 0, else 0), so this dig is
        // refused.
        commander.AvatarActionMove(me.treasureData.position == 0 ? 1 : 0);
        commander.TreasureActionDig(me.treasureId);
        awaitError(120);
        if (me.zoneId != me.treasureData.zoneId) {
            model.zone.zoneId = 0;
            commander.MoveToZone(me.treasureData.zoneId);
            await(() -> model.zone.zoneId != 0);
        }
        commander.AvatarActionMove(me.treasureData.position);
        commander.TreasureActionDig(me.treasureId);
        await(() -> me.treasureDig());
        commander.TreasureActionStop(me.treasureId);
        await(() -> !me.treasureDig());
        int energy = me.energy;
        // treasureTime is cut to 1 so the dig completes quickly; the treasure is then cleared and
        // 20 energy added.
        server.world.treasureTime = 1;
        commander.TreasureActionDig(me.treasureId);
        await(() -> me.treasureData == null && me.treasureId == 0);
        await(() -> me.energy == energy + 20);
        assertEquals(1, score("hunting"));
    }

    @Test
    public void g_gatesAskForAFullArmyAFreeGateAndAnOpenWay() {
        // enter selects the new faction-2 avatar, which the commands below concern, while me still
        // refers to Builder.
        AvatarData other = enter("Rookie", 2, 7);
        synchronized (server.world) {
            // With one unit dropped the army is short, so usurp and teleport both fail with
            // GateNeedUnitsFail until a unit is bought back.
            server.world.avatars.get(other.id).units.remove(0);
        }
        travel(10);
        commander.GateActionUsurp(37);
        awaitError(ErrorMessage.GateNeedUnitsFail);
        commander.GateActionTeleport(37);
        awaitError(ErrorMessage.GateNeedUnitsFail);
        commander.CreateUnit(1);
        commander.BuyUnits();
        await(() -> other.getNumCreatedUnits() == 3);
        commander.GateActionTeleport(37);
        awaitError(ErrorMessage.GateTimeoutFail);
        synchronized (server.world) {
            // Builder's server record becomes holder of gate 37, so the usurp below is refused and
            // the second avatar cannot use the gate.
            server.world.holders.put(37L, server.world.avatars.get(me.id).dto);
        }
        commander.GateActionUsurp(37);
        awaitError(120);
        assertFalse(other.canUseGate());
    }
}
