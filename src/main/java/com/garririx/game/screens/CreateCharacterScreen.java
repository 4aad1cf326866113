/*
 * Lets the player pick one of two factions and enter a name for a new avatar, then asks the server
 * to create it. show builds a content stage with the background, the name input and the faction
 * buttons, plus a UI stage where WindowManager opens warnings. Choosing a faction animates the
 * buttons and fades the name input in, and the input's create button sends the request.
 * handleMessage handles the reply: an avatar reply returns to MainMenuScreen and a creation
 * failure opens an error window.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.garririx.Teleports;
import com.garririx.domain.Model;
import com.garririx.game.utils.Constants;
import com.garririx.game.utils.NameUtils;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.menu.AvatarInputName;
import com.garririx.game.windows.menu.FractionButton;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.ErrorMessage;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;

import packet.Base;
import packet.Static;

/** Faction choice and name of a new avatar. */
public class CreateCharacterScreen implements Screen, MessageListener {

    private final Teleports app;
    private final Model model = Model.getInstance();
    private final WindowManager windowManager = WindowManager.getInstance();

    /**
     * Loaded in show and disposed in dispose; the background, the name input and the faction
     * buttons all draw from it.
     */
    private TextureAtlas atlas;
    private Stage stage;
    private Stage uiStage;

    private FractionButton oseonButton;
    private FractionButton waylandButton;
    /**
     * Stays null until the first faction click; create reads its faction id.
     */
    private FractionButton selected;
    private AvatarInputName avatarInputName;

    public CreateCharacterScreen(Teleports app) {
        this.app = app;
    }

    @Override
    public void show() {
        atlas = new TextureAtlas(Gdx.files.internal("menu/main_menu.atlas"));

        stage = new Stage(new FitViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        stage.addActor(new Image(atlas.findRegion("back")));

        // Windows live on a separate stage with a fill viewport, so WindowManager draws them over
        // the content stage.
        uiStage = new Stage(new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        windowManager.setStage(uiStage);

        avatarInputName = new AvatarInputName(atlas);
        avatarInputName.setPosition(640, 300);
        // The input is hidden and untouchable until a faction is chosen, so create cannot run
        // while selected is still null.
        avatarInputName.getColor().a = 0f;
        avatarInputName.setTouchable(Touchable.disabled);
        avatarInputName.createBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                create();
            }
        });
        stage.addActor(avatarInputName);

        Storage storage = Storage.getInstance();
        oseonButton = createFractionBtn(storage.faction.getOseon(), 180, 145);
        waylandButton = createFractionBtn(storage.faction.getWayland(), 590, 145);

        // Only these two codes reach handleMessage; the registration is removed in dispose.
        model.addListeners(this, Cmd.AvatarDto.getCode(), Cmd.Error.getCode());

        // uiStage comes first so open windows get input before the content stage, and the key
        // adapter comes last to handle back and escape.
        Gdx.input.setInputProcessor(new InputMultiplexer(uiStage, stage, new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    app.setScreen(new MainMenuScreen(app));
                    return true;
                }
                return false;
            }
        }));
    }

    private FractionButton createFractionBtn(Static.StaticFaction fraction, float x, float y) {
        final FractionButton button = new FractionButton(atlas, fraction);
        button.setPosition(x, y);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                select(button);
            }
        });
        stage.addActor(button);
        return button;
    }

    private void select(FractionButton button) {
        // Only the first selection fades the input in, over 0.4 s; touch is enabled after the fade
        // ends, because the two actions run in sequence.
        if (selected == null) avatarInputName.addAction(Actions.sequence(Actions.alpha(1f, 0.4f, Interpolation.exp5In),
                Actions.touchable(Touchable.enabled)));
        if (selected == button) return;
        selected = button;
        // Example: choosing the second button moves it to (200,145) at full scale. The other
        // button slides to (140,155) and shrinks to 0.92. Once it has moved, it takes index 1,
        // just above the background image, so it draws behind the chosen button.
        final FractionButton back = button == oseonButton ? waylandButton : oseonButton;
        back.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(140f, 155f, 0.3f, Interpolation.swingIn), Actions.scaleTo(0.92f, 0.92f, 0.3f)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        back.setZIndex(1);
                    }
                })));
        button.addAction(Actions.parallel(Actions.moveTo(200f, 145f, 0.3f, Interpolation.swingIn), Actions.scaleTo(1f, 1f, 0.3f)));
    }

    private void create() {
        String name = avatarInputName.getText();
        // The server's answer arrives later through handleMessage; an invalid name only opens a
        // warning and sends nothing.
        if (NameUtils.validateName(name))
            Commander.getInstance().CreateAvatar(name, selected.getFraction().getId());
        else
            windowManager.open(WarningWindow.create(WarningWindow.Type.WARNING, "window.error",
                    "window.create_avatar.name_refused", "window.confirm.ok"), true);
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        // Any other code is an error; of those, only AvatarCreateFail is shown to the player, and
        // all other error codes are ignored.
        if (code == Cmd.AvatarDto.getCode()) {
            // postRunnable moves the switch onto the render thread, where setScreen hides and so
            // disposes this screen.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    app.setScreen(new MainMenuScreen(app));
                }
            });
        } else if (Base.ErrorMsg.parseFrom(msg.getData()).getCode() == ErrorMessage.AvatarCreateFail) {
            windowManager.open(WarningWindow.create(WarningWindow.Type.ERROR, "window.error",
                    "window.create_avatar.fail", "window.confirm.ok"), true);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The two stages use different viewports, so each applies its own before drawing.
        stage.getViewport().apply();
        stage.act(delta);
        stage.draw();

        uiStage.getViewport().apply();
        uiStage.act(delta);
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        uiStage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Hiding frees everything that show created; a later show builds it all again.
        dispose();
    }

    @Override
    public void dispose() {
        // Listeners and input are dropped first, so no message or key reaches the screen while its
        // atlas and stages are freed.
        model.removeListeners(this);
        windowManager.closeAll();
        Gdx.input.setInputProcessor(null);
        atlas.dispose();
        stage.dispose();
        uiStage.dispose();
    }
}
