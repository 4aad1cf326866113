/*
 * Shows a gate building: a slot with either the building icon or the avatar holding the gate, a
 * reward description, an invasion cooldown timer, a teleport button and a capture or liberate
 * button. openHandler builds the layout, fills the description according to whether the gate
 * belongs to the avatar's faction, runs update once and subscribes to building, planet and
 * occupation messages. Each of those messages reruns update, which sets button states, timer
 * visibility and what the slot shows. act advances the timer once per second while timerActive is
 * set, and closeHandler unsubscribes the window from the model.
 */
package com.garririx.game.windows.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.BuildingData;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.StringUtils;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.action.AvatarSlotWithButton;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;
import com.garririx.storage.fraction.FractionStorage;
import com.garririx.storage.planet.PlanetData;

import java.util.concurrent.TimeUnit;

import packet.Static;

/**
 * Портал
 */
public class GateWindow extends DefaultWindow implements MessageListener {

    private Storage storage = Storage.getInstance();
    private TextureAtlas atlas;
    /**
     * Static definition of the gate; its id is sent with every gate command and its value indexes
     * the reward tables.
     */
    private Static.StaticBuilding data;
    /**
     * Looked up once in openHandler; update reads this same reference on every message, and it may
     * be null when the zone has no data for the gate.
     */
    private BuildingData buildingData;

    private Image buildingIcon;
    private AvatarSlotWithButton avatarSlot;
    private TextButton actionBtn;
    private TextButton teleportBtn;
    private Label decription;
    private Label timerText;
    /**
     * Set by updateTimer while cooldown remains and cleared once it runs out or the gate becomes
     * usable.
     */
    private boolean timerActive = false;
    /**
     * Accumulates frame time between timer refreshes, in seconds.
     */
    private float timerDelta = 0;
    private Table leftSide;
    private Table rightSide;
    /**
     * Holds either buildingIcon or the current avatarSlot, swapped by setAvatar and setBuilding.
     */
    private Container<Actor> slotContainer;
    private Label occupationText;

    public GateWindow(Static.StaticBuilding data) {
        super("");
        // The atlas is fetched in the constructor, so it is ready before openHandler creates
        // buildingIcon from it.
        atlas = assets.get("ui/common.atlas");
        this.data = data;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.gate"));

        Table main = new Table();
        main.defaults().space(10);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        leftSide = new Table();
        rightSide = new Table();
        main.add(leftSide);
        main.add(rightSide).fill().top();

        slotContainer = new Container<Actor>();
        leftSide.add(slotContainer).size(170, 275);

        // Must be fetched before update runs below, since update decides the slot content and
        // button text from it.
        buildingData = model.zone.getBuildingData(data.getId());

        buildingIcon = Component.getImage(atlas, "building_gate");

        Label.LabelStyle descriptionStyle = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
        AvatarData avatar = model.player.selectedAvatar;
        int energy;
        int needCapturedGate;
        String text = null;
        // For the avatar's own faction the text describes the defence reward; otherwise it gives
        // the invasion reward and the number of captured gates required. data.getValue() indexes
        // the reward arrays, so it must lie within their bounds.
        if (data.getFactionId() == avatar.fractionId) {
            energy = FractionStorage.DEFENCE_ENERGY_REWARD[data.getValue()];
            text = model.lang.format("window.gate.description.defence", energy);
        } else {
            energy = FractionStorage.INVADE_ENERGY_REWARD[data.getValue()];
            needCapturedGate = storage.worldConfig.getNeedCapturedGate();
            text = model.lang.format("window.gate.description.invade", needCapturedGate, energy);
        }
        if (!avatar.isGateActive()) {
            // The unblock time shown is the stored block time plus one hour.
            text += "\n\n" + model.lang.format("window.gate.blocked.message", TimeUtils.shortWithoutYear(avatar.gateBlockTime + TimeUnit.HOURS.toMillis(1)));
        }
        decription = new Label(text, descriptionStyle);
        decription.setWrap(true);
        decription.setAlignment(Align.left);
        rightSide.add(decription).width(320).expandY().top().padTop(5).row();

        Label.LabelStyle teleportStyle = new Label.LabelStyle();
        teleportStyle.font = assets.getFont().centryGothicBold25;
        teleportStyle.fontColor = Color.valueOf("#D92121");
        // "00:00" is a placeholder until updateTimer writes the remaining cooldown.
        timerText = new Label("00:00", teleportStyle);
        rightSide.add(timerText).expandY().bottom().padBottom(20).row();

        teleportBtn = new TextButton(model.lang.get("window.gate.invade"), assets.getUi().redButtonStyle);
        teleportBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The avatar is read again at click time, so a change of selected avatar since
                // opening is taken into account.
                AvatarData avatar = model.player.selectedAvatar;
                PlanetData planet = storage.planet.get(avatar.planetId);
                // A gate is usable only on a gate planet and when the avatar's level does not
                // exceed the planet's maxLevel, where maxLevel 0 means no cap: level 12 on a
                // planet with maxLevel 10 shows the warning instead of teleporting.
                boolean gateAvail = storage.planet.isGatePlanet(planet) && (avatar.level <= planet.maxLevel || planet.maxLevel == 0);
                if (!gateAvail) {
                    WarningWindow wnd = WarningWindow.create(WarningWindow.Type.INFO, "window.gate", "window.gate.info.message", "window.gate.info.answer");
                    WindowManager.getInstance().open(wnd, true);
                    return;
                }
                comander.GateActionTeleport(data.getId());
                soundSystem.fx.play("sound/fx/5. Teleport (move to a new planet, enter the game).mp3");
                closeHandler();
            }
        });
        rightSide.add(teleportBtn).bottom().padBottom(10).row();

        Label.LabelStyle occupationStyle = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#EFD774"));
        occupationText = new Label("", occupationStyle);
        rightSide.add(occupationText).padBottom(20);

        actionBtn = new TextButton(model.lang.get("window.gate.capture"), getSkin(), "yellow-btn");
        actionBtn.setX((getWidth() - actionBtn.getWidth()) / 2);
        actionBtn.setY(15);
        actionBtn.getLabel().setColor(Color.valueOf("#3A3631"));
        getButtonTable().add(actionBtn);
        getButtonTable().padBottom(6);
        actionBtn.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                PlanetData planet = storage.planet.get(avatar.planetId);
                // Same availability rule as the teleport button, but with a level-too-high warning
                // and an OK answer.
                boolean gateAvail = storage.planet.isGatePlanet(planet) && (avatar.level <= planet.maxLevel || planet.maxLevel == 0);
                if (!gateAvail) {
                    WarningWindow wnd = WarningWindow.create(WarningWindow.Type.INFO, "window.gate", "window.gate.level_too_high.message", "window.confirm.ok");
                    WindowManager.getInstance().open(wnd, true);
                    return;
                }
                // An occupied gate is liberated and an empty one is usurped; update enables this
                // button for an occupied gate only when the occupant is the player's own avatar.
                if ((buildingData != null) && buildingData.hasAvatar()) {
                    comander.GateActionLiberate(data.getId());
                    soundSystem.fx.play("sound/fx/21. Leave portal, mine, digg.mp3");
                } else {
                    comander.GateActionUsurp(data.getId());
                    soundSystem.fx.play("sound/fx/18. Capture_a_Portal.mp3");
                }
            }
        });

        // Runs before the listeners are registered, so the window shows a full state even if no
        // message arrives.
        update();

        model.addListener(this, Cmd.BuildingUpdate.getCode());
        model.addListener(this, Cmd.PlanetStatus.getCode());
        model.addListener(this, Cmd.OccupationStatus.getCode());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (timerActive) {
            // The remainder above one second is kept, so frame drift does not pile up: 0.98 plus a
            // 0.05 frame gives 1.03, one refresh, and 0.03 carried over.
            timerDelta += delta;
            if (timerDelta > 1) {
                timerDelta -= 1;
                updateTimer();
            }
        }
    }

    public void updateTimer() {

        AvatarData avatar = model.player.selectedAvatar;

        long timeout = avatar.getInvasionTimeout();
        // Remaining cooldown in milliseconds is the timeout minus the server time elapsed since
        // the last invasion; a timeout of 600000 with 540000 elapsed leaves 60000, which becomes
        // 60 seconds below.
        long timeLeft = (timeout - (model.getServerTime() - avatar.lastInvasionTime));
        timeLeft /= 1000;

        timerText.setText(TimeUtils.convertTimeHours((int) timeLeft));
        // Once no time is left the timer stops ticking and its label is hidden until update shows
        // it again.
        timerActive = timeLeft > 0;
        if (!timerActive) {
            timerText.setVisible(false);
        }
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        update();
    }

    private void update() {

        AvatarData avatarData = model.player.selectedAvatar;


        if (data.getFactionId() == avatarData.fractionId) {
            // Invasion controls are hidden when the gate belongs to the avatar's own faction.
            timerText.setVisible(false);
            teleportBtn.setVisible(false);
            occupationText.setVisible(false);
        } else {
            boolean canUseGate = avatarData.canUseGate();
            occupationText.setText(model.lang.format("window.gate.occupation", avatarData.fractionStatus.numInvaders));
            // Teleport is disabled when the avatar cannot use the gate or when the invader count
            // equals 8.
            teleportBtn.setDisabled(!canUseGate || avatarData.fractionStatus.numInvaders.intValue() == 8);
            if (canUseGate) {
                timerActive = false;
                timerText.setVisible(false);
            } else {
                timerText.setVisible(true);
                // updateTimer sets timerActive from the remaining time, which starts the ticking
                // in act.
                updateTimer();
            }
        }

        if (buildingData != null && buildingData.hasAvatar()) {
            setAvatar(buildingData.avatar);
            // Only the occupying avatar gets an enabled button, relabelled as liberate; for anyone
            // else it is disabled and keeps its current text.
            if (buildingData.avatar.id == avatarData.id) {
                actionBtn.setDisabled(false);
                actionBtn.setText(model.lang.get("window.gate.liberate"));
            } else {
                actionBtn.setDisabled(true);
            }
        } else {
            String goalType = data.getFactionId() == avatarData.fractionId ? "defence" : "invide";
            boolean hasQuestActiveGoal = avatarData.hasQuestActiveGoal(goalType);
            // An empty gate can be captured when a quest goal of the matching type is active or
            // the avatar's gate access is not blocked.
            actionBtn.setDisabled(!hasQuestActiveGoal && !avatarData.isGateActive());
            setBuilding();
            actionBtn.setText(model.lang.get("window.gate.capture"));
        }

    }

    private void setAvatar(AvatarData avatar) {
        // The building icon is detached first, and a fresh slot replaces any previous one on every
        // update.
        buildingIcon.remove();
        if (avatarSlot != null) {
            avatarSlot.remove();
        }
        avatarSlot = new AvatarSlotWithButton(avatar);
        slotContainer.setActor(avatarSlot);
        System.out.println(slotContainer.getPrefHeight());
    }

    private void setBuilding() {
        if (avatarSlot != null) {
            avatarSlot.remove();
        }
        // The icon is put back into the container whenever the gate has no occupant.
        slotContainer.setActor(buildingIcon);
    }

    @Override
    public void closeHandler() {
        // Listeners are removed before the parent closes the window, so handleMessage no longer
        // reaches this window.
        model.removeListeners(this);
        super.closeHandler();
    }
}
