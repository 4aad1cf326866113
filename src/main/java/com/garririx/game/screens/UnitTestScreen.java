/*
 * Test screen that draws a tiled map and one Spine skeleton playing a fixed sequence: up, fly
 * forward, attack, fly back, down, then a looping stand. The constructor builds the camera,
 * viewport, batch, skeleton and map, and queues the animations. render then advances and draws
 * them each frame. The screen also listens to its own animation state, shifting the skeleton
 * sideways while the attack entry plays and restoring it when that entry ends.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;

import packet.Static;

public class UnitTestScreen implements Screen, AnimationState.AnimationStateListener {
    /**
     * Horizontal shifts applied during the attack, ordered from far left to far right. start reads
     * entry index-1, so index 2 picks (-288, 0).
     */
    private final static Array<Vector2> attackAnimationOffset = new Array<>(5);

    /**
     * Position saved when the attack starts, so that end can put the skeleton back.
     */
    private Vector2 originalPosition = new Vector2();
    private SkeletonRenderer skeletonRenderer;
    private FillViewport viewport;
    protected Skeleton skeleton;
    protected AnimationStateData stateData;
    protected AnimationState state;
    private OrthographicCamera camera;
    protected Batch batch;
    private OrthogonalTiledMapRenderer renderer;
    private Tpmap map;
    private Assets assets = Assets.getInstance();
    /**
     * Chooses both the fly_f_/fly_b_ animation names and, through index-1, the attack offset.
     */
    private int index = 2;

    public UnitTestScreen() {
        // 左边
        attackAnimationOffset.add(new Vector2(-576, 0));
        attackAnimationOffset.add(new Vector2(-288, 0));

        // 中间
        attackAnimationOffset.add(new Vector2(0, 0));

        // 右边
        attackAnimationOffset.add(new Vector2(288, 0));
        attackAnimationOffset.add(new Vector2(576, 0));

        skeletonRenderer = new SkeletonRenderer();
        skeletonRenderer.setPremultipliedAlpha(true);
        camera = new OrthographicCamera();
        // The y axis points down for this camera; resize sets it again after a window change.
        camera.setToOrtho(true);
        viewport = new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, camera);
        batch = new SpriteBatch();
        SkeletonData skeletonData = assets.get("units/unit_CLOSE_ALL_f.json", SkeletonData.class);
        skeleton = new Skeleton(skeletonData);
        skeleton.setPosition(400, 400);

        stateData = new AnimationStateData(skeletonData);

        state = new AnimationState(stateData);
        // Track 0 plays up, fly_f_2, attack, fly_b_2 and down once each, then loops stand. Each is
        // queued with delay 0 so it follows the one before.
        state.setAnimation(0, "up", false);
        state.addAnimation(0, "fly_f_" + index, false, 0);
        state.addAnimation(0, "attack", false, 0);
        state.addAnimation(0, "fly_b_" + index, false, 0);
        state.addAnimation(0, "down", false, 0);
        state.addAnimation(0, "stand", true, 0);

        map = new Tpmap();
        Static.StaticZone currentZone = Static.StaticZone.newBuilder().setId(1).setMapFileName("oseon_1").setPlanetId(1).setPosition(1).build();
        map.load(currentZone, null, null);
        renderer = new OrthogonalTiledMapRenderer(map, batch);
        // Registered before any update, so the start and end of the queued attack entry reach
        // start and end below.
        state.addListener(this);
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        state.update(delta); // Update the animation time.
        // apply returns false when nothing was applied, so the world transform is rebuilt only
        // after the pose actually changed.
        if (state.apply(skeleton)) {
            skeleton.updateWorldTransform();
        }

        camera.update();

        // The map renderer and skeleton share this batch, so it must carry the camera matrix
        // before either draws. The map is drawn first so the skeleton lands on top.
        batch.getProjectionMatrix().set(camera.combined);
        viewport.apply();
        renderer.setView(camera);
        renderer.render();
        batch.begin();
        skeletonRenderer.draw(batch, skeleton); // Draw the skeleton images.
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(true);
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void start(AnimationState.TrackEntry entry) {
        // Worked example: with the skeleton at (400, 400) and index 2, the attack plays at (112,
        // 400).
        if (entry.getAnimation().getName().equals("attack")) {
            originalPosition.set(skeleton.getX(), skeleton.getY());
            Gdx.app.log("start", entry.toString());
            skeleton.setX(skeleton.getX() + attackAnimationOffset.get(index-1).x);
            skeleton.setY(skeleton.getY() + attackAnimationOffset.get(index-1).y);
        }
    }

    @Override
    public void interrupt(AnimationState.TrackEntry entry) {

    }

    @Override
    public void end(AnimationState.TrackEntry entry) {
        // Restores the position saved in start, e.g. back to (400, 400). Other animations ending
        // leave the skeleton where it is.
        if (entry.getAnimation().getName().equals("attack")) {
            skeleton.setX(originalPosition.x);
            skeleton.setY(originalPosition.y);
        }
    }

    @Override
    public void dispose(AnimationState.TrackEntry entry) {

    }

    @Override
    public void complete(AnimationState.TrackEntry entry) {

    }

    @Override
    public void event(AnimationState.TrackEntry entry, Event event) {

    }


}
