/*
 * Base for screens that show a map. show builds a camera with its map viewport, a screen-pixel HUD
 * viewport and a fill UI viewport, a Tpmap drawn by a tiled map renderer, and one stage per
 * viewport. The map's objects layer goes on the map stage, and WindowManager opens windows on the
 * UI stage. Subclasses supply render, resize, pause and hide.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.garririx.Teleports;
import com.garririx.domain.Model;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;
import com.garririx.game.utils.LocalSettings;
import com.garririx.game.windows.WindowManager;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;

public abstract class GameScreen implements Screen {
    protected final Teleports app;
    protected final Model model = Model.getInstance();
    protected final Storage storage = Storage.getInstance();
    protected final Assets assets = Assets.getInstance();
    protected final SoundSystem soundSystem = SoundSystem.getInstance();
    protected final Commander commander = Commander.getInstance();
    protected final WindowManager windowManager = WindowManager.getInstance();
    protected final LocalSettings localSettings = LocalSettings.getInstance();

    protected OrthographicCamera camera;
    protected Viewport viewport, hudViewport, uiViewport;
    protected Stage mapStage, hudStage, uiStage;
    protected Tpmap map;
    protected OrthogonalTiledMapRenderer renderer;

    public GameScreen(Teleports app) {
        this.app = app;
    }

    @Override
    public void show() {
        // The camera must exist before mapViewport runs, because the default viewport is bound to
        // it.
        camera = new OrthographicCamera();
        viewport = mapViewport();
        hudViewport = new ScreenViewport();
        uiViewport = new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

        map = new Tpmap();
        renderer = new OrthogonalTiledMapRenderer(map);

        mapStage = new Stage(viewport);
        mapStage.addActor(map.getObjectsLayer());
        hudStage = new Stage(hudViewport);
        uiStage = new Stage(uiViewport);
        windowManager.setStage(uiStage);
    }

    protected Viewport mapViewport() {
        // fixBounds moves this camera, so it affects the map view only when the viewport built
        // here uses it.
        return new ExtendViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, camera);
    }

    protected void fixBounds() {
        // Clamps the camera centre to half the visible size from each map edge. With viewportWidth
        // 800, zoom 1.5 and map width 2000, w = 600 and x stays within 600..1400.
        float w = camera.viewportWidth * camera.zoom / 2, h = camera.viewportHeight * camera.zoom / 2;
        camera.position.x = MathUtils.clamp(camera.position.x, w, map.getWidth() - w);
        camera.position.y = MathUtils.clamp(camera.position.y, h, map.getHeight() - h);
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        mapStage.dispose();
        hudStage.dispose();
        uiStage.dispose();
        renderer.dispose();
    }
}
