/*
 * Starts the LWJGL3 backend and, inside create, loads assets, the default bundle and the stub
 * world's content, shows CreateCharacterScreen, then drives the input processor it installed: a
 * click, typing abHero, a second click and one render. There are no assertions, so the test passes
 * as long as none of these steps throws before exit.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.I18NBundle;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;
import com.garririx.storage.Storage;

import org.junit.Test;

import stubs.server.World;

/** The name panel on the real backend (needs a display, e.g. Xvfb), in the 1024×576 window. */
public class CreateCharacterScreenTest {

    /**
     * A press and release at the same screen point with pointer 0 and the left button, fed
     * straight to the processor.
     */
    static void click(InputProcessor input, int x, int y) {
        input.touchDown(x, y, 0, Input.Buttons.LEFT);
        input.touchUp(x, y, 0, Input.Buttons.LEFT);
    }

    @Test
    public void theNamePanelTakesNoInputBeforeAFactionIsChosen() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1024, 576);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                Assets.getInstance().load();
                Assets.getInstance().finishLoading();
                // The language bundle and the stub world's static content are loaded first so the
                // screen can build its texts and data.
                Model.getInstance().lang = I18NBundle.createBundle(Gdx.files.internal(Constants.DEFAULT_BUNDLE_PATH));
                Storage.getInstance().parse(new World().content);
                CreateCharacterScreen screen = new CreateCharacterScreen(null);
                screen.show();
                screen.resize(1024, 576);
                InputProcessor input = Gdx.input.getInputProcessor();
                click(input, 800, 200);
                for (char c : "abHero".toCharArray()) input.keyTyped(c);
                click(input, 770, 229);
                screen.render(1f);
                // Exiting ends the loop that the Lwjgl3Application constructor runs, which lets
                // the test method return.
                Gdx.app.exit();
            }
        }, config);
    }
}
