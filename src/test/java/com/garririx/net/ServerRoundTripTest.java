package com.garririx.net;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Credentials;
import com.garririx.domain.Model;
import com.garririx.game.managers.AccountManager;
import com.garririx.platform.LoginManager;
import com.garririx.storage.Storage;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.function.BooleanSupplier;

import packet.Base;
import stubs.server.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The code's own Connection, Commander and Model against the stand-in game server on loopback. */
public class ServerRoundTripTest {
    static Model model;
    static Commander commander;
    static final Array<Integer> errors = new Array<>();

    @BeforeClass
    public static void connect() {
        new HeadlessApplication(new ApplicationAdapter() {});
        model = Model.getInstance();
        commander = Commander.getInstance();
        GameServer server = new GameServer("127.0.0.1", 0);
        server.start();
        await(() -> server.getPort() != 0);
        Connection.getInstance().addObserver(model);
        model.addListener((code, data, msg) -> errors.add(Base.ErrorMsg.parseFrom(msg.getData()).getCode()), Cmd.Error.getCode());
        Connection.getInstance().connect(ServerConfig.host, server.getPort());
        await(Connection.getInstance()::isConnected);
        AccountManager.login(new Credentials(LoginManager.ServiceType.VKONTAKTE, "1001", "token", null));
        await(() -> model.player.id != 0);
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void signInCreateAndSelectAvatarBringsItsZone() {
        commander.GetStaticContent();
        await(() -> model.content != null);
        Storage.getInstance().parse(model.content);
        assertEquals("osion", Storage.getInstance().faction.get(1).getCode());

        commander.CreateAvatar("Traveller", 1);
        await(() -> model.player.avatars.size == 1);
        commander.SelectAvatar(model.player.avatars.first().id);
        await(() -> model.zone.zoneId != 0);
        assertEquals("Traveller", model.player.selectedAvatar.name);
        assertEquals((long) model.player.selectedAvatar.zoneId, model.zone.zoneId);
    }

    @Test
    public void refusedNameGetsItsError() {
        commander.CreateAvatar("no", 2);
        await(() -> errors.contains(ErrorMessage.AvatarCreateFail, false));
    }
}
