/*
 * Drives a logged-in client through punishments. Setup punishes one avatar and expects error 340.
 * It then logs in again and waits for an empty avatar list. Next it plays an admin avatar and adds
 * two listeners that parse PunishmentData and PunishmentList replies into volatile fields. Each
 * test clears a field before its request and polls until a listener fills it, so a reply from an
 * earlier request never ends the wait.
 */
package com.garririx.admin;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.net.Cmd;
import com.garririx.net.ServerTest;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

import packet.Punishment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdminTest extends ServerTest {
    static AvatarData admin;
    /**
     * These are volatile because the listeners write them while the test thread reads them inside
     * await.
     */
    static volatile Punishment.PunishmentDto told;
    static volatile Punishment.PunishmentList list;

    @BeforeClass
    public static void enter() {
        play("Player", 1);
        // Code 2 for 1000 ms; the chat refusal in the mute test awaits the same error code 340.
        commander.AvatarPunish("Player", "test", 2, 1000);
        awaitError(340);
        login("1");
        commander.GetAvatarList();
        // Waiting for an empty list before playing "Admin" makes the admin the account's only
        // avatar, which is why the ban test later expects exactly two.
        await(() -> model.player.avatars.isEmpty());
        admin = play("Admin", 1);
        model.addListener((c, d, m) -> told = Punishment.PunishmentDto.parseFrom(m.getData()), Cmd.PunishmentData.getCode());
        model.addListener((c, d, m) -> list = Punishment.PunishmentList.parseFrom(m.getData()), Cmd.PunishmentList.getCode());
    }

    static List<Punishment.PunishmentDto> punishments(String name) {
        // Cleared first so the await returns only on the reply to this request.
        list = null;
        commander.PunishmentList(name);
        await(() -> list != null);
        return list.getPunishmentsList();
    }

    @Test
    public void theAdminMutesAnAvatarWhoIsToldAndCantChatUntilTheMuteIsDropped() {
        assertTrue(admin.isAdmin());
        told = null;
        commander.AvatarPunish("Admin", "spam", 2, TimeUnit.HOURS.toMillis(1));
        await(() -> told != null);
        assertEquals(2, told.getCode());
        // A mute of one hour must span endTime - startTime = 3600000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(1), told.getEndTime() - told.getStartTime());
        commander.ChatActionJoin(1);
        commander.ChatAvatarMessage("hello");
        awaitError(340);
        commander.DropPunishment(punishments("Admin").get(0).getId());
        assertTrue(punishments("Admin").isEmpty());
    }

    @Test
    public void aBannedAvatarIsToldAndNotLetIn() {
        commander.CreateAvatar("Outlaw", 1);
        await(() -> model.player.avatars.size == 2);
        long id = model.player.avatars.select(a -> a.name.equals("Outlaw")).iterator().next().id;
        commander.AvatarPunish("Outlaw", "cheat", 1, TimeUnit.DAYS.toMillis(1));
        told = null;
        // Selecting the banned avatar must bring a notice with code 1 and leave the admin as the
        // selected avatar.
        commander.SelectAvatar(id);
        await(() -> told != null && told.getCode() == 1);
        assertEquals(admin.id, model.player.selectedAvatar.id);
    }
}
