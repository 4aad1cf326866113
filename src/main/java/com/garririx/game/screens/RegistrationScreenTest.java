/*
 * Prototype of faction selection: draws the menu background, two faction buttons built from
 * hard-coded StaticFaction messages, and a hidden name input, then animates the buttons when
 * either one is clicked. The constructor ignores its app argument; show() builds everything,
 * render draws the content stage then the window stage, and hide() disposes it all. One shared
 * SelectFractionClickListener keeps the toggle that decides which button moves to the back.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.garririx.Teleports;
import com.garririx.game.utils.Constants;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.menu.AvatarInputName;
import com.garririx.game.windows.menu.FractionButton;

import packet.Static;

public class RegistrationScreenTest implements Screen {

    private WindowManager windowManager = WindowManager.getInstance();

    private TextureAtlas atlas;

    private Stage stage;
    private Viewport viewport;
    private Stage uiStage;
    private Viewport uiViewport;


    private Image background;

    private FractionButton backButton;
    private FractionButton frontButton;
    /**
     * Index 0 is Oseon and index 1 is Wayland, from their creation order in show(). The click
     * listener depends on this order.
     */
    private Array<FractionButton> fractionButtons = new Array<FractionButton>(2);

    private AvatarInputName avatarInputName;

    public RegistrationScreenTest(Teleports app) {

    }

    @Override
    public void show() {
        atlas = new TextureAtlas(Gdx.files.internal("menu/main_menu.atlas"));
        background = new Image(atlas.findRegion("back"));

        viewport = new FitViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        stage = new Stage(viewport);

        stage.addActor(background);

        uiViewport = new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        uiStage = new Stage(uiViewport);
        windowManager.setStage(uiStage);

        avatarInputName = new AvatarInputName(atlas);
        avatarInputName.setPosition(640,300);
        // Fully transparent until the first faction click fades it in.
        avatarInputName.getColor().a = 0f;
        stage.addActor(avatarInputName);

        // A single instance serves both buttons, so its flag is shared state across all clicks.
        ClickListener clickListener = new SelectFractionClickListener();

        Static.StaticFaction.Builder oseonFraction = Static.StaticFaction.newBuilder();
        oseonFraction.setCode("osion");
        oseonFraction.setHomePlanetId(1);
        oseonFraction.setId(1);
        oseonFraction.setName("Oseon");
        createAndAddFractionBtn(oseonFraction.build(),180, 145, clickListener);

        Static.StaticFaction.Builder waylandFraction = Static.StaticFaction.newBuilder();
        waylandFraction.setCode("weyland");
        waylandFraction.setHomePlanetId(2);
        waylandFraction.setId(2);
        waylandFraction.setName("Wayland");
        createAndAddFractionBtn(waylandFraction.build(),590, 145, clickListener);


        // Here the content stage receives input before uiStage.
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, uiStage));
    }

    private FractionButton createAndAddFractionBtn(Static.StaticFaction fraction, float x, float y, ClickListener clickListener){
        FractionButton fractionBtn = new FractionButton(atlas, fraction);
        fractionBtn.setPosition(x,y);
        fractionBtn.addListener(clickListener);

        stage.addActor(fractionBtn);
        fractionButtons.add(fractionBtn);
        return fractionBtn;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Stage.act() without an argument reads the frame delta from Gdx.graphics itself.
        stage.act();
        viewport.apply();
        stage.draw();

        uiStage.act();
        uiViewport.apply();
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
        uiViewport.update(width, height, true);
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
        atlas.dispose();
        Gdx.input.setInputProcessor(null);
        stage.dispose();
        uiStage.dispose();
    }

    /**
     * Each click sends one button back (moved left and shrunk to 92%) and brings the other to the
     * front (full scale), alternating on every click.
     */
    private class SelectFractionClickListener extends ClickListener{

        boolean flag = true;

        @Override
        public void clicked(InputEvent event, float x, float y) {

            // Fresh action sequences are built on every click. The Runnables read the backButton
            // field when they run, 0.3 s later, so they see the assignment made below in this same
            // click.
            SequenceAction moveToBack = Actions.sequence(
                    Actions.parallel(
                            Actions.moveTo(140f, 155f, 0.3f, Interpolation.swingIn),
                            Actions.scaleTo(0.92f,0.92f, 0.3f)
                    ),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            backButton.setZIndex(1);
                        }
                    })
            );
            SequenceAction moveToFront = Actions.sequence(
                    Actions.parallel(
                            Actions.moveTo(200, 145f, 0.3f, Interpolation.swingIn),
                            Actions.scaleTo(1f,1f, 0.3f)
                    ),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            backButton.setZIndex(1);
                        }
                    })
            );

            FractionButton button = (FractionButton) event.getTarget();

            // Only on the first click: clicking Oseon (index 0) clears the flag so Oseon comes to
            // the front; clicking Wayland leaves it true so Wayland comes to the front. Either
            // click fades in the name input over 0.4 s.
            if (backButton == null) {
                if (button == fractionButtons.get(0))
                    flag = false;
                avatarInputName.addAction(Actions.alpha(1f, 0.4f, Interpolation.exp5In));
            }



            if (flag) {
                backButton = fractionButtons.get(0);
                frontButton = fractionButtons.get(1);

                backButton.addAction(moveToBack);
                frontButton.addAction(moveToFront);
            }
            else {
                backButton = fractionButtons.get(1);
                frontButton = fractionButtons.get(0);

                backButton.addAction(moveToBack);
                frontButton.addAction(moveToFront);
            }

            // Later clicks alternate no matter which button is hit. If Wayland is clicked first,
            // Oseon goes back and flag becomes false; the next click on either button sends
            // Wayland back.
            flag = !flag;

        }
    }


}
