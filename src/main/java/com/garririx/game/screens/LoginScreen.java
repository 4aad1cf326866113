/*
 * Shows the preloader image with a single sign-in button that asks LoginManager to sign in with
 * its VKONTAKTE service type. The screen observes the login manager. On any notification it moves
 * to LoadingScreen once the app's credentials are valid. hide disposes the screen and stops
 * observing.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.garririx.Teleports;
import com.garririx.game.utils.Constants;
import com.garririx.game.utils.StartingAssets;
import com.garririx.platform.LoginManager;

import java.util.Observable;
import java.util.Observer;

public class LoginScreen implements Screen, Observer {

    private final Teleports app;
    /**
     * This screen's own instance, loaded in show for the language bundle, the preloader image and
     * the button font, and disposed with the screen.
     */
    private final StartingAssets startingAssets = new StartingAssets();

    private Stage stage;
    private TextureAtlas atlas;

    public LoginScreen(Teleports app) {
        this.app = app;
    }

    @Override
    public void show() {
        startingAssets.load();
        I18NBundle lang = startingAssets.get(Constants.DEFAULT_BUNDLE_PATH, I18NBundle.class);
        // Loaded on each show and disposed in dispose.
        atlas = new TextureAtlas(Gdx.files.internal(Constants.LOGIN_ATLAS_PATH));

        stage = new Stage(new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        stage.addActor(new Image(startingAssets.getPreloader()));

        // The style is built by hand with only an up drawable and a font, so the button has no
        // separate pressed look.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = new TextureRegionDrawable(atlas.findRegion("vk_btn"));
        style.font = startingAssets.get(Constants.ARIAL_BOLD_16, BitmapFont.class);
        TextButton vkBtn = new TextButton(lang.get("login.vk"), style);
        // Centred horizontally, 100 units above the bottom.
        vkBtn.setPosition((Constants.SCREEN_WIDTH - vkBtn.getWidth()) / 2, 100);
        vkBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                app.context.getLoginManager().signIn(LoginManager.ServiceType.VKONTAKTE);
            }
        });
        stage.addActor(vkBtn);

        // The observer is removed again in dispose.
        app.context.getLoginManager().addObserver(this);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The notification argument is ignored; the screen moves on only with valid credentials
        // and otherwise stays.
        if (app.context.getCredentials().isValid()) app.setScreen(new LoadingScreen(app));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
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
        // Switching screens calls hide, so leaving this screen frees its stage, atlas and starting
        // assets.
        dispose();
    }

    @Override
    public void dispose() {
        // The observer and input are dropped before the resources are freed, so no callback
        // touches them.
        app.context.getLoginManager().deleteObserver(this);
        Gdx.input.setInputProcessor(null);
        stage.dispose();
        atlas.dispose();
        startingAssets.dispose();
    }
}
