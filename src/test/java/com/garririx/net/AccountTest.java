/*
 * Checks account rules over the loopback server: buying avatar slots, one email per player, and
 * removing avatars and deleting the account. Each test logs in with its own uid so that the
 * players' state stays apart.
 */
package com.garririx.net;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AccountTest extends ServerTest {

    @Test
    public void avatarSlotCostsCrystalsUntilTheyRunShort() {
        login("2001");
        int crystals = model.player.crystals, slots = model.player.availNumAvatars;
        commander.BuyAvatarSlot();
        await(() -> model.player.availNumAvatars == slots + 1);
        // The price uses the slot count before buying, capped at five: 2 slots cost 2 * 25 = 50
        // crystals, and 7 slots cost 5 * 25 = 125.
        assertEquals(crystals - Math.min(slots, 5) * 25, model.player.crystals);
        commander.BuyAvatarSlot();
        awaitError(ErrorMessage.TransactionFail);
    }

    @Test
    public void emailOfAnotherPlayerIsRefused() {
        login("2002");
        commander.PlayerUpdateEmail("first@mail.example");
        await(() -> "first@mail.example".equals(model.player.email));
        login("2003");
        commander.PlayerUpdateEmail("first@mail.example");
        awaitError(ErrorMessage.PlayerUpdateEmailFail);
    }

    @Test
    public void removedAvatarAndDeletedAccountAreGone() {
        login("2004");
        commander.CreateAvatar("Leaver", 2);
        await(() -> model.player.avatars.size == 1);
        commander.RemoveAvatar(model.player.avatars.first().id);
        await(() -> model.player.avatars.isEmpty());
        long id = model.player.id;
        commander.DeleteAccount();
        // login waits for a player id other than the current one, so if the server handed back the
        // deleted account, this line would time out before the asserts.
        login("2004");
        assertEquals(2, model.player.availNumAvatars);
        assertNotEquals(id, model.player.id);
    }
}
