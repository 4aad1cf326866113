/*
 * Runs a battle between two avatars over a loaded zone map. show() builds the Battlefield, HUD and
 * input chain and subscribes to four battle commands from the model. handleMessage() routes those
 * server updates to the HUD and Battlefield, while onEvent() reacts to events from the
 * Battlefield's dispatcher. The battleIsComplete flag lets the end-of-battle window wait until
 * battlefield animations finish. Listeners, windows and input registered in show() are released in
 * dispose(), which hide() calls.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.garririx.Teleports;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.battle.BattleData;
import com.garririx.events.EventListener;
import com.garririx.game.battle.Battlefield;
import com.garririx.game.hud.BattleHud;
import com.garririx.game.hud.SelectArtefactListener;
import com.garririx.game.screens.observer.ObserverBlockingListener;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.Constants;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.action.AttackWindow;
import com.garririx.game.windows.battle.BattleEndObserverWindow;
import com.garririx.game.windows.battle.BattleEndWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.tutorial.BattleTutorial;

import packet.Static;

public class BattleScreen extends GameScreen implements MessageListener, EventListener<Boolean> {
    private Battlefield battlefield;
    private BattleHud hud;
    private BattleTutorial battleTutorial;
    private Image shadow;

    /**
     * One-shot: the attack window opens on the first BattleData for a participant and never for an
     * observer.
     */
    private boolean showAttackWindow = true;
    /**
     * Set by the result message; when animations are still running, the finish window is deferred
     * until dispatcher event 13 arrives.
     */
    private boolean battleIsComplete = false;
    private boolean observationMode;
    private EventListener<GameWindow> closeWindowListener;

    public BattleScreen(Teleports app) {
        super(app);
    }

    @Override
    public void show() {
        super.show();
        loadZone();
        observationMode = model.battle.isObserver(model.player.selectedAvatar.id);

        battlefield = new Battlefield(camera, viewport);
        // Centres the battlefield on the map loaded by loadZone, then shifts it 42 pixels left.
        battlefield.setX((map.getWidth() - battlefield.getWidth()) / 2 - 42);
        battlefield.setY((map.getHeight() - battlefield.getHeight()) / 2);

        // These dispatcher events reach onEvent with a Boolean payload.
        battlefield.getDispatcher().addListener(10, this);
        battlefield.getDispatcher().addListener(13, this);
        battlefield.getDispatcher().addListener(14, this);

        mapStage.addActor(battlefield);

        model.addListener(this, Cmd.BattleData.getCode());
        model.addListener(this, Cmd.BattleEventReady.getCode());
        model.addListener(this, Cmd.BattleEventRound.getCode());
        model.addListener(this, Cmd.BattleEventResult.getCode());

        // Closing either end-of-battle window calls BattleActionExit; it is kept in a field so
        // dispose can unregister it first.
        closeWindowListener = new EventListener<GameWindow>() {
            @Override
            public void onEvent(int type, GameWindow data) {
                if (data instanceof BattleEndWindow || data instanceof BattleEndObserverWindow)
                    commander.BattleActionExit();
            }
        };
        windowManager.addListener(2, closeWindowListener);

        TextureAtlas textureAtlas = assets.get("ui/hud.atlas");
        NinePatchDrawable shadowDrawable = Component.getNinePatchDrawable(textureAtlas, "shadow", 50, 50, 50, 50);
        shadow = new Image(shadowDrawable);
        // Taps on the full-screen shadow pass through it; resize keeps it at window size.
        shadow.setTouchable(Touchable.disabled);
        hudStage.addActor(shadow);

        hud = new BattleHud();
        hudStage.addActor(hud);

        // Buttons and artefacts stay locked after the attack is sent until event 13 unlocks the
        // buttons; the chosen artefact is cleared.
        hud.bottomPanel.startRoundBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                hud.bottomPanel.lockButtons();
                hud.bottomPanel.lockArtefacts();
                battlefield.sendAttackRequest();
                battlefield.setArtefact(null, false);
            }
        });

        hud.bottomPanel.escapeBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Escape is sent only from the confirm action of this warning window.
                final WarningWindow wnd = WarningWindow.create(WarningWindow.Type.WARNING, "window.confirm.escape", "window.confirm.escape.message",
                        "window.confirm.ok");
                wnd.setActionlistener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        commander.BattleActionEscape();
                        wnd.closeHandler();
                    }
                });
                windowManager.open(wnd, true);
            }
        });

        hud.bottomPanel.setSelectArtefactListener(new SelectArtefactListener() {
            @Override
            public void clickArtefact(ArtefactData artefactData, boolean selected) {
                battlefield.setArtefact(artefactData, selected);
                hud.bottomPanel.updateArtefacts();
            }
        });

        if (observationMode) {
            hudStage.addCaptureListener(new ObserverBlockingListener());
            hud.showObservationMode();
        }

        // InputMultiplexer offers each event to its processors in order until one handles it, so
        // the tutorial (when present) sees input first, then UI windows, HUD and finally the
        // battlefield.
        InputMultiplexer multiplexer = new InputMultiplexer();
        if (model.player.selectedAvatar.inTutorial()) {
            battleTutorial = new BattleTutorial(this);
            multiplexer.addProcessor(battleTutorial);
        }
        multiplexer.addProcessor(uiStage);
        multiplexer.addProcessor(hudStage);
        multiplexer.addProcessor(battlefield);
        Gdx.input.setInputProcessor(multiplexer);
        soundSystem.battle.play("sound/music/11 - Start loop.mp3", true);
    }

    @Override()
    protected Viewport mapViewport() {
        // Shows at least the design size and extends up to 1408x576 world units on other aspect
        // ratios.
        return new ExtendViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 1408, 576, camera);
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        Cmd cmd = Cmd.Enums.byInt(code);
        switch (cmd) {
            case BattleData:
                onBattleData();
                break;
            case BattleEventRound:
                onEndRound();
                break;
            case BattleEventResult:
                onBattleEnd();
                break;
            case BattleEventReady:
                onAvatarReady();
        }
    }

    private void onAvatarReady() {
        BattleData battleData = model.battle;
        hud.setReady(battleData.isReadyAvatar1, battleData.isReadyAvatar2);
    }

    private void onBattleEnd() {
        battleIsComplete = true;
        // Opens the window now only if no battlefield animation is playing.
        if (battlefield.isAnimationFinished())
            openFinishWindow();
    }

    private void openFinishWindow() {
        BattleData battleData = model.battle;
        // Does nothing until model.battle holds a result; observers and participants get different
        // end windows, then the end music replaces the battle music.
        if (battleData.battleResult != null) {
            if (observationMode)
                windowManager.open(BattleEndObserverWindow.create(battleData));
            else {
                BattleEndWindow wnd = new BattleEndWindow(model.battle);
                windowManager.open(wnd, true);
            }
            soundSystem.fx.stop();
            soundSystem.music.stop();
            soundSystem.battle.play("sound/music/13 - End loop.mp3", true);
            soundSystem.fx.play("sound/music/12 - Battle end.mp3");
        }
    }

    private void openAttackWindow() {
        BattleData battleData = model.battle;
        // Closing the attack window stops the alert and other loops and starts one of two battle
        // themes with equal odds.
        AttackWindow wnd = new AttackWindow(battleData.getOpponent(model.player.selectedAvatar)) {
            @Override
            public void closeHandler() {
                super.closeHandler();
                soundSystem.music.stop();
                soundSystem.battle.stop();
                soundSystem.alarm.stop();
                String randomMusic = Math.random() < 0.5 ? "sound/music/07 - Battle Theme 1.mp3" : "sound/music/08 - Battle Theme 2.mp3";
                soundSystem.music.play(randomMusic, true);
            }
        };
        windowManager.open(wnd, true);
        soundSystem.fx.play("sound/music/10 - Alert.mp3", true);
    }

    /**
     * parseAttackUnit takes the local side's attacks and artefacts first, so a player who is
     * avatar2 swaps the arguments; avatar1 and observers use server order.
     */
    private void onEndRound() {
        hud.hideAll();
        soundSystem.fx.stop();
        soundSystem.music.resume();
        BattleData battleData = model.battle;
        if (model.battle.avatar2.id == model.player.selectedAvatar.id) {
            setHudArtefactTypeId(battleData.artefactTypeId2);
            battlefield.parseAttackUnit(battleData.unitAttack2, battleData.unitAttack1, battleData.useArtefacts2, battleData.useArtefacts1);
        } else {
            setHudArtefactTypeId(battleData.artefactTypeId1);
            battlefield.parseAttackUnit(battleData.unitAttack1, battleData.unitAttack2, battleData.useArtefacts1, battleData.useArtefacts2);
        }
        hud.setTimeEnd(battleData.getTimeEnd());
        hud.setReady(battleData.isReadyAvatar1, battleData.isReadyAvatar2);
    }

    private void onBattleData() {
        AvatarData avatar1 = null;
        AvatarData avatar2 = null;
        long artefactTypeId = 0;
        // The battlefield always receives the local player as avatar1; e.g. if the player is the
        // server's avatar2, the two are swapped. Observers keep server order, get artefact type 0
        // and never see the attack window. The HUD always gets server order.
        if (model.battle.avatar1.id == model.player.selectedAvatar.id) {
            avatar1 = model.battle.avatar1;
            avatar2 = model.battle.avatar2;
            artefactTypeId = model.battle.artefactTypeId1;
        } else if (model.battle.avatar2.id == model.player.selectedAvatar.id) {
            avatar2 = model.battle.avatar1;
            avatar1 = model.battle.avatar2;
            artefactTypeId = model.battle.artefactTypeId2;
        } else {
            avatar1 = model.battle.avatar1;
            avatar2 = model.battle.avatar2;
            showAttackWindow = false;
        }
        battlefield.init(avatar1, avatar2);

        hud.setAvatars(model.battle.avatar1, model.battle.avatar2);
        setHudArtefactTypeId(artefactTypeId);

        hud.bottomPanel.updateArtefacts();
        // Re-lays out with the current back-buffer size now that the HUD has its avatars.
        resize(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
        hud.setTimeEnd(model.battle.getTimeEnd());
        hud.setReady(model.battle.isReadyAvatar1, model.battle.isReadyAvatar2);

        if (showAttackWindow) {
            openAttackWindow();
            showAttackWindow = false;
        }
    }

    private void setHudArtefactTypeId(long artefactTypeId) {
        // When any artefact may be used, 0 is passed instead of the battle's artefact type.
        hud.bottomPanel.setArtefactId(model.battle.canUseAnyArtefact() ? 0 : artefactTypeId);
    }

    private void loadZone() {
        // The battle zone is loaded together with its left and right neighbours on the same
        // planet.
        Static.StaticZone currentZone = storage.zone.get(model.battle.zoneId);
        Static.StaticZone leftZone = storage.zone.getLeftZone(currentZone.getPlanetId(), currentZone.getId());
        Static.StaticZone rightZone = storage.zone.getRightZone(currentZone.getPlanetId(), currentZone.getId());
        map.load(currentZone, leftZone, rightZone, false);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        viewport.apply();

        // The shaker updates before camera.update so this frame's shake offset is in the camera
        // matrices; drawing then goes back to front: tiles, battlefield, HUD, windows.
        battlefield.screenShaker.update(delta);

        camera.update();
        renderer.setView(camera);
        renderer.render();

        mapStage.act(delta);
        mapStage.draw();

        hudStage.act(delta);
        // Each stage applies its own viewport right before drawing, since apply sets the shared GL
        // viewport.
        hudViewport.apply();
        hudStage.draw();

        uiStage.act(delta);
        uiViewport.apply();
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
        hudViewport.update(width, height, true);
        uiViewport.update(width, height, true);
        hud.resize(width, height);
        // The camera is recentred on the map after every resize, and only then is the shaker's
        // updateCameraPosition called.
        camera.position.set(map.getWidth() / 2f, map.getHeight() / 2f, 0f);
        shadow.setSize(width, height);

        battlefield.screenShaker.updateCameraPosition();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void hide() {
        // Hiding disposes the screen, so everything set up in show() is released on leaving it.
        dispose();
    }

    @Override
    public void dispose() {
        super.dispose();

        soundSystem.battle.stop();

        if (battleTutorial != null)
            battleTutorial.dispose();

        model.removeListeners(this);
        // The window listener is removed before closeAll, so closing an end window here doesn't
        // fire BattleActionExit.
        windowManager.removeListener(closeWindowListener);
        windowManager.closeAll();
        windowManager.clearListeners();

        // Detaches the multiplexer built in show() so it stops receiving input.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void onEvent(int type, Boolean data) {
        switch (type) {
            case 10:
                hud.bottomPanel.lockStartRoundButton(!data);
                break;
            case 13:
                if (!battleIsComplete) {
                    soundSystem.fx.play("sound/music/Battle new round.mp3");
                    hud.bottomPanel.unlockButtons();
                    hud.bottomPanel.lockStartRoundButton(true);
                    hud.showAll();
                } else {
                    openFinishWindow();
                }
                break;
            case 14:
                if (data)
                    hud.bottomPanel.lockArtefacts();
                else
                    hud.bottomPanel.updateArtefacts();
                break;
            case 15:
                hud.bottomPanel.updateArtefacts();
                break;
        }
    }

    public Battlefield getBattlefield() {
        return battlefield;
    }

    public BattleHud getHud() {
        return hud;
    }
}
