/*
 * Takes one level-5 avatar, made by BuildingTest.enter with 500 energy and 1000 crystals, through
 * purchases, the exchanger, the rating, profile changes, an arena escape and a daily bonus in name
 * order. Energy and crystal figures carry over between tests, so b's total includes a's slot, and
 * f's refused rename depends on the avatar made in c. Three listeners keep the last avatar event,
 * rating and daily bonus pushed by the server in volatile fields that the awaits poll.
 */
package com.garririx.building;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.net.Cmd;
import com.garririx.net.ServerTest;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.time.LocalDate;

import packet.Avatars;
import packet.Rating;
import stubs.server.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The workshop's shop, the avatars' window, the HUD's exchanger and rating, the profile and the server's pushes, in order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest extends ServerTest {
    static AvatarData me;
    static volatile Avatars.AvatarDto seen;
    static volatile Rating.GameRating rating;
    static volatile Avatars.DailyBonusData bonus;

    @BeforeClass
    public static void start() {
        model.addListener((c, d, m) -> seen = Avatars.AvatarDto.parseFrom(m.getData()), Cmd.ZoneEventAvatar.getCode());
        model.addListener((c, d, m) -> rating = Rating.GameRating.parseFrom(m.getData()), Cmd.GameRating.getCode());
        model.addListener((c, d, m) -> bonus = Avatars.DailyBonusData.parseFrom(m.getData()), Cmd.DailyBonusData.getCode());
        // Level 5 feeds the exchanger bonus checked in d.
        me = BuildingTest.enter("Shopper", 1, 5);
    }

    static World.Av av() {
        return server.world.avatars.get(me.id);
    }

    @Test
    public void a_artefactsAreBoughtForEnergyIntoSlotsBoughtForCrystalsAndThrownAway() {
        commander.ArtefactActionBuy(1, 5);
        // Five artefacts of type 1 cost 50 of the 500 energy.
        await(() -> me.getArtefactByType(1) != null && me.getArtefactByType(1).count == 5 && me.energy == 500 - 50);
        commander.ArtefactActionBuy(2, 1);
        await(() -> me.artefacts.size == 2);
        // With both slots used, a third type is refused until a slot is bought for 75 crystals.
        commander.ArtefactActionBuy(3, 1);
        awaitError(120);
        commander.ArtefactActionBuySlot();
        await(() -> me.availNumArtefact == 3 && model.player.crystals == 1000 - 75);
        commander.ArtefactActionBuy(3, 1);
        await(() -> me.artefacts.size == 3);
        commander.ArtefactActionRemove(me.getArtefactByType(1).id);
        await(() -> me.getArtefactByType(1) == null);
    }

    @Test
    public void b_itemsShieldsAndTimeWarpsAreBoughtForCrystals() {
        commander.ItemActionBuy(me.id, 1);
        // The item's effect must last more than 23 hours; a second purchase of it is refused.
        await(() -> me.items.containsKey(1L) && me.items.get(1L).effectEndTime > System.currentTimeMillis() + 23 * 3600000L);
        commander.ItemActionBuy(me.id, 1);
        awaitError(120);
        commander.ShieldActionBuy(me.id, 1);
        await(() -> me.shieldIsActive() && me.shield > System.currentTimeMillis());
        // A second shield is refused while the first one is active.
        commander.ShieldActionBuy(me.id, 2);
        awaitError(120);
        commander.TimeWarpActionBuy(me.id, 1);
        await(() -> me.getActiveTimeWarp() != null && me.timeWarpTypeId == 1);
        // Crystals so far: 1000, less 75 for the slot in a and 20, 10 and 20 for this test's three
        // purchases.
        await(() -> model.player.crystals == 1000 - 75 - 20 - 10 - 20);
    }

    @Test
    public void c_aTimeWarpSlowsAnotherAvatarInTheZone() {
        World.Av other;
        synchronized (server.world) {
            // The new avatar shares the zone, so its time warp comes back as a ZoneEventAvatar
            // push caught in seen.
            other = server.world.newAvatar(0, "Slowpoke", 2, 5, me.zoneId);
        }
        commander.TimeWarpActionBuy(other.id(), 2);
        await(() -> seen != null && seen.getId() == other.id() && seen.getTimeWarpTypeId() == 2);
        commander.TimeWarpActionBuy(other.id(), 1);
        awaitError(120);
    }

    @Test
    public void d_theExchangerTurnsCrystalsIntoEnergyWithALevelBonus() {
        int energy = me.energy, crystals = model.player.crystals;
        commander.ExchangeEnergyRequest(3);
        // The exchange gives 70 energy plus a level bonus of 70 * 5 * 4 / 100 = 14 in integer
        // arithmetic, 84 in all, for 25 crystals.
        await(() -> me.energy == energy + 70 + 70 * 5 * 4 / 100 && model.player.crystals == crystals - 25);
    }

    @Test
    public void e_theRatingRanksTheAvatarAmongAllByExperience() {
        commander.GetGameRating();
        await(() -> rating != null);
        Rating.AvatarRatingDto own = rating.getAvatarRatingList().stream().filter(r -> r.getAvatarId() == me.id).findFirst().get();
        assertTrue(own.getRank() > 0);
        assertEquals(1, rating.getPlayersOnline());
        assertEquals(2, rating.getFractionRatingList().size());
    }

    @Test
    public void f_theProfileRenamesTheAvatarAndMovesItToTheOtherFaction() {
        int crystals = model.player.crystals;
        commander.ChangeNameAvatar(me.id, "Renamed");
        await(() -> me.name.equals("Renamed") && model.player.crystals == crystals - 100);
        // Slowpoke is the name of the avatar made in c, so this rename is refused.
        commander.ChangeNameAvatar(me.id, "Slowpoke");
        awaitError(120);
        model.zone.zoneId = 0;
        commander.ChangeAvatarFraction();
        // 200 crystals below the test's start covers the rename and the faction change; the change
        // also puts the avatar on planet 2 in a new zone.
        await(() -> model.zone.zoneId != 0 && me.fractionId == 2 && me.planetId == 2 && model.player.crystals == crystals - 200);
    }

    @Test
    public void g_theChronicleKeepsAnArenaEscape() {
        commander.StartArenaBattle();
        await(() -> model.battle.avatar2 != null && !model.battle.hasResult());
        commander.BattleActionEscape();
        await(() -> model.battle.hasResult());
        model.zone.zoneId = 0;
        commander.BattleActionExit();
        await(() -> model.zone.zoneId != 0);
        commander.GetBattleChronicles();
        await(() -> me.chronicles.size == 1);
        assertTrue(me.chronicles.first().getExperience() < 0);
        assertEquals(1, me.chronicles.first().getFlags());
    }

    @Test
    public void h_theFirstSelectOfADayBringsTheNextDaysBonusAndItsExperienceALevel() {
        synchronized (server.world) {
            // The bonus day is moved back to yesterday and experience set one short of level 6, so
            // the next select brings the bonus and the level with it.
            av().bonusDay = LocalDate.now().toEpochDay() - 1;
            av().dto.setExperience(server.world.expFor(6) - 1);
        }
        model.zone.zoneId = 0;
        commander.SelectAvatar(me.id);
        await(() -> model.zone.zoneId != 0 && bonus != null && me.levelUpReward != null);
        // The expected bonus is the second one in the content's daily list.
        assertEquals(server.world.content.getDailyBonusesList().get(1).getId(), bonus.getBonusId());
        assertEquals(6, me.level);
        assertEquals(6, me.levelUpReward.getLevel());
    }
}
