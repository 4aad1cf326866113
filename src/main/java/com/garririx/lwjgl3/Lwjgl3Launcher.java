/*
 * Starts JavaFX for the sign-in browser and wires the desktop login, view, fullscreen toggle and
 * stub billing and push services into one context. It then runs the game in an LWJGL3 window. The
 * context is filled before it is handed to the game, and the view gets its sizes from the game's
 * resize callback.
 */
package com.garririx.lwjgl3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.Collections;
import com.garririx.Teleports;
import com.garririx.game.utils.Constants;
import com.garririx.platform.ApplicationContext;
import com.garririx.platform.FullscreenManager;

import javafx.application.Platform;
import stubs.billing.StubPurchaseManager;
import stubs.push.StubPushService;

/** Starts the desktop game. */
public class Lwjgl3Launcher {

    public static void main(String[] args) {
        // the game's code iterates the same libGDX arrays nested, which cached iterators refuse
        Collections.allocateIterators = true;
        // Keeps the JavaFX runtime alive after the sign-in window closes, so later sign-ins can
        // open a new one.
        Platform.setImplicitExit(false);
        // Starts the toolkit now, because Platform.runLater in signIn needs it to be running.
        Platform.startup(() -> {});

        DesktopLoginManager loginManager = new DesktopLoginManager();
        DesktopView view = new DesktopView();
        ApplicationContext context = new ApplicationContext(loginManager.credentials, view);
        context.setLoginManager(loginManager);
        context.setPurchaseManager(new StubPurchaseManager());
        context.setPushService(new StubPushService());
        context.setFullscreenManager(new FullscreenManager() {
            @Override
            public void toggle() {
                // Leaving fullscreen restores the default window size, not the size the window had
                // before.
                if (isFullscreen()) Gdx.graphics.setWindowedMode(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                else Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
            }

            @Override
            public boolean isFullscreen() {
                return Gdx.graphics.isFullscreen();
            }
        });

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Teleports");
        config.setWindowedMode(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Teleports(context) {
            @Override
            public void resize(int width, int height) {
                super.resize(width, height);
                // Feeds every window resize to the view, after the game's own resize handling.
                view.onSizeChange(width, height);
            }
        }, config);
        // Reached once the game loop ends, since the Lwjgl3Application constructor runs the loop.
        // JavaFX is then shut down explicitly, because setImplicitExit(false) stops it from
        // exiting on its own.
        Platform.exit();
    }
}
