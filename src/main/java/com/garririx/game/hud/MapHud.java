/*
 * Builds and lays out the heads-up display over the map. It shows the avatar profile, the crystal,
 * energy and units panels, and the quest, arena and gift buttons. It also shows a bottom bar of
 * message, clan, chat, rating and profile buttons, an arrow that rolls that bar up or out, a
 * countdown timer, a location label and a chat panel. The constructor creates the widgets and
 * registers with the model for six command codes, and handleMessage turns those replies into
 * marks, a sound or opened windows. resize places the widgets using ScaleScreen's scale and is
 * rerun whenever the set of shown buttons changes, as updateGift does. dispose unregisters the
 * model and window-manager listeners.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.garririx.Teleports;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.events.EventListener;
import com.garririx.game.display.Resizeble;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.ScaleScreen;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.arena.ArenaWindow;
import com.garririx.game.windows.chat.SelectChatWindow;
import com.garririx.game.windows.clan.ClanTopWindow;
import com.garririx.game.windows.clan.ClanWindow;
import com.garririx.game.windows.massage.MessageWindow;
import com.garririx.game.windows.profile.AvatarWindow;
import com.garririx.game.windows.quest.QuestWindow;
import com.garririx.game.windows.rating.RatingWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.packet.GamePacket;
import com.garririx.platform.FullscreenManager;
import com.garririx.platform.SizeChangeListener;
import com.garririx.platform.WebTextInputBridge;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Clan;
import packet.Rating;
import packet.Static;

public class MapHud extends Group implements Resizeble, SizeChangeListener, MessageListener, Disposable {
    /**
     * Fraction of back-buffer height that the viewport must shrink by before onSizeChange treats
     * the change as an on-screen keyboard opening.
     */
    private static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;
    private final Assets assets;
    private final TextureAtlas atlas;
    private final Model model;
    private final Storage storage;
    private final WindowManager windowManager;
    private final SoundSystem soundSystem;
    private final Commander commander;
    public AvatarProfile profile;
    public CrystalPanel crystalPanel;
    public EnergyPanel energyPanel;
    public ImageButton fullscreenBtn;
    public UnitsPanel unitsPanel;
    public ChatPanel chatPanel;
    public Button profileBtn;
    public ButtonWithMark msgBtn;
    public ButtonWithMark clanBtn;
    public Button ratingBtn;
    public Button chatBtn;
    public TimerWithBackground timer;
    /**
     * Deadline in the same units as model.getServerTime(); it is read only while needUpdateTimer
     * is true.
     */
    private long timeEnd = 0;
    private boolean needUpdateTimer = false;
    /**
     * Seconds of frame time gathered since the last timer refresh; act subtracts one per refresh
     * so the remainder carries over.
     */
    private float timerDelta = 0;
    // buttons panel
    private Button arrowBtn;
    /**
     * True while the bottom bar is rolled up. touchArrowMenu flips it as the animation starts, and
     * resize reads it to place profileBtn and arrowBtn.
     */
    private boolean buttonsHide;
    /**
     * Centered X for profileBtn, which is also the expand target. It is computed in resize, so
     * touchArrowMenu relies on resize having run first.
     */
    private float profileX;
    private RollUpAction rollUpAction;
    private ExpandAction expandAction;
    private ImageButton questButton;
    private ImageButton arenaButton;

    private GiftButton giftButton;
    private Location location;

    {
        assets = Assets.getInstance();
        atlas = assets.get("ui/hud.atlas");
        model = Model.getInstance();
        storage = Storage.getInstance();
        windowManager = WindowManager.getInstance();
        soundSystem = SoundSystem.getInstance();
        commander = Commander.getInstance();
    }

    public MapHud() {
        // The click listeners below capture this avatar object, so they keep using it even if
        // selectedAvatar is later replaced.
        AvatarData avatar = model.player.selectedAvatar;

        profile = new AvatarProfile();
        profile.setX(2);
        profile.getAvatarName().setColor(Color.WHITE);
        profile.updateClanTag();
        addActor(profile);

        crystalPanel = new CrystalPanel();
        addActor(crystalPanel);

        energyPanel = new EnergyPanel();
        addActor(energyPanel);

        // fullscreen button
        if (ScaleScreen.isDesktop()) {
            fullscreenBtn = Component.getImageButton(atlas, "fullscreen_btn");
            fullscreenBtn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    FullscreenManager fullscreenManager = ((Teleports) Gdx.app.getApplicationListener()).context.getFullscreenManager();
                    if (fullscreenManager != null) fullscreenManager.toggle();
                }
            });
            addActor(fullscreenBtn);
        }

        unitsPanel = new UnitsPanel();
        addActor(unitsPanel);

        // quest button
        Static.StaticFaction faction = storage.faction.get(avatar.fractionId);
        questButton = Component.getImageButton(atlas, storage.faction.isOseon(faction.getCode()) ? "mission_oseon_btn" : "mission_wayland_btn");
        questButton.setTransform(true);
        // Opens only the first quest; with an empty quest list the click does nothing.
        questButton.addCaptureListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (avatar.quests.notEmpty())
                    windowManager.open(new QuestWindow(avatar.quests.first()));
            }
        });
        addActor(questButton);

        ImageButton.ImageButtonStyle arenaBtnStyle = new ImageButton.ImageButtonStyle();
        arenaBtnStyle.up = assets.getDrawable(atlas, "arena_btn_up");
        arenaBtnStyle.down = assets.getDrawable(atlas, "arena_btn_down");
        // Not added here; showLocation attaches or removes this button depending on planet,
        // faction and level.
        arenaButton = new ImageButton(arenaBtnStyle);
        arenaButton.setTransform(true);
        arenaButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                windowManager.open(new ArenaWindow());
            }
        });

        // gift button
        giftButton = new GiftButton();
        // Attaches giftButton only if gifts exist. The HUD has no stage yet, so the resize step
        // inside updateGift is skipped.
        updateGift();

        // Created detached; joinChat attaches it and leftChat removes it.
        chatPanel = new ChatPanel();
        chatPanel.setX(Gdx.graphics.getSafeInsetLeft());

        ButtonWithMark.ButtonWithMarkStyle msgBtnStyle = new ButtonWithMark.ButtonWithMarkStyle();
        msgBtnStyle.up = assets.getDrawable(atlas, "msg_btn0001");
        msgBtnStyle.down = assets.getDrawable(atlas, "msg_btn0003");
        msgBtnStyle.mark = assets.getDrawable(atlas, "new_mark");
        msgBtn = new ButtonWithMark(msgBtnStyle);
        msgBtn.setTransform(true);
        msgBtn.setY(16);
        addActor(msgBtn);
        msgBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                windowManager.open(new MessageWindow());
            }
        });
        // Shows the unread mark at once if the avatar already has new messages.
        if (avatar.newMessageNum > 0)
            msgBtn.mark();

        ButtonWithMark.ButtonWithMarkStyle clanBtnStyle = new ButtonWithMark.ButtonWithMarkStyle();
        clanBtnStyle.up = assets.getDrawable(atlas, "clan_btn0001");
        clanBtnStyle.down = assets.getDrawable(atlas, "clan_btn0003");
        clanBtnStyle.mark = assets.getDrawable(atlas, "new_mark");
        clanBtn = new ButtonWithMark(clanBtnStyle);
        clanBtn.setTransform(true);
        clanBtn.setY(16);
        addActor(clanBtn);
        clanBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Sends a request instead of opening a window. handleMessage opens the window from
                // the reply: ClanData when the avatar has a clan, ClanList otherwise.
                if (avatar.clanId > 0)
                    commander.GetClanData(avatar.clanId);
                else
                    commander.GetClanList();
            }
        });
        // Registered under window-manager event type 2. A MessageWindow clears the message mark
        // and a ClanTopWindow clears the clan mark.
        closeWindowListener = new EventListener<GameWindow>() {
            @Override
            public void onEvent(int type, GameWindow data) {
                if (data instanceof MessageWindow)
                    msgBtn.unmark();
                else if (data instanceof ClanTopWindow)
                    clanBtn.unmark();
            }
        };
        windowManager.addListener(2, closeWindowListener);

        ratingBtn = Component.getImageButton(atlas, "rating_btn");
        ratingBtn.setTransform(true);
        ratingBtn.setY(16);
        addActor(ratingBtn);
        ratingBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The rating window opens later, when handleMessage receives the GameRating reply.
                commander.GetGameRating();
            }
        });

        chatBtn = Component.getImageButton(atlas, "chat_btn");
        chatBtn.setTransform(true);
        chatBtn.setX(Gdx.graphics.getSafeInsetLeft());
        chatBtn.setY(16);
        addActor(chatBtn);
        chatBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SelectChatWindow wnd = new SelectChatWindow();
                windowManager.open(wnd, true);
            }
        });

        profileBtn = Component.getImageButton(atlas, "profile_btn");
        profileBtn.setTransform(true);
        profileBtn.setY(5);
        addActor(profileBtn);
        profileBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                windowManager.open(new AvatarWindow());
            }
        });

        arrowBtn = Component.getImageButton(atlas, "arrow_btn");
        arrowBtn.setTransform(true);
        addActor(arrowBtn);
        arrowBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                touchArrowMenu();
            }
        });
        // The bar starts expanded, matching the branch resize takes when buttonsHide is false.
        buttonsHide = false;

        rollUpAction = new RollUpAction();
        // Both actions move profileBtn (see touchArrowMenu). RollUpAction removes each listed
        // button once profileBtn's X reaches or passes it.
        rollUpAction.add(msgBtn, clanBtn, chatBtn, ratingBtn);
        rollUpAction.setInterpolation(Interpolation.sineOut);
        rollUpAction.setDuration(0.5f);

        expandAction = new ExpandAction();
        expandAction.add(ratingBtn, chatBtn, clanBtn, msgBtn);
        expandAction.setInterpolation(Interpolation.sineOut);
        expandAction.setDuration(0.5f);

        BitmapFont font = assets.get("fonts/centry_gothic_bold_25.fnt");
        timer = new TimerWithBackground(font, Color.GOLD);
        timer.setTouchable(Touchable.disabled);

        location = new Location();
        location.setTouchable(Touchable.disabled);

        // Each registration matches a case in handleMessage; dispose removes them all through
        // removeListeners.
        model.addListener(this, Cmd.GameRating.getCode());
        model.addListener(this, Cmd.GiftList.getCode());
        model.addListener(this, Cmd.AvatarMessage.getCode());
        model.addListener(this, Cmd.AvatarUpdate.getCode());
        model.addListener(this, Cmd.ClanList.getCode());
        model.addListener(this, Cmd.ClanData.getCode());
    }

    /**
     * Attaches the location label and centers it on the back buffer. For example, a width of 1920
     * and a label 400 wide at scale 1.5 give X = (1920 - 600) / 2 = 660.
     */
    public void showLocation(long planetId, long zoneId) {
        addActor(location);
        location.showLocation(planetId, zoneId);
        float scale = ScaleScreen.getScale();
        location.setX((Gdx.graphics.getBackBufferWidth() - (location.getWidth() * scale)) / 2);
        PlanetData planetData = storage.planet.get(planetId);
        AvatarData avatarData = model.player.selectedAvatar;
        // The arena is offered only on a home planet of the avatar's own faction, and only from
        // level 3 up.
        boolean arenaIsAvail =
                storage.planet.isHomePlanet(planetData) && planetData.factionId == avatarData.fractionId && avatarData.level >= 3;
        // Changes the actor tree only when availability differs from whether the button is
        // currently attached.
        if (!arenaButton.hasParent() && arenaIsAvail)
            addActor(arenaButton);
        else if (arenaButton.hasParent() && !arenaIsAvail)
            arenaButton.remove();
    }

    public void touchArrowMenu() {
        // Ignores taps while the previous roll-up or expand is still running on profileBtn, so
        // buttonsHide and the button positions stay in step.
        if (profileBtn.hasActions()) return;

        SequenceAction action = Actions.sequence();
        // The arrow stays invisible during the slide, and the run step fades it back in once
        // profileBtn arrives.
        arrowBtn.getColor().a = 0;
        final float scale = ScaleScreen.getScale();

        if (buttonsHide) {
            // Expanding moves profileBtn back to the centered profileX; afterwards the arrow sits
            // right of center at normal scale.
            expandAction.setPosition(profileX, profileBtn.getY());
            action.addAction(expandAction);
            action.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    arrowBtn.setX(Gdx.graphics.getWidth() / 2f + (profileBtn.getWidth() - 40) * scale);
                    arrowBtn.setScale(scale);
                    arrowBtn.addAction(Actions.fadeIn(0.1f));
                    addActor(arrowBtn);
                }
            }));
        } else {
            // Rolling up moves profileBtn to ratingBtn's X, shifted by half the scaled width
            // difference so it centers over the rating slot. For example, widths 100 and 80 at
            // scale 1 give ratingX + 10.
            rollUpAction.setPosition(ratingBtn.getX() + ((profileBtn.getWidth() - ratingBtn.getWidth()) / 2 * scale), profileBtn.getY());
            action.addAction(rollUpAction);
            action.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    arrowBtn.setX(profileBtn.getX() - ((arrowBtn.getWidth() / 2 - 14) * scale));
                    arrowBtn.setScaleY(scale);
                    // A negative X scale mirrors the arrow horizontally for the collapsed state.
                    arrowBtn.setScaleX(scale * -1);
                    arrowBtn.addAction(Actions.fadeIn(0.1f));
                    addActor(arrowBtn);
                }
            }));
        }
        // Flipped before the animation ends, so a resize during the slide already lays out the
        // final state.
        buttonsHide = !buttonsHide;
        profileBtn.addAction(action);
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        // Each case matches a code registered in the constructor. Replies to requests sent by the
        // buttons are parsed from msg.getData() and opened as windows.
        Cmd cmd = Cmd.Enums.byInt(code);
        switch (cmd) {
            case GameRating:
                RatingWindow wnd = new RatingWindow(Rating.GameRating.parseFrom(msg.getData()));
                windowManager.open(wnd);
                break;
            case GiftList:
                updateGift();
                break;
            case AvatarMessage:
                // New mail sets the mark, which closeWindowListener clears when it reports a
                // MessageWindow.
                msgBtn.mark();
                soundSystem.fx.play("sound/fx/6. Mail_Incoming.mp3");
                break;
            case AvatarUpdate:
                profile.updateClanTag();
                break;
            case ClanList:
                ClanTopWindow clanTopWnd = new ClanTopWindow(Clan.ClanList.parseFrom(msg.getData()));
                windowManager.open(clanTopWnd);
                break;
            case ClanData:
                ClanWindow clanWnd = new ClanWindow(Clan.ClanDto.parseFrom(msg.getData()));
                windowManager.open(clanWnd);
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Refreshes about once per second of accumulated frame time. For example, deltas summing
        // to 1.03 cause one refresh and carry 0.03 forward.
        if (needUpdateTimer) {
            timerDelta += delta;
            if (timerDelta > 1) {
                timerDelta -= 1;
                updateTimer();
            }
        }
    }

    /**
     * totalTime only switches the timer on or off, and zero or negative hides it. The immediate
     * updateTimer call shows a value without waiting a second.
     */
    public void setTimer(long timeEnd, long totalTime) {
        if (totalTime <= 0) {
            if (timer.hasParent())
                timer.remove();
            needUpdateTimer = false;
        } else {
            addActor(timer);
            this.timeEnd = timeEnd;
            needUpdateTimer = true;
            updateTimer();
        }
    }

    private void updateTimer() {
        long currentTime = model.getServerTime();
        // For example, timeEnd 5000 and server time 5200 give -200. The timer still receives that
        // value, then setTimer(0, 0) detaches it and stops further refreshes.
        long timeLeft = timeEnd - currentTime;
        timer.update(timeLeft);
        if (timeLeft <= 0)
            setTimer(0, 0);
    }

    public void updateGift() {
        if (model.player.gifts.size > 0)
            addActor(giftButton);
        else
            giftButton.remove();
        // Re-lays out only when on a stage, since showing the gift button shifts the quest and
        // arena buttons down.
        if (getStage() != null)
            resize(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
    }

    /**
     * getStage() is dereferenced, so the HUD must be on a stage. Keyboard focus is cleared and the
     * web on-screen keyboard hidden along with removing the panel.
     */
    public void leftChat() {
        chatPanel.clearText();
        this.removeActor(chatPanel);
        getStage().setKeyboardFocus(null);
        WebTextInputBridge.hideOnscreenKeyboard();
    }

    public void joinChat() {
        // Messages are refreshed before the panel is attached, so it appears with the current
        // list.
        chatPanel.updateMessages();
        this.addActor(chatPanel);

    }

    public boolean chatVisible() {
        return chatPanel.hasParent();
    }

    public void unfocusChat() {
        getStage().setKeyboardFocus(null);
    }

    public void chatMessage() {
        chatPanel.updateMessages();
    }

    private EventListener<GameWindow> closeWindowListener;

    @Override
    public void onSizeChange(float width, float height) {
        // A viewport drop of more than 15% of back-buffer height counts as the keyboard being
        // open. For example, with a screen of 1000 and a height of 700 the difference is 300 >
        // 150, so the chat moves up to Y 300. A height of 1000 puts it back at 0, and 900 changes
        // nothing.
        int screenHeight = Gdx.graphics.getBackBufferHeight();
        float heightDiff = screenHeight - height;
        boolean isOpen = heightDiff > (screenHeight * KEYBOARD_MIN_HEIGHT_RATIO);

        // While a window is open, a keyboard opening leaves the chat panel where it is.
        if(isOpen && windowManager.hasOpenedWindow()) {
            return;
        }
        if(isOpen || screenHeight == height) {
            chatPanel.setY(Gdx.graphics.getBackBufferHeight() - height);
        }
    }

    @Override
    public void resize(int width, int height) {
        float scale = ScaleScreen.getScale();

        profile.setScale(scale);
        profile.setY(height - profile.getHeight() * scale - 1);

        unitsPanel.setScale(scale);
        // The top row sits 48 scaled pixels below the top, with the panels at fixed fractions of
        // the width.
        unitsPanel.setY(height - 48 * scale);
        unitsPanel.setX(width * 0.68f);

        energyPanel.setScale(scale);
        energyPanel.setY(unitsPanel.getY());
        energyPanel.setX(width * 0.53f);

        crystalPanel.setScale(scale);
        crystalPanel.setY(unitsPanel.getY());
        crystalPanel.setX(width * 0.36f);

        // The quest button sits below the top row, or 10 scaled pixels below the gift button when
        // that is attached.
        float offsetY = height - questButton.getHeight() * scale - 54 * scale;
        if (giftButton.hasParent()) {
            giftButton.setScale(scale);
            giftButton.setX(width - giftButton.getWidth() * scale - 11 * scale);
            giftButton.setY(height - giftButton.getHeight() * scale - 54 * scale);
            offsetY = giftButton.getY() - questButton.getHeight() * scale - 10 * scale;
        }

        if (fullscreenBtn != null) {
            fullscreenBtn.setScale(scale);
            fullscreenBtn.setY(unitsPanel.getY());
            fullscreenBtn.setX(width - 70 * scale - fullscreenBtn.getWidth() * scale);
        }

        questButton.setScale(scale);
        questButton.setX(width - questButton.getWidth() * scale - 15 * scale);
        questButton.setY(offsetY);

        arenaButton.setScale(scale);
        arenaButton.setX(width - arenaButton.getWidth() * scale - 12 * scale);
        // The arena button is stacked 10 scaled pixels under the quest button, whether or not it
        // is attached.
        arenaButton.setY(questButton.getY() - arenaButton.getHeight() * scale - 10 * scale);

        ratingBtn.setX(width * 0.92f);

        // Centers profileBtn's scaled width on the screen; touchArrowMenu uses this value when
        // expanding.
        profileX = (width - profileBtn.getWidth() * scale) / 2;

        msgBtn.setScale(scale);
        msgBtn.setX(width * 0.63f);

        clanBtn.setScale(scale);
        clanBtn.setX(width * 0.72f);

        chatBtn.setScale(scale);
        chatBtn.setX(width * 0.81f);

        ratingBtn.setScale(scale);
        ratingBtn.setX(width * 0.90f);

        profileBtn.setScale(scale);
        // Uses the same end positions as touchArrowMenu, so a resize keeps the bar collapsed or
        // expanded as it was.
        if (buttonsHide) {
            profileBtn.setX(ratingBtn.getX() + ((profileBtn.getWidth() - ratingBtn.getWidth()) / 2 * scale));
            arrowBtn.setX(profileBtn.getX() - ((arrowBtn.getWidth() / 2 - 14) * scale));
            arrowBtn.setScaleY(scale);
            arrowBtn.setScaleX(scale * -1);
        } else {
            profileBtn.setX(profileX);
            arrowBtn.setX(width / 2f + (profileBtn.getWidth() - 40) * scale);
            arrowBtn.setScale(scale);
        }
        arrowBtn.setY(16 * scale);

        timer.setScale(scale);
        timer.setX((width - timer.getWidth() * scale) / 2);
        // The timer sits centered, 4 unscaled pixels above the top of profileBtn before scaling.
        timer.setY(profileBtn.getY() + (profileBtn.getHeight() + 4) * scale);

        location.setScale(scale);
        location.setX((width - location.getWidth() * scale) / 2);
        // The location label's Y is the top edge minus the profile's scaled height.
        location.setY(height - profile.getHeight() * scale);

        chatPanel.setScale(scale);
    }

    public void eventMessage() {
        chatPanel.updateMessages();
    }

    @Override
    public void dispose() {
        giftButton.dispose();
        windowManager.removeListener(closeWindowListener);
        model.removeListeners(this);
    }

    public boolean isButtonsHide() {
        return buttonsHide;
    }
}
