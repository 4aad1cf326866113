/*
 * One avatar walks through the battle flow against bots placed into the server's world. The tests
 * share the static avatar and the world, so the name-sorted order matters. The tutorial leaves two
 * units, restore() refills to three, escapes and losses empty the army, and later tests rebuild
 * it. Helpers change the world only while holding its lock, send client commands through
 * commander, and poll model.battle or model.zone. The final test builds BattleData offline to pin
 * the per-round damage arithmetic.
 */
package com.garririx.battle;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.domain.battle.BattleData;
import com.garririx.game.managers.AvatarManager;
import com.garririx.net.DataConverter;
import com.garririx.net.ErrorMessage;
import com.garririx.net.ServerTest;
import com.garririx.storage.Storage;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.List;

import packet.Artefact;
import packet.Battle;
import packet.Unit;
import stubs.server.Battles;
import stubs.server.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One avatar's way through the battle jobs, in order, then the rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest extends ServerTest {
    static AvatarData me;
    static int bots;

    @BeforeClass
    public static void enter() {
        me = play("Fighter", 2);
    }

    /** A bot of the faction at the player's cell (a fixture of the stand-in's world); health 0 keeps its units' own. */
    static World.Av bot(long fractionId, int level, int health) {
        synchronized (server.world) {
            // The pre-increment gives each bot a distinct name, Bot1, Bot2 and so on, across all
            // tests. Copying the player's position keeps the distance check from refusing the
            // attack.
            World.Av b = server.world.newAvatar(0, "Bot" + ++bots, fractionId, level, me.zoneId);
            b.dto.setPosition(mine().dto.getPosition());
            if (health > 0) b.units.forEach(u -> u.setHealth(health));
            return b;
        }
    }

    static World.Av mine() {
        return server.world.avatars.get(me.id);
    }

    static long unit(AvatarData avatar, int slot) {
        // Matches on slot, not list position, so dead or reordered units don't shift which id is
        // returned.
        for (UnitData u : avatar.units) if (u.slot == slot) return u.id;
        throw new AssertionError("no unit in slot " + slot);
    }

    /** Sends the player's moves as Battlefield does and waits for the round. */
    static void round(Battle.UseArtefactDto use, long... pairs) {
        // The round is read before sending, so the await needs a newer round and not the one
        // already shown.
        int round = model.battle.round;
        Battle.BattleActionAttack.Builder m = Battle.BattleActionAttack.newBuilder();
        // pairs is flattened as (unitId, targetId, unitId, targetId...). An odd count reads past
        // the end on the last i + 1 and throws.
        for (int i = 0; i < pairs.length; i += 2) m.addUnitsAttack(Battle.UnitAttackDto.newBuilder().setUnitId(pairs[i]).setUnitTargetId(pairs[i + 1]));
        if (use != null) m.addUseArtefacts(use);
        commander.BattleActionAttack(m);
        await(() -> model.battle.round > round);
    }

    static void attack(World.Av target) {
        AvatarManager.attack(DataConverter.fromAvatarDto(target.dto));
        // Requiring no result yet keeps the finished battle of an earlier test from satisfying the
        // wait.
        await(() -> model.battle.avatar2 != null && model.battle.avatar2.id == target.id() && !model.battle.hasResult());
    }

    static void restore() {
        commander.BuyUnits();
        await(() -> me.units.size == 3);
    }

    static void exit() {
        // Zeroed first so the wait ends only once the server sends a zone again after the exit.
        model.zone.zoneId = 0;
        commander.BattleActionExit();
        await(() -> model.zone.zoneId != 0);
    }

    @Test
    public void a_aNewAvatarWinsTheBattleTutorialInItsFourScriptedRoundsThenTheArmyTutorialFollows() {
        // The new avatar is put into the tutorial battle as avatar1 without any attack command.
        await(() -> model.battle.avatar1 != null && model.battle.avatar1.id == me.id);
        BattleData b = model.battle;
        AvatarData bot = b.avatar2;
        // The four rounds follow the script: after round two the bot has two units alive, and
        // after round four it has none.
        round(null, unit(me, 1), unit(bot, 2));
        round(null, unit(me, 2), unit(bot, 1), unit(me, 3), unit(bot, 2));
        assertEquals(2, bot.getNumAliveUnits());
        round(null, unit(me, 2), unit(bot, 1));
        round(null, unit(me, 3), unit(bot, 3));
        await(b::hasResult);
        assertEquals(0, bot.getNumAliveUnits());
        assertEquals(me.id, b.battleResult.getWinnerId());
        exit();
        // The tutorial leaves the army at two units, so the next test restores it before
        // attacking.
        assertEquals(2, me.units.size);
        assertEquals("army", Storage.getInstance().tutorial.get(me.getCurrentTutorial().tutorialId).code);
    }

    @Test
    public void b_restoredArmyAttacksFromTheMapDoublyWithADeadRayAfterTheOpponentIsReadyAndWins() {
        restore();
        synchronized (server.world) {
            // One artefact of type 2 is added directly to the server-side avatar so that round()
            // can use it on the bot's slot-3 unit.
            mine().artefacts.add(new Artefact.ArtefactDto().setId(server.world.newId()).setArtefactTypeId(2).setCount(1));
        }
        // The bot's units have health 1, so each of the two attacks kills its target.
        World.Av target = bot(1, me.level, 1);
        int wins = me.wins;
        attack(target);
        BattleData b = model.battle;
        await(() -> b.isReadyAvatar2);
        round(Battle.UseArtefactDto.newBuilder().setArtefactTypeId(2).setUnitId(unit(b.avatar2, 3)),
                unit(me, 1), unit(b.avatar2, 1), unit(me, 2), unit(b.avatar2, 2));
        assertEquals(2, b.unitAttack1.size());
        assertEquals(2, b.artefactTypeId1);
        await(b::hasResult);
        assertEquals(me.id, b.battleResult.getWinnerId());
        // Experience is asserted as 10 per level of the player.
        assertEquals(10 * me.level, (int) b.battleResult.getExp());
        exit();
        assertEquals(wins + 1, me.wins);
        // The used artefact must be gone, either removed or left with count 0.
        assertTrue(me.getArtefactByType(2) == null || me.getArtefactByType(2).count == 0);
    }

    @Test
    public void c_escapeIsTheEscapersDefeatAndCostsItsArmy() {
        // Health 0 keeps the bot's own unit health; the escape ends the battle at once, so the
        // health doesn't matter.
        attack(bot(1, me.level, 0));
        commander.BattleActionEscape();
        await(model.battle::hasResult);
        assertEquals(me.id, model.battle.battleResult.getLoserId());
        exit();
        assertEquals(1, me.escape);
        // The escape costs every unit, so the next test that fights calls restore() first.
        assertEquals(0, me.units.size);
    }

    @Test
    public void d_aBattleIsWatchedFromItsFlagToItsEnd() {
        World.Av a = bot(1, 1, 1), b = bot(2, 1, 0);
        synchronized (server.world) {
            // Only a's slot-1 unit stays, at health 1, so the watched battle can end without any
            // player input.
            a.units.removeIf(u -> u.getSlot() > 1);
            Battles.start(server.world, a, b, 0);
        }
        await(() -> model.zone.battles.size > 0);
        commander.BattleActionJoin(model.zone.battles.first().id);
        await(() -> model.battle.avatar1 != null && model.battle.avatar1.id == a.id());
        assertTrue(model.battle.isObserver(me.id));
        await(model.battle::hasResult);
        // A round above 0 proves the server played the battle out rather than only flagging it.
        assertTrue(model.battle.round > 0);
        exit();
        await(() -> model.zone.battles.size == 0);
    }

    @Test
    public void e_theArenaOpensFromLevel3AgainstTheIllusionOfTheOwnArmyAndCostsUnitsAsAnyBattle() {
        restore();
        commander.StartArenaBattle();
        // Before level 3 is set, the arena is refused.
        awaitError(ErrorMessage.StartArenaFail);
        synchronized (server.world) {
            mine().dto.setLevel(3);
        }
        commander.StartArenaBattle();
        await(() -> model.battle.avatar2 != null && AvatarData.ARENA_ILLUSION_NAME.equals(model.battle.avatar2.name) && !model.battle.hasResult());
        // The illusion fields as many alive units as the player owns.
        assertEquals(me.units.size, model.battle.avatar2.getNumAliveUnits());
        commander.BattleActionEscape();
        await(model.battle::hasResult);
        exit();
        assertEquals(0, me.units.size);
    }

    @Test
    public void f_attacksAreRefusedAcrossFactionLevelShieldLockAndDistanceAndAnEndedBattleCantBeWatched() {
        restore();
        // A bot of faction 2 is refused as the other faction, and one three levels above the
        // player is refused for level.
        commander.AvatarActionAttack(bot(2, 1, 0).id());
        awaitError(ErrorMessage.AvatarAttackFail);
        commander.AvatarActionAttack(bot(1, me.level + 3, 0).id());
        awaitError(ErrorMessage.AvatarAttackLevelFail);
        World.Av shielded = bot(1, me.level, 0), busy = bot(1, me.level, 0), far = bot(1, me.level, 0);
        synchronized (server.world) {
            shielded.dto.setShield(System.currentTimeMillis() + 3600000L);
            Battles.start(server.world, busy, bot(2, 1, 0), 0);
            // Moves the bot 9 cells while keeping position % 20 in the same block. For example, 43
            // (remainder 3) becomes 52, and 57 (remainder 17) becomes 48.
            far.dto.setPosition(mine().dto.getPosition() % 20 < 10 ? mine().dto.getPosition() + 9 : mine().dto.getPosition() - 9);
        }
        commander.AvatarActionAttack(shielded.id());
        awaitError(ErrorMessage.AvatarAttackGuardianshipFail);
        commander.AvatarActionAttack(busy.id());
        awaitError(ErrorMessage.AvatarAttackLockFail);
        commander.AvatarActionAttack(far.id());
        awaitError(ErrorMessage.AvatarAttackMAFail);
        // Joining battle id 1 must be refused with BattleJoinFaile.
        commander.BattleActionJoin(1);
        awaitError(ErrorMessage.BattleJoinFaile);
    }

    @Test
    public void g_lastUnitsFallingTogetherIsADrawAndTheDeadAreLost() {
        synchronized (server.world) {
            // The player is left with one slot-1 unit at health 1, and the bot likewise after the
            // next step, so one exchange kills both.
            mine().units.removeIf(u -> u.getSlot() > 1);
            mine().units.get(0).setHealth(1);
        }
        World.Av target = bot(1, me.level, 1);
        synchronized (server.world) {
            target.units.removeIf(u -> u.getSlot() > 1);
        }
        attack(target);
        round(null, unit(me, 1), unit(model.battle.avatar2, 1));
        await(model.battle::hasResult);
        // A zero sum of winner and loser ids is the draw result; the player's draws counter must
        // rise to 1.
        assertEquals(0, model.battle.battleResult.getWinnerId() + model.battle.battleResult.getLoserId());
        exit();
        assertEquals(0, me.units.size);
        assertEquals(1, me.draws);
    }

    /** Health after one round in which a unit of side 1 hits one of side 2, as BattleData.battleRound decides it. */
    static int hit(int damage, int armor, int health, long own, long enemy, long rayed) {
        // The attacker's armor and health are fixed, so only damage, the target's armor and
        // health, and artefacts change the outcome.
        Unit.UnitDto a = new Unit.UnitDto().setId(1).setSlot(1).setIsAlive(true).setIsNew(false).setDamage(damage).setArmor(0).setHealth(60).setDefaultHealth(60);
        Unit.UnitDto t = new Unit.UnitDto().setId(2).setSlot(1).setIsAlive(true).setIsNew(false).setDamage(0).setArmor(armor).setHealth(health).setDefaultHealth(60);
        BattleData b = new BattleData();
        // The same avatar dto fills both sides, since only the unit lists take part in the round.
        b.onBattle(new Battle.BattleDto().setAvatar1(mine().dto).setAvatar2(mine().dto).setUnits1(List.of(a)).setUnits2(List.of(t)));
        b.battleRound(new Battle.BattleRoundDto().setUnitsAttack1(List.of(new Battle.UnitAttackDto().setUnitId(1).setUnitTargetId(2)))
                .setUseArtefacts1(own + rayed > 0 ? List.of(new Battle.UseArtefactDto().setArtefactTypeId(own + rayed).setUnitId(own > 0 ? 1 : 2)) : List.of())
                .setUseArtefacts2(enemy > 0 ? List.of(new Battle.UseArtefactDto().setArtefactTypeId(enemy).setUnitId(2)) : List.of()));
        // Alive must match positive health after every round.
        assertEquals(b.avatar2.units.first().health > 0, b.avatar2.units.first().isAlive);
        return b.avatar2.units.first().health;
    }

    @Test
    public void h_theDamageRuleOfBattleRound() {
        // 41 is 50 minus 12 damage less 3 armor. In the next case damage 5 against armor 10 still
        // takes 1, leaving 49.
        assertEquals(41, hit(12, 3, 50, 0, 0, 0));
        assertEquals(49, hit(5, 10, 50, 0, 0, 0));
        assertEquals(32, hit(12, 3, 50, 4, 0, 0));
        assertEquals(46, hit(11, 3, 50, 0, 5, 0));
        assertEquals(51, hit(12, 3, 40, 0, 1, 0));
        assertEquals(16, hit(12, 3, 50, 0, 0, 2));
        // A hit larger than the remaining health stops at 0, not below.
        assertEquals(0, hit(12, 3, 5, 0, 0, 0));
    }
}
