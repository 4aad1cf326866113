/*
 * Starts the LWJGL3 backend and, in create, queues the assets, checks that the default skin exists
 * only after finishLoading, that the common atlas yields three rating_cup regions, and that the
 * Russian bundle holds the expected login.vk text, then exits so the blocking application
 * constructor returns.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.I18NBundle;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Loads the whole queue on the real backend (needs a display, e.g. Xvfb). */
public class AssetsTest {

    @Test
    public void wholeQueueLoadsWithTheSkinLast() {
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                Assets assets = Assets.getInstance();
                assets.load();
                // The skin is not yet available while the queue is only started.
                assertNull(assets.getDefaultSkin());
                assets.finishLoading();
                assertNotNull(assets.getDefaultSkin());
                assertEquals(3, assets.extractRegions(assets.getCommonAtlas(), "rating_cup").size);
                I18NBundle ru = I18NBundle.createBundle(Gdx.files.internal("i18n/bundle"), new Locale("ru"));
                assertEquals("Войти через ВКонтакте", ru.get("login.vk"));
                Gdx.app.exit();
            }
        }, new Lwjgl3ApplicationConfiguration());
    }
}
