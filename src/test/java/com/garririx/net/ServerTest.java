/*
 * Base of the server tests. signIn runs once for each test class: it starts a headless libGDX
 * application and the GameServer on loopback, wires Connection to Model, records error codes, logs
 * in and loads the static content into Storage. Replies come back asynchronously, so the helpers
 * send through Commander and then poll Model with await until the expected state or error shows
 * up.
 */
package com.garririx.net;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Credentials;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.AccountManager;
import com.garririx.platform.LoginManager;
import com.garririx.storage.Storage;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import packet.Base;
import stubs.server.GameServer;

import static org.junit.Assert.assertTrue;

/** Signs in through the code's own Connection, Commander and Model to the stand-in game server on loopback. */
public abstract class ServerTest {
    protected static Model model;
    protected static Commander commander;
    protected static GameServer server;
    protected static final Array<Integer> errors = new Array<>();

    @BeforeClass
    public static void signIn() {
        new HeadlessApplication(new ApplicationAdapter() {});
        model = Model.getInstance();
        commander = Commander.getInstance();
        // Port 0 lets the system choose a free port, and the wait below holds the connect until
        // the server knows which one it got.
        server = new GameServer("127.0.0.1", 0);
        server.start();
        await(() -> server.getPort() != 0);
        // The model observes the connection before the connect, so it sees the replies from the
        // first one on.
        Connection.getInstance().addObserver(model);
        model.addListener((code, data, msg) -> errors.add(Base.ErrorMsg.parseFrom(msg.getData()).getCode()), Cmd.Error.getCode());
        Connection.getInstance().connect(ServerConfig.host, server.getPort());
        await(Connection.getInstance()::isConnected);
        login("1001");
        commander.GetStaticContent();
        await(() -> model.content != null);
        Storage.getInstance().parse(model.content);
    }

    /**
     * The condition is checked before the first sleep, and then every 20 ms; the test fails with
     * "timed out" once 10 s pass and it is still false.
     */
    protected static void await(BooleanSupplier condition) {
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

    /** Signs in as the VK user uid, another player than the one signed in now. */
    protected static void login(String uid) {
        long previous = model.player.id;
        AccountManager.login(new Credentials(LoginManager.ServiceType.VKONTAKTE, uid, "token", null));
        // The wait ends when the id changes, so a login that yields the same id as before times
        // out.
        await(() -> model.player.id != previous);
    }

    /** Creates an avatar of the faction and selects it; returns once its zone has arrived. */
    protected static AvatarData play(String name, long fractionId) {
        int avatars = model.player.avatars.size;
        commander.CreateAvatar(name, fractionId);
        await(() -> model.player.avatars.size > avatars);
        // Cleared so that the wait below sees the zone of this selection and not one from an
        // earlier play. The new avatar is taken as the last in the list.
        model.zone.zoneId = 0;
        commander.SelectAvatar(model.player.avatars.peek().id);
        await(() -> model.zone.zoneId != 0);
        return model.player.selectedAvatar;
    }

    /** Waits for an error of the given code. */
    protected static void awaitError(int code) {
        // contains with identity false compares by equals, so the boxed codes still match. clear
        // then drops every recorded code, not only this one.
        await(() -> errors.contains(code, false));
        errors.clear();
    }
}
