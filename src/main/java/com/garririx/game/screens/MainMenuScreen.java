/*
 * Builds the main menu from three layered stages: a background stage, a content stage holding the
 * scrolling avatar slot list, decorations, buttons and the bank block, and a UI stage that
 * WindowManager uses for popup windows. show() creates all of it and registers the screen as a
 * model listener for four command codes. handleMessage then rebuilds the slot list (AvatarList),
 * patches it in place (PlayerUpdate, AvatarSlotPurchased) or shows warnings for two error codes.
 * The slots array and the cells of slotsContainer stay in the same order, which updateSlots relies
 * on. hide() disposes everything, so show() must run again before the screen is reused.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.garririx.Teleports;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.player.PlayerData;
import com.garririx.domain.player.PlayerGiftData;
import com.garririx.game.input.WebTextFieldFocus;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.Constants;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.gift.ActivatedGiftWindow;
import com.garririx.game.windows.menu.AvatarSlot;
import com.garririx.game.windows.menu.BankBlock;
import com.garririx.game.windows.menu.EmptySlot;
import com.garririx.game.windows.menu.LockedSlot;
import com.garririx.game.windows.menu.NotificationWindow;
import com.garririx.game.windows.menu.RulesWindow;
import com.garririx.game.windows.menu.SettingsWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.Connection;
import com.garririx.net.ErrorMessage;
import com.garririx.net.packet.GamePacket;
import com.garririx.sound.SoundSystem;

import java.util.Iterator;

import packet.Avatars;
import packet.Base;

public class MainMenuScreen implements Screen, MessageListener {

    private static final String TAG = MainMenuScreen.class.getSimpleName();

    /**
     * Upper bound on how many slots initSlots draws and how far updateSlots keeps appending locked
     * slots.
     */
    private static final int MAX_AVATAR_SLOTS = 50;

    private final Teleports app;
    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();
    private final WindowManager windowManager = WindowManager.getInstance();
    private final SoundSystem soundSystem = SoundSystem.getInstance();


    private Stage backStage;
    private Stage stage;
    private Stage uiStage;

    private Image background;
    private ImageButton settingsBtn;

    /**
     * Holds the slot actors in the same order as the cells of slotsContainer, so index i here is
     * the i-th cell. updateSlots replaces entries with set(i, ...) to keep both aligned.
     */
    private DelayedRemovalArray<Actor> slots = new DelayedRemovalArray<Actor>(5);

    /**
     * Set when an avatar slot is clicked, and null until then. The double-authorization error
     * handler reads it to reset that avatar's session.
     */
    private Long selectedAvatarId;

    private TextureAtlas menuAtlas;

    private Table slotsContainer;

    private BankBlock bankBlock;

    public MainMenuScreen(Teleports app) {
        this.app = app;
    }

    @Override
    public void show() {
        // The background uses a FillViewport so it covers the whole window, cropping if needed.
        // The content stage uses a FitViewport so the full virtual area stays visible with
        // letterboxing.
        backStage = new Stage(new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        stage = new Stage(new FitViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));

        menuAtlas = new TextureAtlas(Gdx.files.internal("menu/main_menu.atlas"));

        background = new Image(menuAtlas.findRegion("back"));
        backStage.addActor(background);

        uiStage = new Stage(new FillViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        // Popup windows opened later, including those from showActivatedGifts at the end of
        // show(), are added to uiStage, so this must run before any windowManager.open call.
        windowManager.setStage(uiStage);

        WebTextFieldFocus.attach(stage);
        WebTextFieldFocus.attach(uiStage);

        Image title = new Image(menuAtlas.findRegion("the_teleports"));
        // Centers the title horizontally and places its top edge 16 units below the top of the
        // virtual screen.
        title.setPosition((Constants.SCREEN_WIDTH - title.getWidth()) / 2 , Constants.SCREEN_HEIGHT - title.getHeight() - 16);

        stage.addActor(title);

        slotsContainer = new Table();
        slotsContainer.defaults().space(50);

        Table table = new Table();
        table.defaults().padTop(26);
        table.padLeft(60).padRight(60);
        table.setFillParent(true);
        // The slot container scrolls inside a pane that grows to fill a full-stage table padded 60
        // units on each side, so rows with many slots remain reachable.
        table.add(new ScrollPane(slotsContainer)).grow();

        stage.addActor(table);


        Table topDecor = topDecor();
        topDecor.pack();
        // Places the decoration at x = 512 minus a quarter of its packed width; a packed width of
        // 400 gives x = 412. pack() must come first so getWidth() is the laid-out size.
        topDecor.setPosition(512 - topDecor.getWidth() / 4,  450);
        stage.addActor(topDecor);


        Table bottomDecor = bottomDecor();
        bottomDecor.pack();
        bottomDecor.setPosition(512 - bottomDecor.getWidth() / 4,  82);
        stage.addActor(bottomDecor);

        // Needs slotsContainer and menuAtlas, which are created above.
        initSlots();

        settingsBtn = Component.getImageButton(menuAtlas, "setting_btn");
        // Positioned from the background image's size rather than the screen constants, 70 units
        // in from its right edge.
        settingsBtn.setPosition(background.getWidth() - 70, 20);
        settingsBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                windowManager.open(new SettingsWindow(menuAtlas));
            }
        });
        stage.addActor(settingsBtn);

        // The notification button is only created on Android.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            Button notificationBtn = Component.getImageButton(menuAtlas, "notif_icon");
            notificationBtn.setPosition(background.getWidth() - 52, background.getHeight() - 54);
            notificationBtn.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    windowManager.open(new NotificationWindow(menuAtlas));
                }
            });
            stage.addActor(notificationBtn);
        }

        // uiStage is added first so open popup windows get touches and keys before the menu
        // beneath them. The key adapter is last and only sees keys that neither stage handled.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(uiStage);
        multiplexer.addProcessor(stage);

        multiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // Both BACK and ESCAPE open a modal confirmation whose action exits the
                // application. The method returns InputAdapter's default, false.
                switch (keycode) {
                    case Input.Keys.BACK:
                    case Input.Keys.ESCAPE:
                        WarningWindow wnd = WarningWindow.create(WarningWindow.Type.WARNING, "window.confirm.close",
                                "window.confirm.close.message", "window.confirm.close.answer");

                        wnd.setActionlistener(new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                Gdx.app.exit();
                            }
                        });
                        windowManager.open(wnd, true);
                }
                return super.keyDown(keycode);
            }
        });

        // log out
        TextButton.TextButtonStyle tbStyle = new TextButton.TextButtonStyle();
        tbStyle.font = assets.getFont().arialBold16;
        tbStyle.fontColor = Color.GRAY;

        // Not shown on WebGL. When clicked, it closes the server connection, signs out through the
        // login manager, then exits the app, in that order.
        if (Gdx.app.getType() != Application.ApplicationType.WebGL) {
            TextButton logoutBtn = new TextButton(model.lang.get("menu.exit"), tbStyle);
            logoutBtn.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Connection.getInstance().close();
                    app.context.getLoginManager().signOut();
                    Gdx.app.exit();
                }
            });
            logoutBtn.setPosition(35, 29);
            stage.addActor(logoutBtn);
        }

        // rules
        TextButton rulesBtn = new TextButton(model.lang.get("menu.rules"), tbStyle);
        rulesBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                windowManager.open(new RulesWindow(), true);
            }
        });
        rulesBtn.setPosition(864, 29);
        stage.addActor(rulesBtn);
        // *************** bank ****************

        bankBlock = new BankBlock(menuAtlas);
        // Centered horizontally at y 28. handleMessage recenters it at y 30 after an update,
        // because its width can change.
        bankBlock.setPosition((Constants.SCREEN_WIDTH - bankBlock.getWidth()) / 2,28);
        stage.addActor(bankBlock);

        // Input is routed to the multiplexer only once every actor it reaches has been built.
        Gdx.input.setInputProcessor(multiplexer);

        // listeners
        model.addListener(this, Cmd.Error.getCode());
        model.addListener(this, Cmd.PlayerUpdate.getCode());
        model.addListener(this, Cmd.AvatarSlotPurchased.getCode());
        model.addListener(this, Cmd.AvatarList.getCode());

        // sound
        soundSystem.music.play("sound/music/01 - Main Theme.mp3",true);

        // gifts
        showActivatedGifts();
    }

    /**
     * Opens one ActivatedGiftWindow per pending gift, then clears the model's list so the same
     * gifts are not shown again on the next show(). An empty list does nothing.
     */
    public void showActivatedGifts() {
        if (model.player.activatedGifts.notEmpty()) {
            Iterator<PlayerGiftData> iterator = model.player.activatedGifts.iterator();
            while (iterator.hasNext()) {
                PlayerGiftData gift = iterator.next();
                windowManager.open(new ActivatedGiftWindow(gift));
            }
            model.player.activatedGifts.clear();
        }

    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        // Only the four codes registered in show() reach this method.
        Cmd cmd = Cmd.Enums.byInt(code);
        switch (cmd) {
            case Error:
                Base.ErrorMsg error = Base.ErrorMsg.parseFrom(msg.getData());
                // Clicking the warning's action sends ResetAvatarSession for the last clicked
                // avatar id, then closes the window. Error codes other than these two are ignored.
                if (error.getCode() == ErrorMessage.AvatarDoubleAuthorization) {
                    // вход с другого устройства: сбросить сессию аватара
                    WarningWindow wnd = WarningWindow.create(WarningWindow.Type.WARNING, "window.error", "window.error.double_auth.message", "window.error.double_auth.answer");
                    wnd.setActionlistener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            Commander.getInstance().ResetAvatarSession(selectedAvatarId);
                            // close
                            wnd.closeHandler();
                        }
                    });

                    windowManager.open(wnd, true);

                }
                else if (error.getCode() == ErrorMessage.PlayerUpdateEmailFail) {
                    WarningWindow wnd = WarningWindow.create(WarningWindow.Type.WARNING, "window.error", "window.error.email_already_used", "window.confirm.ok");
                    windowManager.open(wnd, true);
                }
                break;
            case PlayerUpdate:
            // These messages patch the existing slots instead of rebuilding them, then refresh the
            // bank block and recenter it for its possibly new width.
            case AvatarSlotPurchased:
                updateSlots();
                bankBlock.update();
                bankBlock.setPosition((Constants.SCREEN_WIDTH - bankBlock.getWidth()) / 2, 30);
                break;
            case AvatarList:
                // A new avatar list rebuilds every slot from scratch.
                initSlots();
                break;
        }
    }

    /**
     * Rebuilds the list: one AvatarSlot per avatar, then free or locked slots until index
     * min(max(availNumAvatars + 1, 5), 50). With 2 avatars and availNumAvatars 3, the limit is
     * min(max(4, 5), 50) = 5: index 2 is an EmptySlot (2 < 3), and indexes 3 and 4 are
     * LockedSlots. At least five slots are shown, and i continues from the avatar count, so no
     * extra slots are added when avatars already reach the limit.
     */
    private void initSlots() {
        slotsContainer.clear();
        slots.clear();
        int i = 0;

        // add avatars
        Array<AvatarData> avatars = app.model.player.avatars;
        // Sorts the model's own array in place. Slot i therefore matches avatars.get(i), here and
        // in updateSlots.
        avatars.sort();
        for (; i < avatars.size; i++) {
            AvatarSlot slot = new AvatarSlot(menuAtlas, avatars.get(i));
            slot.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AvatarSlot clickedSlot = (AvatarSlot) event.getListenerActor();

                    Avatars.SelectAvatar.Builder msg = Avatars.SelectAvatar.newBuilder();
                    // Remembers the clicked avatar's id, then sends SelectAvatar with it to the
                    // server.
                    selectedAvatarId = clickedSlot.getAvatar().id;
                    msg.setId(selectedAvatarId);

                    app.connection.send(Cmd.SelectAvatar, msg.build());

                    soundSystem.fx.play("sound/fx/5. Teleport (move to a new planet, enter the game).mp3");
                }
            });
            slotsContainer.add(slot).expand();
            slots.add(slot);
        }

        // add empty or locked slots
        for (; i < Math.min(Math.max(app.model.player.availNumAvatars + 1, 5), MAX_AVATAR_SLOTS); i++) {
            Button slot;
            // Indexes below availNumAvatars are unlocked but unused and open the character
            // creation screen. The rest are locked and can be bought.
            if (i < app.model.player.availNumAvatars) {
                slot = new EmptySlot(assets, menuAtlas);
                slot.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        app.setScreen(new CreateCharacterScreen(app));
                    }
                });
            }
            else {
                slot = addLockedSlot();
            }
            slotsContainer.add(slot).expand();
            slots.add(slot);
        }
    }

    /**
     * Walks the existing slots in order. An EmptySlot at an index now covered by an avatar becomes
     * an AvatarSlot. A LockedSlot below availNumAvatars becomes an EmptySlot. Any other LockedSlot
     * gets its price refreshed. AvatarSlots are never removed here.
     */
    private void updateSlots() {
        PlayerData player = app.model.player;
        Array<AvatarData> avatars = app.model.player.avatars;
        avatars.sort();
        for (int i = 0; i < slots.size; i++) {
            Actor slot = slots.get(i);
            if (avatars.size > i && slot instanceof EmptySlot) {
                Cell<Actor> cell = slotsContainer.getCell(slot);

                AvatarSlot avatarSlot = new AvatarSlot(menuAtlas, avatars.get(i));
                // Unlike the listener in initSlots, this one logs the avatar name instead of
                // playing the teleport sound.
                avatarSlot.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        AvatarSlot clickedSlot = (AvatarSlot) event.getListenerActor();

                        Avatars.SelectAvatar.Builder msg = Avatars.SelectAvatar.newBuilder();
                        selectedAvatarId = clickedSlot.getAvatar().id;
                        msg.setId(selectedAvatarId);

                        app.connection.send(Cmd.SelectAvatar, msg.build());

                        Gdx.app.log(TAG,"select avatar name=" + clickedSlot.getAvatar().name);
                    }
                });
                // Replacing the cell's actor keeps the slot's layout position, and slots.set keeps
                // the array aligned with the table.
                cell.setActor(avatarSlot);
                slots.set(i, avatarSlot);
            }
            else if (slot instanceof LockedSlot lockedSlot) {

                if (i < player.availNumAvatars) {
                    Cell<Button> cell = slotsContainer.getCell(lockedSlot);

                    EmptySlot emptySlot = new EmptySlot(assets, menuAtlas);
                    emptySlot.addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            app.setScreen(new CreateCharacterScreen(app));
                        }
                    });
                    cell.setActor(emptySlot);
                    slots.set(i, emptySlot);
                }
                else {
                    // The price grows with availNumAvatars and stops at 5 steps: with 3 available
                    // it is 3 × PRICE_AVATAR_SLOT_STEP, and from 5 on it is always 5 × the step.
                    int price = Math.min(player.availNumAvatars, 5) * FinanceManager.PRICE_AVATAR_SLOT_STEP;
                    lockedSlot.updatePrice(price);
                }

            }
        }

        // Appends one new locked slot once the loop has turned the last locked slot into an empty
        // one. Going from 5 to 6 available, index 5 becomes an EmptySlot; slots.size 6 <= 6, so a
        // LockedSlot is added at index 6. Below 5 nothing is appended, because initSlots already
        // drew five slots.
        if (player.availNumAvatars >= 5 && player.availNumAvatars < MAX_AVATAR_SLOTS && slots.size <= player.availNumAvatars) {
            LockedSlot slot = addLockedSlot();
            slotsContainer.add(slot).expand();
            slots.add(slot);
        }
    }

    /**
     * The slot is created with the current price, but the click listener recomputes the price at
     * click time, since availNumAvatars may have changed since creation.
     */
    private LockedSlot addLockedSlot() {
        int price = Math.min(app.model.player.availNumAvatars, 5) * FinanceManager.PRICE_AVATAR_SLOT_STEP;
        LockedSlot slot = new LockedSlot(assets, menuAtlas, price);
        slot.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlayerData player = app.model.player;
                int price = Math.min(player.availNumAvatars, 5) * FinanceManager.PRICE_AVATAR_SLOT_STEP;
                // With availNumAvatars up to MAX_AVATAR_SLOTS the click asks for purchase
                // confirmation; above it, the click goes to the character creation screen.
                if (player.availNumAvatars <= MAX_AVATAR_SLOTS) {

                    final String title = model.lang.get("window.confirm.buy_avatar_slot");
                    final String message = model.lang.format("window.confirm.buy_avatar_slot.message", price);
                    final String answer = model.lang.get("window.confirm.buy_avatar_slot.answer");

                    WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, title, message, answer);
                    wnd.setActionlistener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            wnd.closeHandler();
                            // The window closes first. BuyAvatarSlot is sent only when
                            // FinanceManager.checkCrystals accepts the price, and the server's
                            // AvatarSlotPurchased reply later triggers updateSlots.
                            if (FinanceManager.checkCrystals(player, price)) {
                                Commander.getInstance().BuyAvatarSlot();
                            }
                        }
                    });
                    windowManager.open(wnd, true);
                }
                else {
                    // что бы сразу вернутся на экран создания перса
                    app.setScreen(new CreateCharacterScreen(app));
                }
                Gdx.app.debug("", ""+getTapCount());
            }
        });
        return slot;
    }

    /**
     * Places two copies of the same nine-patch line side by side, with the left one flipped
     * horizontally by its negative x scale.
     */
    private Table topDecor() {
        Table table = new Table();
        Image right = new Image(assets.getNinePatchDrawable(menuAtlas, "top_line", 10, 0,0,0));
        Image left = new Image(assets.getNinePatchDrawable(menuAtlas, "top_line", 10, 0,0,0));
        left.setScaleX(-1);
        table.add(left);
        table.add(right);
        return table;
    }

    /**
     * Same construction as topDecor, using the bottom line region.
     */
    private Table bottomDecor() {
        Table table = new Table();
        Image right = new Image(assets.getNinePatchDrawable(menuAtlas, "bottom_line", 10, 0,0,0));
        Image left = new Image(assets.getNinePatchDrawable(menuAtlas, "bottom_line", 10, 0,0,0));
        left.setScaleX(-1);
        table.add(left);
        table.add(right);
        return table;
    }

    /**
     * Draws background, content and windows in that order, so popups appear above the menu. Each
     * viewport is applied before its stage draws, because the Fill and Fit viewports set different
     * GL viewports.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        backStage.getViewport().apply();
        backStage.act(delta);
        backStage.draw();

        stage.getViewport().apply();
        stage.act(delta);
        stage.draw();

        uiStage.getViewport().apply();
        uiStage.act(delta);
        uiStage.draw();
    }

    /**
     * Only the content and UI stages recenter their cameras on resize.
     */
    @Override
    public void resize(int width, int height) {
        backStage.getViewport().update(width, height);
        stage.getViewport().update(width, height,true);
        uiStage.getViewport().update(width, height,true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Leaving the screen releases all of its resources, so returning to it needs show() to run
     * again.
     */
    @Override
    public void hide() {
        dispose();
    }

    /**
     * Removing the model listeners and clearing the input processor stop messages and input from
     * reaching the stages disposed below. Windows are closed before uiStage is disposed.
     */
    @Override
    public void dispose() {
        menuAtlas.dispose();
        soundSystem.music.dispose();
        model.removeListeners(this);
        windowManager.closeAll();
        Gdx.input.setInputProcessor(null);
        bankBlock.dispose();
        backStage.dispose();
        stage.dispose();
        uiStage.dispose();
    }

}
