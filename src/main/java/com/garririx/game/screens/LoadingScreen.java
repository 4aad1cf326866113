/*
 * Drives start-up: show starts loading assets and connects to the server. A connection event
 * triggers login, and each server reply requests the next step, from static content to the avatar
 * list. handleMessage picks the next screen, MainMenuScreen, CreateCharacterScreen or LoginScreen.
 * render switches to it only once asset loading also reports done, and shows loading progress
 * until then. A failed connection is tried again after five seconds.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.garririx.Teleports;
import com.garririx.domain.Model;
import com.garririx.game.managers.AccountManager;
import com.garririx.game.screens.preloader.CircularLoader;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;
import com.garririx.game.utils.StartingAssets;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.Connection;
import com.garririx.net.ErrorMessage;
import com.garririx.net.ServerConfig;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;

import java.util.Observable;
import java.util.Observer;

import packet.Base;

/** Connects, logs in, loads the static content, the assets and the avatar list. */
public class LoadingScreen implements Screen, MessageListener, Observer {

    private final Teleports app;
    private final Model model = Model.getInstance();
    private final Assets assets = Assets.getInstance();
    private final Connection connection = Connection.getInstance();
    /**
     * This screen's own instance, loaded in show for the language bundle and the preloader image
     * and disposed with the screen.
     */
    private final StartingAssets startingAssets = new StartingAssets();

    private Stage stage;
    private CircularLoader loader;
    /**
     * Chosen by handleMessage and read by render; it stays null until a reply decides it.
     */
    private Screen next;

    public LoadingScreen(Teleports app) {
        this.app = app;
    }

    @Override
    public void show() {
        startingAssets.load();
        model.lang = startingAssets.get(Constants.DEFAULT_BUNDLE_PATH, I18NBundle.class);

        stage = new Stage(new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        stage.addActor(new Image(startingAssets.getPreloader()));
        loader = new CircularLoader();
        loader.setPosition((Constants.SCREEN_WIDTH - loader.getWidth()) / 2, 60);
        stage.addActor(loader);

        assets.load();

        // Registered before connecting, so the replies to the steps that follow have a listener.
        model.addListeners(this, Cmd.LoginResp.getCode(), Cmd.StaticContent.getCode(), Cmd.AvatarList.getCode(),
                Cmd.Error.getCode());
        // Added before connect, so the connection event that starts login is not missed.
        connection.addObserver(this);
        connection.connect(ServerConfig.host, ServerConfig.port);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Connection.ConnectionEvent) {
            // postRunnable defers login to the render thread.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    AccountManager.login(app.context.getCredentials());
                }
            });
        } else if (arg instanceof Connection.NotConnectedEvent) {
            // Each not-connected event schedules one more attempt five seconds later.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    connection.connect(ServerConfig.host, ServerConfig.port);
                }
            }, 5f);
        }
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        switch (Cmd.Enums.byInt(code)) {
            case LoginResp:
                Commander.getInstance().GetStaticContent();
                break;
            case StaticContent:
                // Storage is filled before billing starts and before the avatar list request,
                // which is the last step.
                Storage.getInstance().parse(model.content);
                app.billing.init(app.context.getPurchaseManager());
                app.checkTransactions();
                Commander.getInstance().GetAvatarList();
                break;
            case AvatarList:
                // The switch itself waits in render until asset loading is done.
                next = new MainMenuScreen(app);
                break;
            case Error:
                // Error codes other than the three below leave next unchanged, so the screen keeps
                // waiting.
                int error = Base.ErrorMsg.parseFrom(msg.getData()).getCode();
                if (error == ErrorMessage.AvatarsNotFound) {
                    next = new CreateCharacterScreen(app);
                } else if (error == ErrorMessage.PlayerNotFound || error == ErrorMessage.PlayerTokenNotValid) {
                    // An unknown player or a bad token drops the connection and signs out, which
                    // sends the player back to LoginScreen.
                    connection.close();
                    app.context.getLoginManager().signOut();
                    next = new LoginScreen(app);
                }
                break;
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // setScreen hides this screen, and hiding disposes it; returning skips drawing the freed
        // stage.
        if (assets.update() && next != null) {
            app.setScreen(next);
            return;
        }
        // Progress comes from the asset loader, not from the network steps.
        loader.setProgress(assets.getProgress());

        stage.getViewport().apply();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        // Unregistering stops messages and connection events from reaching a disposed screen.
        model.removeListeners(this);
        connection.deleteObserver(this);
        Gdx.input.setInputProcessor(null);
        loader.dispose();
        stage.dispose();
        startingAssets.dispose();
    }
}
