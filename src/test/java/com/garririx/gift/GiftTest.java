/*
 * Two tests with no fixed order run against the stub server's gifts. One expects the avatar list
 * to bring exactly one activated gift and 110 crystals, then gifts once an avatar is played; the
 * other takes an energy gift, matches the GiftReceived push, the energy gained and the shorter
 * list, and expects a second take to be refused.
 */
package com.garririx.gift;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.player.PlayerGiftData;
import com.garririx.net.Cmd;
import com.garririx.net.ServerTest;

import org.junit.Test;

import packet.Gifts;

import static org.junit.Assert.assertEquals;

public class GiftTest extends ServerTest {

    @Test
    public void aNewPlayerFindsAnActivatedGiftOnTheMenuAndGiftsWaitingOnTheMap() {
        commander.GetAvatarList();
        await(() -> model.player.activatedGifts.size == 1);
        assertEquals(110, model.player.crystals);
        play("Gifted", 2);
        await(model.player.gifts::notEmpty);
    }

    @Test
    public void takingAGiftBringsItsRewardAndItIsGoneAfterwards() {
        AvatarData me = play("Taker", 1);
        // A one-element array so that the listener lambda can store the push.
        Gifts.PlayerGiftDto[] received = {null};
        model.addListener((c, d, m) -> received[0] = Gifts.PlayerGiftDto.parseFrom(m.getData()), Cmd.GiftReceived.getCode());
        commander.GetGiftList();
        await(() -> model.player.gifts.size == 2);
        // First gift whose type carries energy; next throws if there is none.
        PlayerGiftData gift = model.player.gifts.select(g -> g.getType().hasEnergy()).iterator().next();
        int energy = me.energy;
        commander.TakeGift(gift.id);
        await(() -> received[0] != null && model.player.gifts.size == 1);
        assertEquals(gift.id, received[0].getId());
        assertEquals(energy + gift.getType().getEnergy(), me.energy);
        commander.TakeGift(gift.id);
        awaitError(5);
    }
}
