/*
 * Round trips through Connection, Commander and Model: static content parsed into Storage,
 * creating and selecting an avatar that brings its zone, and a refused name answered by an error.
 */
package com.garririx.net;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.storage.Storage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServerRoundTripTest extends ServerTest {

    @Test
    public void signInCreateAndSelectAvatarBringsItsZone() {
        assertEquals("osion", Storage.getInstance().faction.get(1).getCode());
        AvatarData avatar = play("Traveller", 1);
        assertEquals("Traveller", avatar.name);
        assertEquals(avatar.zoneId, model.zone.zoneId);
    }

    @Test
    public void refusedNameGetsItsError() {
        commander.CreateAvatar("no", 2);
        awaitError(ErrorMessage.AvatarCreateFail);
    }
}
