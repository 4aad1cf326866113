/*
 * Runs the main map screen. show() builds the managers, the player's avatar, the path finder and
 * the HUD, subscribes to server command codes on the model, and installs an input multiplexer.
 * handleMessage turns each command code into an event method: some parse the packet payload, and
 * others read state already stored in the model. Each event method then updates the managers and
 * HUD, or opens a window. A zone join clears and rebuilds the whole map. Taps become tile targets
 * and either open an action menu or queue a path, while scroll and pinch share the zoom limits and
 * the static initialZoom. dispose(), which hide() also calls, undoes the subscriptions.
 */
package com.garririx.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ai.pfa.DefaultGraphPath;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.Teleports;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarQuest;
import com.garririx.domain.avatar.AvatarQuestGoal;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.domain.avatar.BuildingStatusData;
import com.garririx.domain.avatar.EventData;
import com.garririx.domain.avatar.TimeWarpData;
import com.garririx.domain.avatar.TreasureData;
import com.garririx.domain.avatar.TreasureStatusData;
import com.garririx.domain.avatar.ZoneData;
import com.garririx.domain.player.PlayerGiftData;
import com.garririx.events.EventListener;
import com.garririx.game.display.VirtualKeyboardFocus;
import com.garririx.game.hud.MapHud;
import com.garririx.game.hud.TargetIndicator;
import com.garririx.game.managers.AvatarManager;
import com.garririx.game.managers.BattleFlagManager;
import com.garririx.game.managers.BuildingManager;
import com.garririx.game.managers.ClanManager;
import com.garririx.game.managers.ErrorManager;
import com.garririx.game.managers.PunishmentManager;
import com.garririx.game.maps.ActionMenu;
import com.garririx.game.maps.StepPoint;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.entity.Avatar;
import com.garririx.game.maps.entity.BaseAvatar;
import com.garririx.game.maps.entity.OtherAvatar;
import com.garririx.game.maps.entity.Skin;
import com.garririx.game.maps.entity.TpmapObject;
import com.garririx.game.maps.entity.TreasureMark;
import com.garririx.game.maps.pathfinding.TiledGraph;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.game.maps.pathfinding.TiledPathFinder;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.LocalSettings;
import com.garririx.game.utils.StringUtils;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.LevelUpWindow;
import com.garririx.game.windows.daily.DailyBonusWindow;
import com.garririx.game.windows.gift.GiftWindow;
import com.garririx.game.windows.quest.QuestWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.DataConverter;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.planet.PlanetData;
import com.garririx.storage.unit.UnitTypeData;
import com.garririx.tutorial.ArmyTutorial;

import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import packet.Avatars;
import packet.Base;
import packet.Building;
import packet.Event;
import packet.Fraction;
import packet.Gifts;
import packet.Static;
import packet.Treasure;
import packet.Zone;

public class MapScreen extends GameScreen implements MessageListener {

    /**
     * Log tag used when a zone is joined.
     */
    private static final String TAG = MapScreen.class.getSimpleName();

    /**
     * Static, so it outlives one screen instance: dispose() stores whether the HUD buttons were
     * hidden, and the next instance's resize() hides them again.
     */
    private static boolean needScrollUp = false;

    /**
     * Created fresh in every show(); the zone-join handler clears and refills the three map
     * managers each time a zone loads.
     */
    private AvatarManager avatarManager;
    private BuildingManager buildingManager;
    private BattleFlagManager battleFlagManager;
    private ErrorManager errorManager;
    private ClanManager clanManager;

    /**
     * The player's own avatar entity, built from the selected avatar's data; the camera follows it
     * in render() and during pinch, and it is re-added to the map on every zone join.
     */
    private Avatar avatar;

    /**
     * Works on the map's tile graph; updateMoveMap() is called after each zone load and entity
     * creation, so paths match the current zone.
     */
    private TiledPathFinder pathFinder;
    /**
     * Shown when a tapped tile holds avatars, battles or the treasure; its click listener walks
     * the avatar to the menu's end node.
     */
    private ActionMenu actionMenu;
    /**
     * Destination marker, placed at the tile's pixel corner plus one tile (64) upward.
     */
    private StepPoint stepPoint;
    /**
     * Single treasure mark reused across zones; updateTreasure() adds it to or removes it from the
     * map and keeps its data in step.
     */
    private TreasureMark treasure;

    /**
     * Scratch vector reused to unproject every tap into world coordinates, so taps allocate
     * nothing here.
     */
    private final Vector3 point = new Vector3();

    /**
     * Full-screen nine-patch on the HUD stage, resized in resize(); made untouchable so it never
     * swallows taps meant for the map.
     */
    private Image shadow;

    private MapHud hud;

    /**
     * Registered as a view listener in show() and removed in dispose().
     */
    private VirtualKeyboardFocus windowsKeyboardFocus;

    /**
     * Null outside the tutorial; while set, it sits at index 0 of the multiplexer and sees input
     * before every stage.
     */
    private ArmyTutorial armyTutorial;
    private InputMultiplexer multiplexer;
    /**
     * Marks on-screen pointers to quest-goal avatars; cleared on zone join and dispose, and
     * trimmed when avatars leave.
     */
    private TargetIndicator targetIndicator;
    /**
     * Static zoom carried between screen instances: show() applies it, applyZoom() and pinchStop()
     * store into it, and pinch() also uses it as the gesture's starting zoom.
     */
    private static float initialZoom = 1.0f;

    public MapScreen(final Teleports app) {
        super(app);
    }

    /**
     * Setup order matters: the HUD must exist before eventAvatarUpdate and eventChatJoin touch it,
     * the avatar before the target indicator, and the multiplexer before eventTutorial inserts a
     * processor into it.
     */
    @Override
    public void show() {
        super.show();
        camera.zoom = initialZoom;

        avatarManager = new AvatarManager(map);

        buildingManager = new BuildingManager(map);
        battleFlagManager = new BattleFlagManager(map);
        clanManager = new ClanManager();
        errorManager = new ErrorManager();

        // Static flag, so the level-icon setting applies to every avatar drawn, not only ones
        // created later.
        BaseAvatar.showLevelIcon = localSettings.levelIcons();

        AvatarData avatarData = model.player.selectedAvatar;
        Skin avatarSkin = AvatarManager.getAvatarSkin(avatarData);
        avatar = new Avatar(avatarData, map, avatarSkin);
        pathFinder = new TiledPathFinder(map);

        stepPoint = StepPoint.create();

        treasure = new TreasureMark();

        actionMenu = new ActionMenu(new ClickListenerMoveAvatar());

        // Every subscription below is undone at once by model.removeListeners(this) in dispose().
        model.addListener(this, Cmd.ZoneData.getCode());
        model.addListener(this, Cmd.ZoneEventAvatarMove.getCode());
        model.addListener(this, Cmd.ZoneEventAvatar.getCode());
        model.addListener(this, Cmd.ZoneEventAvatarRemove.getCode());
        model.addListener(this, Cmd.AvatarUpdate.getCode());
        model.addListener(this, Cmd.ZoneEventBattle.getCode());
        model.addListener(this, Cmd.ZoneEventBattleRemove.getCode());
        model.addListener(this, Cmd.ChatMessage.getCode());
        model.addListener(this, Cmd.ChatJoined.getCode());
        model.addListener(this, Cmd.UpdateUnits.getCode());
        model.addListener(this, Cmd.ChatLeft.getCode());
        model.addListener(this, Cmd.TreasureStatus.getCode());
        model.addListener(this, Cmd.TreasureInfo.getCode());
        model.addListener(this, Cmd.TreasureReward.getCode());

        model.addListener(this, Cmd.BuildingStatus.getCode());
        model.addListener(this, Cmd.MineReward.getCode());
        model.addListener(this, Cmd.WorldStatus.getCode());
        model.addListener(this, Cmd.EventMessage.getCode());
        model.addListener(this, Cmd.AvatarTutorialData.getCode());
        model.addListener(this, Cmd.FractionReward.getCode());
        model.addListener(this, Cmd.DailyBonusData.getCode());
        model.addListener(this, Cmd.Error.getCode());

        model.addListener(this, Cmd.GiftReceived.getCode());

        model.addListener(this, Cmd.AvatarLevelUp.getCode());
        model.addListener(this, Cmd.TimeWarpList.getCode());

        model.addListener(this, Cmd.QuestUpdate.getCode());

        model.addListener(this, Cmd.Shield.getCode());
        model.addListener(this, Cmd.ShieldPurchased.getCode());

        model.addListener(this, Cmd.ClanEventInvite.getCode());
        model.addListener(this, Cmd.ClanEventApplication.getCode());

        model.addListener(this, Cmd.PlayerUpdate.getCode());

        TextureAtlas textureAtlas = assets.get("ui/hud.atlas");
        // The 50-pixel borders on all four sides keep the shadow's corners unstretched when the
        // image is sized to the full screen.
        NinePatchDrawable shadowDrawable = Component.getNinePatchDrawable(textureAtlas, "shadow", 50, 50, 50, 50);
        shadow = new Image(shadowDrawable);
        shadow.setTouchable(Touchable.disabled);
        hudStage.addActor(shadow);

        // Windows left over from a previous screen are closed; listener group 1 stops the avatar
        // on window events and is removed by clearListeners(1) in dispose().
        windowManager.closeAll();
        windowManager.addListener(1, new EventListenerImplementation());

        // The punishment window opens only when it targets the avatar now in play, but the field
        // is cleared either way so it is not shown again later.
        if (model.player.punishment != null && model.player.punishment.getAvatarId() == avatarData.id) {
            windowManager.open(PunishmentManager.createWindow(model.player.punishment));
        }
        model.player.punishment = null;

        avatarData.checkTimeUnits();

        hud = new MapHud();
        hudStage.addActor(hud);

        targetIndicator = new TargetIndicator(hudStage, viewport.getCamera(), avatar);
        hudStage.addActor(targetIndicator);

        windowsKeyboardFocus = new VirtualKeyboardFocus(uiStage);

        app.context.getView().addListener(hud);
        app.context.getView().addListener(windowsKeyboardFocus);

        LocalSettings settings = LocalSettings.getInstance();
        // Joins the general chat automatically only when the avatar is flagged for it and the
        // local setting allows auto-open.
        if (avatarData.needOpenChat && settings.chatAutoOpen()) {
            commander.ChatActionJoin(storage.chat.getGeneral().getId());
        }
        if (avatarData.hasChat()) {
            eventChatJoin();
        }

        // Runs the same refreshes the matching server updates trigger, so the HUD starts in sync
        // with the stored avatar and unit state.
        eventAvatarUpdate(avatarData);
        eventUnitsUpdate();

        // Limits depend on map and viewport size, so they are recomputed here, on every zone load
        // and on every resize.
        calculateZoomLimits();

        // InputMultiplexer passes each event down this list until a processor returns true, so UI
        // windows come first, then the map stage's action menu, the HUD, the tap and key adapter,
        // and finally the gesture detector.
        multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(uiStage);
        multiplexer.addProcessor(mapStage);
        multiplexer.addProcessor(hudStage);
        multiplexer.addProcessor(new InputAdapterExtension());
        multiplexer.addProcessor(new GestureDetector(new ZoomGestureAdapter()));
        Gdx.input.setInputProcessor(multiplexer);

        // These handlers also run at startup, so rewards, quests, invitations and level-ups
        // already queued in the model show up without waiting for a new message.
        eventTutorial();
        eventQuestUpdate();

        clanManager.eventInvitationsClan();
        clanManager.eventApplicationsClan();
        eventFractionReward();
        eventAvatarTaskList();

        eventLevelUp();

        // The gate warning appears once per block: shownGateBlockTime records the block time
        // already shown, and the displayed time is that block time plus one hour.
        if (!avatarData.isGateActive() && avatarData.shownGateBlockTime != avatarData.gateBlockTime) {
            avatarData.shownGateBlockTime = avatarData.gateBlockTime;
            String text = model.lang.format(
                    "window.gate.blocked.message",
                    TimeUtils.shortWithoutYear(avatarData.gateBlockTime + TimeUnit.HOURS.toMillis(1))
            );
            WarningWindow wnd = new WarningWindow(WarningWindow.Type.WARNING,
                    model.lang.get("window.gate"),
                    text,
                    model.lang.get("window.confirm.ok")
            );
            windowManager.open(wnd, true);
        }
    }

    /**
     * The command code is turned into a Cmd, and each case either parses the protobuf payload from
     * msg or reads data the model already holds. Codes without a case are ignored.
     */
    @Override
    public void handleMessage(final int code, final Object data, GamePacket msg) {
        Cmd cmd = Cmd.Enums.byInt(code);
        switch (cmd) {
            case ZoneData:
                eventJoinZone(model.zone);
                break;
            case ZoneEventAvatarMove:
                eventMove(Zone.ZoneEventAvatarMove.parseFrom(msg.getData()));
                break;
            case ZoneEventAvatar:
                eventAvatar(Avatars.AvatarDto.parseFrom(msg.getData()));
                break;
            case ZoneEventAvatarRemove:
                eventAvatarRemove(Zone.ZoneEventAvatarRemove.parseFrom(msg.getData()));
                break;
            case AvatarUpdate:
            // Player updates share this path because the crystal count shown in the HUD comes from
            // the player rather than the avatar.
            case PlayerUpdate:
                eventAvatarUpdate(model.player.selectedAvatar);
                break;
            case ZoneEventBattle:
                eventBattle(Zone.BattleMarkDto.parseFrom(msg.getData()));
                break;
            case ZoneEventBattleRemove:
                eventBattleRemove(Zone.ZoneEventBattleRemove.parseFrom(msg.getData()));
                break;
            case ChatMessage:
                eventChatMessage();
                break;
            case ChatJoined:
                eventChatJoin();
                break;
            case ChatLeft:
                eventChatLeft();
                break;
            case UpdateUnits:
                eventUnitsUpdate();
                break;
            case TreasureReward:
                eventTreasureReward(Treasure.TreasureRewardDto.parseFrom(msg.getData()));
                break;
            case TreasureInfo:
                eventTreasure(model.player.selectedAvatar.treasureData);
                break;
            case TreasureStatus:
                eventTreasureStatus();
                break;
            case BuildingStatus:
                eventBuildingStatus();
                break;
            case MineReward:
                eventMineReward(Building.MineRewardDto.parseFrom(msg.getData()));
                break;
            case WorldStatus:
                eventWorldStatus();
                break;
            case EventMessage:
                eventMessage(Event.EventMessageDto.parseFrom(msg.getData()));
                break;
            case AvatarTutorialData:
                eventTutorial();
                break;
            case FractionReward:
                eventFractionReward();
                break;
            case DailyBonusData:
                eventDailyBonus(Avatars.DailyBonusData.parseFrom(msg.getData()));
                break;
            case GiftReceived:
                eventGiftReceived(Gifts.PlayerGiftDto.parseFrom(msg.getData()));
                break;
            case AvatarLevelUp:
                eventLevelUp();
                break;
            case TimeWarpList:
                eventTimeWarpList();
                break;
            case QuestUpdate:
                eventQuestUpdate();
                break;
            case ShieldPurchased:
                eventShieldPurchased();
                break;
            case ClanEventInvite:
                clanManager.eventInvitationsClan();
                break;
            case ClanEventApplication:
                clanManager.eventApplicationsClan();
                break;
            case AvatarTaskList:
                eventAvatarTaskList();
                break;
            case Error:
                errorManager.eventError(Base.ErrorMsg.parseFrom(msg.getData()));
                break;
        }
    }

    /**
     * One-time guild notice: the flag is cleared after opening, so later calls do nothing.
     */
    private void eventAvatarTaskList() {
        AvatarData avatar = model.player.selectedAvatar;
        if (avatar.needShowGuildTask) {
            WarningWindow wnd = WarningWindow.create(WarningWindow.Type.INFO, "tutorial.guld", "tutorial.guld.devastators.avail", "window.confirm.ok");
            windowManager.open(wnd, true);

            avatar.needShowGuildTask = false;
        }
    }

    /**
     * The message shows the action time of the shield type, looked up by the selected avatar's
     * shield type id.
     */
    private void eventShieldPurchased() {
        Static.StaticShieldType shieldType = storage.shieldType.get(model.player.selectedAvatar.shieldData.typeId);
        String title = model.lang.get("tutorial.shield");
        String message = model.lang.format("tutorial.shield.message", shieldType.getTimeAction());
        String answer = model.lang.get("window.confirm.ok");
        WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, title, message, answer);
        windowManager.open(wnd);
    }

    /**
     * Skipped entirely during the tutorial. Only the first quest is checked; its window opens when
     * a goal changed or when it is completed with a reward, and target indicators are refreshed
     * either way.
     */
    private void eventQuestUpdate() {
        AvatarData avatar = model.player.selectedAvatar;
        if (avatar.inTutorial()) return;

        AvatarData avatarData = model.player.selectedAvatar;
        AvatarQuest avatarQuest = avatarData.quests.notEmpty() ? avatarData.quests.first() : null;
        if (avatarQuest != null && (avatarQuest.goalUpdated || (avatarQuest.completed && avatarQuest.reward))) {
            windowManager.open(new QuestWindow(avatarData.quests.first()));
        }

        updateQuestGoals();
    }

    /**
     * The sound depends on the active warp's scale: below zero plays the slow-down effect,
     * anything else the booster effect.
     */
    private void eventTimeWarpList() {
        avatar.updateTimeWarp();

        AvatarData avatarData = model.player.selectedAvatar;
        TimeWarpData activeTimeWarp = avatarData.getActiveTimeWarp();
        if (activeTimeWarp != null) {
            Static.StaticTimeWarpType timeWarpType = avatarData.getActiveTimeWarp().getType();
            soundSystem.fx.play(timeWarpType.getSacle() < 0 ? "sound/fx/26. Buy_time_slower.mp3" : "sound/fx/25. Buy_time_booster.mp3");
        }
    }

    /**
     * The pending reward is nulled after its window opens, so a second level-up event does not
     * show it twice.
     */
    private void eventLevelUp() {
        AvatarData avatar = model.player.selectedAvatar;

        if (avatar.levelUpReward != null) {
            windowManager.open(new LevelUpWindow(avatar.levelUpReward));
            avatar.levelUpReward = null;
        }
    }

    private void eventGiftReceived(Gifts.PlayerGiftDto giftDto) {
        PlayerGiftData gift = DataConverter.fromPlayerGiftDto(giftDto);
        windowManager.open(new GiftWindow(gift, true));
    }

    private void eventDailyBonus(Avatars.DailyBonusData dailyBonus) {
        windowManager.open(new DailyBonusWindow(dailyBonus), true);
    }

    /**
     * Each pending reward gets its own window and sound. With a winner, the winner's name is
     * coloured by its faction; without one, only energy and experience are shown. The list is
     * cleared afterwards so no reward repeats.
     */
    private void eventFractionReward() {
        AvatarData avatar = model.player.selectedAvatar;
        Array<Fraction.FractionRewardDto> rewards = avatar.fractionRewards;
        for (Fraction.FractionRewardDto reward : rewards) {
            soundSystem.fx.play("sound/fx/23. Successfull_mine, dig, pryanik.mp3");
            String title = model.lang.get("window.fraction");
            String message;
            if (reward.hasWinner()) {
                String color = storage.faction.getColor(reward.getWinner().getFractionId());
                message = model.lang.format("window.fraction.reward1", StringUtils.mark(reward.getWinner().getName(), color), reward.getEnergy(), reward.getExperience());
            } else {
                message = model.lang.format("window.fraction.reward2", reward.getEnergy(), reward.getExperience());
            }
            String answer = model.lang.get("window.fraction.answer");
            WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, title, message, answer);
            windowManager.open(wnd);
        }
        rewards.clear();
    }

    /**
     * In the tutorial, any earlier tutorial processor is removed and disposed before a fresh one
     * goes to index 0 of the multiplexer. Otherwise a one-time first-shield notice shows the
     * creation time plus 10 days, e.g. created on the 3rd, the message shows the 13th.
     */
    private void eventTutorial() {
        AvatarData avatarData = model.player.selectedAvatar;
        if (avatarData.inTutorial()) {
            if (armyTutorial != null) {
                multiplexer.removeProcessor(armyTutorial);
                armyTutorial.dispose();
            }
            armyTutorial = new ArmyTutorial(MapScreen.this);
            multiplexer.addProcessor(0, armyTutorial);
        } else if (avatarData.needShowFirstShield && avatarData.firstShieldIsActive()) {
            avatarData.needShowFirstShield = false;

            Calendar createdDate = Calendar.getInstance();
            createdDate.setTimeInMillis(avatarData.created);
            createdDate.add(Calendar.DAY_OF_MONTH, 10);
            String message = model.lang.format("tutorial.first_shield.message", TimeUtils.convertTime(createdDate.getTimeInMillis()));
            WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, model.lang.get("tutorial.first_shield"), message, model.lang.get("window.confirm.ok"));
            windowManager.open(wnd, true);
        }
    }

    /**
     * Mine and gate events for a planet whose minimum level is above the avatar's are dropped,
     * returning before the HUD is notified. Avatars without chat still get the HUD notification.
     */
    private void eventMessage(Event.EventMessageDto eventMessageDto) {
        AvatarData avatarData = model.player.selectedAvatar;
        if (avatarData.hasChat()) {
            EventData eventData = DataConverter.fromEventMessageDto(eventMessageDto);
            if ("mine".equals(eventData.code) || "gate".equals(eventData.code)) {
                Static.StaticBuilding building = storage.building.get(eventData.value);
                Static.StaticZone zone = storage.zone.get(building.getZoneId());
                PlanetData planet = storage.planet.get(zone.getPlanetId());
                if (avatarData.level < planet.minLevel) {
                    return;
                }
            }
            avatarData.chat.addEvent(eventData);
        }
        hud.eventMessage();
    }

    /**
     * Only home planets change building status: usurped when the planet's faction is occupied,
     * liberated otherwise.
     */
    private void eventWorldStatus() {
        Static.StaticZone zone = storage.zone.get(model.zone.zoneId);
        PlanetData planet = storage.planet.get(zone.getPlanetId());
        if (storage.planet.isHomePlanet(planet)) {
            if (model.player.selectedAvatar.worldStatus.fractionIsOccupied(planet.factionId)) {
                buildingManager.updateBuildingStatus(com.garririx.game.maps.buildings.Building.BUILDING_STATUS_USURP);
            } else {
                buildingManager.updateBuildingStatus(com.garririx.game.maps.buildings.Building.BUILDING_STATUS_LIB);
            }
        }
    }

    /**
     * The energy amount is appended directly to the localized message text, and the treasure mark
     * is refreshed afterwards.
     */
    private void eventMineReward(Building.MineRewardDto mineRewardDto) {
        soundSystem.fx.play("sound/fx/23. Successfull_mine, dig, pryanik.mp3");
        String title = model.lang.get("window.confirm.mine_reward");
        String message = model.lang.get("window.confirm.mine_reward.message") + mineRewardDto.getEnergy();
        String answer = model.lang.get("window.confirm.mine_reward.answer");
        WarningWindow wnd = new WarningWindow(WarningWindow.Type.WARNING, title, message, answer);
        windowManager.open(wnd, true);

        updateTreasure();
    }

    /**
     * The HUD timer is set only while the avatar has a treasure and a status is stored.
     */
    private void eventTreasureStatus() {
        AvatarData avatarData = model.player.selectedAvatar;
        TreasureStatusData status = avatarData.treasureStatus;
        if (avatarData.hasTreasure() && status != null) {
            hud.setTimer(status.timeEnd, status.timeout);
        }
    }

    private void eventBuildingStatus() {
        BuildingStatusData buildingStatus = model.player.selectedAvatar.buildingStatus;
        if (buildingStatus != null) {
            hud.setTimer(buildingStatus.timeEnd, buildingStatus.timeout);
        }
    }

    private void eventTreasure(TreasureData treasureData) {
        updateTreasure();
    }

    private void eventTreasureReward(Treasure.TreasureRewardDto treasureRewardDto) {
        soundSystem.fx.play("sound/fx/23. Successfull_mine, dig, pryanik.mp3");
        String title = model.lang.get("window.confirm.dig_reward");
        String message = model.lang.get("window.confirm.dig_reward.message");
        String answer = model.lang.get("window.confirm.dig_reward.answer");

        // Each reward part is appended only when positive, so a reward of energy 0, experience 5
        // and points 0 lists experience alone.
        if (treasureRewardDto.getEnergy() > 0) {
            message += treasureRewardDto.getEnergy() + model.lang.get("window.confirm.dig_reward.energy");
        }
        if (treasureRewardDto.getExperience() > 0) {
            message += treasureRewardDto.getExperience() + model.lang.get("window.confirm.dig_reward.exp");
        }

        if (treasureRewardDto.getUpgradePoints() > 0) {
            message += treasureRewardDto.getUpgradePoints() + model.lang.get("window.confirm.dig_reward.points");
        }

        WarningWindow wnd = new WarningWindow(WarningWindow.Type.WARNING, title, message, answer);
        windowManager.open(wnd, true);

        updateTreasure();
    }

    private void eventChatLeft() {
        hud.leftChat();
    }

    /**
     * Fewer than 3 units uses the partial message with 33 percent per unit, e.g. 2 units gives
     * 66%; 3 or more uses the full-barrack text. The unit panel count is updated even when no
     * window opens.
     */
    private void eventUnitsUpdate() {
        AvatarData avatarData = model.player.selectedAvatar;
        if (avatarData.hasNewUnits() && !model.player.selectedAvatar.inTutorial()) {
            int numUnits = avatarData.getNumUnits();
            String title = model.lang.get("window.barrack");
            String message = model.lang.get("window.barrack.manned.message1");
            String answer = model.lang.get("window.barrack.manned.answer");
            if (numUnits < 3) {
                message = model.lang.get("window.barrack.manned.message2") + (33 * numUnits) + "%";
            }
            soundSystem.fx.play("sound/fx/6. Mail_Incoming.mp3");
            WarningWindow wnd = new WarningWindow(WarningWindow.Type.INFO, title, message, answer);
            windowManager.open(wnd, true);
        }

        hud.unitsPanel.setNumUnit(avatarData.getNumCreatedWithHealthUnits());
    }

    private void eventChatMessage() {
        hud.chatMessage();
    }

    /**
     * The welcome event is added only the first time, since needOpenChat is cleared immediately.
     */
    private void eventChatJoin() {
        AvatarData avatarData = model.player.selectedAvatar;
        if (avatarData.needOpenChat) {
            avatarData.needOpenChat = false;
            EventData welcomeEvent = new EventData();
            welcomeEvent.code = "welcome";
            avatarData.chat.addEvent(welcomeEvent);
        }

        hud.chatPanel.setChatData(model.player.selectedAvatar.chat);
        hud.joinChat();
    }

    private void eventBattle(Zone.BattleMarkDto battle) {
        battleFlagManager.create(model.zone.getBattleMarkData(battle.getId()));
    }

    private void eventBattleRemove(Zone.ZoneEventBattleRemove data) {
        battleFlagManager.remove(data.getBattleId());
    }

    private void eventAvatarUpdate(AvatarData avatarData) {
        // Moves the avatar entity to the stored position and refreshes its data, then the profile,
        // energy and crystal panels.
        avatar.updatePosition(avatarData.position);
        avatar.updateData();

        hud.profile.update(avatarData);
        hud.energyPanel.setEnergy(avatarData.energy);
        hud.crystalPanel.setCrystals(model.player.crystals);
    }

    /**
     * Each removed id is also dropped from the target indicator, so no pointer is left aimed at a
     * vanished avatar.
     */
    private void eventAvatarRemove(Zone.ZoneEventAvatarRemove data) {
        for (Long id : data.getAvatarIdList()) {
            avatarManager.removeAvatar(id);

            targetIndicator.removeTarget(id);
        }
    }

    private void eventAvatar(Avatars.AvatarDto avatarData) {
        // The selected avatar's id is passed along with the converted data.
        avatarManager.create(DataConverter.fromAvatarDto(avatarData), model.player.selectedAvatar.id);
    }

    private void eventMove(Zone.ZoneEventAvatarMove data) {
        avatarManager.move(data.getAvatarId(), data.getPosition());
    }

    /**
     * Rebuilds the screen for a new zone. Everything is cleared first, and the zone loads with its
     * left and right neighbours. The player's avatar and step marker are added back, then
     * buildings, other avatars and battle flags. Only after that is the move map rebuilt and the
     * objects sorted.
     */
    private void eventJoinZone(ZoneData zone) {
        Gdx.app.log(TAG, "join on zone " + zone.zoneId);
        avatarManager.removeAllAvatars();
        buildingManager.removeAll();
        battleFlagManager.removeAll();

        targetIndicator.clear();

        map.clearObjects();

        Static.StaticZone currentZone = storage.zone.get(zone.zoneId);
        Static.StaticZone leftZone = storage.zone.getLeftZone(currentZone.getPlanetId(), currentZone.getId());
        Static.StaticZone rightZone = storage.zone.getRightZone(currentZone.getPlanetId(), currentZone.getId());

        map.load(currentZone, leftZone, rightZone);
        map.addEntity(avatar);
        map.addEntity(stepPoint);
        updateTreasure();

        buildingManager.create(zone.buildings);
        avatarManager.create(zone.avatars, model.player.selectedAvatar.id);
        battleFlagManager.create(zone.battles);
        pathFinder.updateMoveMap();
        map.sortObjects();

        // Movement is allowed again only once the new zone's graph is ready.
        avatar.unlockMove();

        eventBuildingStatus();
        eventTreasureStatus();
        eventWorldStatus();
        updateQuestGoals();
        hud.showLocation(currentZone.getPlanetId(), currentZone.getId());
        soundSystem.music.play(storage.planet.get(currentZone.getPlanetId()).getSoundName(), true);

        calculateZoomLimits();

        // A zone change advances the tutorial by one step while it is running.
        if (model.player.selectedAvatar.inTutorial() && armyTutorial != null) {
            armyTutorial.nextStep();
        }
    }

    /**
     * Only the first quest counts, and only when it is active and not completed. Treasure-map
     * goals come from the avatar manager; kill, defence and invide goals look up the avatar by the
     * id held in the goal point.
     */
    private void updateQuestGoals() {
        AvatarData avatarData = model.player.selectedAvatar;
        AvatarQuest avatarQuest = avatarData.quests.notEmpty() ? avatarData.quests.first() : null;
        if (avatarQuest != null && !avatarQuest.completed && avatarQuest.isActive()) {
            for (AvatarQuestGoal qg : avatarQuest.goals) {
                OtherAvatar otherAvatar = null;
                if (qg.getQuestGoalType().getCode().equals("treasure_map")) {
                    otherAvatar = avatarManager.updateQuestGoal(qg);
                } else if (qg.getQuestGoalType().getCode().equals("kill_avatar")
                        || qg.getQuestGoalType().getCode().equals("defence")
                        || qg.getQuestGoalType().getCode().equals("invide")) {
                    // the goal point holds the target avatar id
                    otherAvatar = avatarManager.getAvatarMap().get(Long.valueOf(qg.point));
                }

                if (otherAvatar != null) {
                    // The pointer aims 40 units above the avatar's position.
                    Vector2 target = new Vector2(otherAvatar.getX(), otherAvatar.getY() + 40);
                    targetIndicator.addTarget(otherAvatar.avatar.id, target, otherAvatar.avatar.getFullName());
                }
            }
        }
    }

    /**
     * The mark shows only when the treasure lies in the avatar's current zone and planet; its tile
     * is converted to pixels at 64 per tile. The map object at the treasure's position index plus
     * 20 is half-faded while the mark is shown and restored to opaque when it is removed.
     */
    private void updateTreasure() {
        AvatarData avatarData = model.player.selectedAvatar;
        TreasureData treasureData = avatarData.treasureData;
        if (treasureData != null && treasureData.zoneId == avatarData.zoneId && treasureData.planetId == avatarData.planetId) {
            final GridPoint2 pos = Tpmap.getPosition(treasureData.position);
            treasure.setPosition(pos.x * 64, pos.y * 64);
            treasure.setData(treasureData);

            map.addEntity(treasure);

            TpmapObject bottomObject = map.getMapObject(treasureData.position + 20);
            if (bottomObject != null) {
                bottomObject.getColor().a = 0.5f;
            }
        } else if (treasure.getData() != null) {
            map.removeEntity(treasure);

            TpmapObject bottomObject = map.getMapObject(treasure.getData().position + 20);
            if (bottomObject != null) {
                bottomObject.getColor().a = 1.0f;
            }

            treasure.setData(null);
        }
    }

    /**
     * Does nothing without a running tutorial; otherwise it detaches and disposes the tutorial,
     * then shows a message naming the unit type with code "hamer".
     */
    public void removeTutorial() {
        if (armyTutorial != null) {
            multiplexer.removeProcessor(armyTutorial);
            armyTutorial.dispose();
            armyTutorial = null;

            UnitTypeData unit = storage.unitType.getUnitTypeByCode("hamer");
            String text = model.lang.format("tutorial.tech.message", unit.name);
            WarningWindow window = new WarningWindow(
                    WarningWindow.Type.INFO,
                    model.lang.get("tutorial.tech"),
                    text,
                    model.lang.get("window.confirm.ok")
            );
            windowManager.open(window);
        }
    }

    /**
     * The camera is re-centred on the avatar every frame and passed through fixBounds() before
     * update. Layers draw in order: tiles, map stage, HUD, UI. Each layer applies its own viewport
     * first because the three differ.
     */
    @Override
    public void render(final float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.position.set(avatar.getX(), avatar.getY(), 0f);
        fixBounds();
        camera.update();

        renderer.setView(camera);

        viewport.apply();
        renderer.render();

        mapStage.act(delta);
        mapStage.draw();

        hudStage.act(delta);
        hudViewport.apply();
        hudStage.draw();

        uiStage.act(delta);
        uiViewport.apply();
        uiStage.draw();
    }

    @Override
    public void resize(final int width, final int height) {
        // The HUD and UI viewports re-centre their cameras; the map viewport does not, since
        // render() positions its camera every frame.
        viewport.update(width, height);
        hudViewport.update(width, height, true);
        hud.resize(width, height);
        uiViewport.update(width, height, true);

        shadow.setSize(width, height);

        // Restores the collapsed HUD buttons recorded by a previous instance, unless they are
        // already hidden.
        if (needScrollUp && !hud.isButtonsHide()) {
            hud.touchArrowMenu();
        }

        targetIndicator.resize();

        calculateZoomLimits();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Hiding tears the screen down completely; a later show() builds everything anew.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        soundSystem.music.stop();

        // Must be read before hud.dispose() below, so the next instance can restore the button
        // state.
        needScrollUp = hud.isButtonsHide();
        app.context.getView().removeListener(hud);
        app.context.getView().removeListener(windowsKeyboardFocus);

        model.removeListeners(this);

        windowManager.clearListeners(1);
        windowManager.closeAll();

        targetIndicator.clear();

        // removeTutorial() runs here too, so a running tutorial is detached along with the
        // managers.
        avatarManager.dispose();
        battleFlagManager.dispose();
        removeTutorial();

        hud.dispose();
        super.dispose();
    }

    public BuildingManager getBuildingManager() {
        return buildingManager;
    }

    public Tpmap getMap() {
        return map;
    }

    /**
     * Any event from window listener group 1 stops the avatar's current walk.
     */
    private final class EventListenerImplementation implements EventListener<GameWindow> {
        @Override
        public void onEvent(final int t, final GameWindow d) {
            avatar.stopMove();
        }
    }

    /**
     * Walks to the action menu's chosen node: the step marker is placed there, and current
     * movement is stopped only when a path exists and the end differs from the start. The path
     * nodes are then queued and the menu closed.
     */
    private final class ClickListenerMoveAvatar extends ClickListener {
        @Override
        public void clicked(final InputEvent event, final float x, final float y) {
            final TiledGraph graph = pathFinder.getGraph();
            final TiledNode start = graph.getNode(avatar.position.x, avatar.position.y);
            final DefaultGraphPath<TiledNode> path = pathFinder.find(start, actionMenu.getEnd());
            stepPoint.setPosition(actionMenu.getEnd().x * 64, actionMenu.getEnd().y * 64 + 64);
            if (path.getCount() > 0) {
                if (start != actionMenu.getEnd()) {
                    avatar.stopMove();
                }
            }
            for (TiledNode node : path) {
                avatar.addPath(node);
            }
            actionMenu.remove();
        }
    }

    /**
     * maxZoom is how many viewports fit into the map along its tighter dimension, then clamped to
     * 1 to 4. For example, a 2560×1280 map with a 1280×720 world gives 2 and about 1.78, so
     * maxZoom is about 1.78.
     */
    private void calculateZoomLimits() {
        float maxZoomByWidth = map.getWidth() / viewport.getWorldWidth();
        float maxZoomByHeight = map.getHeight() / viewport.getWorldHeight();
        maxZoom = Math.min(maxZoomByWidth, maxZoomByHeight);
        minZoom = 1.0f;

        maxZoom = Math.max(1.0f, Math.min(4.0f, maxZoom));

        // Brings the current zoom back into range after the limits change.
        if (camera.zoom == 1.0f || camera.zoom < minZoom || camera.zoom > maxZoom) {
            camera.zoom = MathUtils.clamp(camera.zoom, minZoom, maxZoom);
        }
    }

    /**
     * Placeholders only: calculateZoomLimits() in show() overwrites both before any input arrives.
     */
    private float minZoom = 0.5f;
    private float maxZoom = 2.0f;

    /**
     * Clamps and also stores into the static initialZoom, so the next screen instance opens at
     * this zoom. For example, zoom 1.5 with a delta of -0.1 becomes 1.4.
     */
    private void applyZoom(float zoomDelta) {
        float newZoom = camera.zoom + zoomDelta;
        newZoom = MathUtils.clamp(newZoom, minZoom, maxZoom);
        camera.zoom = newZoom;
        initialZoom = newZoom;
    }

    private final class InputAdapterExtension extends InputAdapter {
        /**
         * Back and Escape open an exit confirmation unless the avatar is in the tutorial;
         * confirming closes the avatar's session. Returning super.keyDown leaves the key
         * unconsumed.
         */
        @Override
        public boolean keyDown(final int keycode) {
            final WarningWindow wnd;
            switch (keycode) {
                case Input.Keys.BACK:
                case Input.Keys.ESCAPE:
                    if (model.player.selectedAvatar.inTutorial()) return false;
                    wnd = WarningWindow.create(
                            WarningWindow.Type.WARNING,
                            "window.confirm.exit",
                            "window.confirm.exit.message",
                            "window.confirm.exit.answer"
                    );
                    wnd.setActionlistener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            commander.AvatarCloseSession(model.player.selectedAvatar.id);
                            wnd.closeHandler();
                        }
                    });
                    windowManager.open(wnd, true);
                    break;
            }

            return super.keyDown(keycode);
        }

        /**
         * Ignored while a window is open. The zoom changes by 0.1 per scroll step, with the sign
         * reversed: amountY of 1 lowers the zoom by 0.1.
         */
        @Override
        public boolean scrolled(float amountX, float amountY) {
            if (windowManager.hasOpenedWindow()) return false;
            float zoomSpeed = 0.1f;
            applyZoom(-amountY * zoomSpeed);
            return true;
        }

        /**
         * Chat loses focus on every tap. A tap is ignored while a window is open or right after a
         * pinch, and both paths reset the pinch flag.
         */
        @Override
        public boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
            hud.unfocusChat();

            if (windowManager.hasOpenedWindow()) {
                zoomed = false;
                return false;
            }

            if (zoomed) {
                zoomed = false;
                return false;
            }
            actionMenu.remove();

            AvatarData avatarData = model.player.selectedAvatar;
            // While digging, a tap only offers to stop the dig, and nothing moves.
            if (avatarData.treasureDig()) {
                final WarningWindow wnd = WarningWindow.create(
                        WarningWindow.Type.INFO,
                        "window.confirm.dig",
                        "window.confirm.dig.message",
                        "window.confirm.dig.answer"
                );
                wnd.setActionlistener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        soundSystem.fx.play("sound/fx/21. Leave portal, mine, digg.mp3");
                        commander.TreasureActionStop(avatarData.treasureId);
                        wnd.closeHandler();
                    }
                });
                windowManager.open(wnd, true);
                return false;
            }

            // World coordinates map to tiles at 64 pixels each, e.g. world point (200, 130) is
            // tile (3, 2).
            viewport.unproject(point.set(screenX, screenY, 0));

            final TiledGraph graph = pathFinder.getGraph();
            final TiledNode start = graph.getNode(avatar.position.x, avatar.position.y);
            TiledNode end = graph.getNode((int) point.x / 64, (int) point.y / 64);

            // Taps outside the tile graph do nothing.
            if (end == null) {
                return false;
            }

            // The previously targeted building is deselected before the new target is chosen.
            if (avatar.getBuilding() != null) {
                avatar.getBuilding().unselect();
                avatar.setBuilding(null);
            }

            final com.garririx.game.maps.buildings.Building building = buildingManager.getBuilding(end);
            final Array<AvatarData> avatars = avatarManager.getAvatarsByPosition(end.position);
            final Array<BattleMarkData> battles = battleFlagManager.getFlags(end.position);
            // Treasure is matched by tile position index, not by coordinates.
            final boolean hasTreasure = treasure.getPosition() == end.position;

            // Tiles holding avatars, battles or the treasure open the action menu instead of
            // moving, unless the tile is a zone-change tile.
            if ((avatars.size > 0 || battles.size > 0 || hasTreasure) && !end.hasZone()) {
                actionMenu.show(start, end, avatars, battles, treasure.getData());
                mapStage.addActor(actionMenu);
                return false;
            } else {
                // A building tap walks to the building's node nearest the avatar; plain walkable
                // or zone tiles show the step marker.
                if (building != null) {
                    end = building.findNearestNode(start);
                    building.select();
                } else if (end.walkable || end.hasZone()) {
                    stepPoint.show(end.x * 64, end.y * 64 + 64);
                    stepPoint.toBack();
                }

                // a zone-change tile is reached through its neighbour at the map edge
                TiledNode changeZoneNode = null;
                // The avatar walks first to column 1 or 20 on row end.y + 1, and the edge tile
                // itself is appended only when horizontally adjacent to the last path node. With
                // an empty path, the avatar's own x minus one is compared instead.
                if (map.canChangeZone()) {
                    if (end.leftZoneId > 0) {
                        changeZoneNode = end;
                        end = graph.getNode(1, end.y + 1);
                    } else if (end.rightZoneId > 0) {
                        changeZoneNode = end;
                        end = graph.getNode(20, end.y + 1);
                    }
                }

                final DefaultGraphPath<TiledNode> path = pathFinder.find(start, end);
                // A non-empty path to another tile stops the current walk and records the building
                // on the avatar. A tap on its own tile, or an unreachable building, runs the
                // building's action at once.
                if (path.getCount() > 0) {
                    if (start.position != end.position) {
                        avatar.stopMove();
                        avatar.setBuilding(building);
                    } else if (building != null) {
                        building.unselect();
                        building.action();
                    }
                } else if (building != null) {
                    building.unselect();
                    building.action();
                }

                if (changeZoneNode != null) {
                    if (path.nodes.notEmpty()) {
                        TiledNode lastNode = path.nodes.peek();
                        if (Math.abs(lastNode.x - changeZoneNode.x) == 1) {
                            path.add(changeZoneNode);
                        }
                    } else if (Math.abs(avatar.position.x - 1 - changeZoneNode.x) == 1) {
                        path.add(changeZoneNode);
                    }
                }

                for (TiledNode node : path) {
                    avatar.addPath(node);
                }
            }

            // Consumes the tap, so the gesture detector after this adapter never receives it.
            return true;
        }
    }

    /**
     * Set by pinch() and reset by the next touchUp(), so lifting fingers after a pinch never turns
     * into a move.
     */
    private boolean zoomed = false;

    /**
     * The first pinch callback records the finger distance and the zoom. Later callbacks scale
     * that zoom by the distance ratio: starting at 200 pixels and zoom 1.5, a 300-pixel spread
     * gives 2.25, clamped to maxZoom.
     */
    private final class ZoomGestureAdapter extends GestureDetector.GestureAdapter {
        private float initialDistance = 0; // Track the initial pinch distance

        @Override
        public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
            if (windowManager.hasOpenedWindow()) return false;
            float currentDistance = pointer1.dst(pointer2);

            if (initialDistance == 0) {
                initialDistance = currentDistance;
                initialZoom = camera.zoom;
            } else {
                float distanceRatio = currentDistance / initialDistance;
                camera.zoom = MathUtils.clamp(initialZoom * distanceRatio, minZoom, maxZoom);
                // The camera is re-centred and bounded at once so the change shows this frame.
                camera.position.set(avatar.getX(), avatar.getY(), 0f);
                fixBounds();
                camera.update();
            }
            zoomed = true;
            return true;
        }

        @Override
        public void pinchStop() {
            // Resets the start distance so the next pinch starts fresh, and keeps the final zoom
            // for later gestures and screen instances.
            initialDistance = 0;

            initialZoom = camera.zoom;
        }
    }
}
