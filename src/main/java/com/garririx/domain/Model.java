/*
 * Holds the client's game state and turns server packets into updates of it. A packet arrives in
 * update as an observer notification and is moved onto the libGDX application thread.
 * handleCommand then records the server clock and decodes the payload by command code into player,
 * zone, battle, static content or error handling. Last, it forwards the packet to message
 * listeners under the same code. getServerTime extrapolates the server clock from the last packet,
 * and the one shared instance is reached through getInstance.
 */
package com.garririx.domain;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.TimeUtils;
import com.garririx.domain.avatar.ZoneData;
import com.garririx.domain.battle.BattleData;
import com.garririx.domain.player.PlayerData;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageDispatcher;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.net.packet.GamePacket;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import packet.Artefact;
import packet.Avatars;
import packet.Base;
import packet.Battle;
import packet.Building;
import packet.Chat;
import packet.Clan;
import packet.Fraction;
import packet.Gifts;
import packet.Guild;
import packet.Items;
import packet.Message;
import packet.Player;
import packet.Quest;
import packet.Shield;
import packet.Static;
import packet.TimeWarp;
import packet.Treasure;
import packet.Tutorial;
import packet.Unit;
import packet.Zone;

public class Model extends MessageDispatcher implements Observer {
    /**
     * Used as the log tag when handleError reports an error description.
     */
    private final String TAG = Model.class.getSimpleName();

    /**
     * Built during class initialization while INSTANCE is still null, so the constructor's check
     * lets only this instance through.
     */
    private static final Model INSTANCE = new Model();

    private final WindowManager windowManager = WindowManager.getInstance();

    /**
     * The three state containers are final and shared; handleCommand changes them in place rather
     * than replacing them.
     */
    public final PlayerData player = new PlayerData();
    public final ZoneData zone = new ZoneData();
    public final BattleData battle = new BattleData();

    /**
     * Null until a StaticContent packet has been handled, then replaced by each later one.
     */
    public Static.StaticContent content;
    /**
     * Not assigned anywhere in this class, so it stays null unless set from outside.
     */
    public I18NBundle lang;
    /**
     * Timestamp carried by the most recently handled packet; together with lastTimeUpdate, the
     * local millis when that packet was handled, it lets getServerTime extrapolate. Both are 0
     * before the first packet.
     */
    private long serverTime = 0L;
    private long lastTimeUpdate = 0L;

    public Model() {
        // Any construction after the static one throws, so the rest of the code must go through
        // getInstance.
        if (INSTANCE != null)
            throw new Error("");
    }

    @Override
    public void update(Observable o, final Object arg) {
        // Notifications carrying anything other than a GamePacket are ignored.
        if (!(arg instanceof GamePacket))
            return;

        // postRunnable queues the handler to run on the application thread before the next frame,
        // so all model changes and window opens happen there. arg is final so the anonymous
        // Runnable can capture it.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                handleCommand((GamePacket) arg);
            }
        });
    }

    private void handleCommand(GamePacket msg) {
        // The clock pair is updated before decoding, so every handled packet refreshes server
        // time, even one the switch ignores or whose payload fails to parse.
        lastTimeUpdate = TimeUtils.millis();
        serverTime = msg.getTime();
        Cmd cmd = Cmd.Enums.byInt(msg.getCmd());

        // Commands with no case here fall to default and change no state, but they are still
        // dispatched to listeners after the switch.
        switch (cmd) {
            // These four responses all carry a full PlayerDto, so one handler serves them all.
            case LoginResp:
            case PlayerUpdate:
            case AvatarSlotPurchased:
            case SignupResp:
                this.player.onLogin(Player.PlayerDto.parseFrom(msg.getData()));
                break;
            case AvatarList:
                this.player.onAvatarList(Avatars.AvatarList.parseFrom(msg.getData()));
                break;
            case AvatarDto:
                this.player.onCreateAvatar(Avatars.AvatarSlotDto.parseFrom(msg.getData()));
                break;
            case StaticContent:
                this.content = Static.StaticContent.parseFrom(msg.getData());
                break;
            case AvatarSelected:
                this.player.onAvatarSelected(Avatars.AvatarDto.parseFrom(msg.getData()));
                break;
            case AvatarUpdate:
                this.player.onAvatarUpdate(Avatars.AvatarDto.parseFrom(msg.getData()));
                break;
            case UnitTechUpdate:
                this.player.onTechUpdate(Unit.UnitTechList.parseFrom(msg.getData()));
                break;
            case UnitTechPurchased:
                this.player.onTechPurchased(Unit.UnitTechDto.parseFrom(msg.getData()));
                break;
            case AvatarTaskList:
                this.player.onAvatarTaskList(Guild.AvatarTaskList.parseFrom(msg.getData()));
                break;
            case UnitUpgradeList:
                this.player.onUnitUpgradeList(Unit.UnitUpgradeList.parseFrom(msg.getData()));
                break;
            case UpdateUnits:
                this.player.onUnitsUpdate(Unit.UnitList.parseFrom(msg.getData()));
                break;
            case TreasureInfo:
                this.player.onTreasure(Treasure.TreasureDto.parseFrom(msg.getData()));
                break;
            case AvatarLevelUp:
                this.player.onLevelUp(Avatars.LevelUp.parseFrom(msg.getData()));
                break;
            case ArtefactUpdate:
                this.player.onArtefactsUpdate(Artefact.ArtefactList.parseFrom(msg.getData()));
                break;
            case ArtefactPurchased:
                this.player.onArtefactPurchased(Artefact.ArtefactDto.parseFrom(msg.getData()));
                break;
            case TreasureStatus:
                this.player.onTreasureStatus(Treasure.TreasureStatusDto.parseFrom(msg.getData()));
                break;
            case TreasureReward:
                this.player.onTreasureReward();
                break;
            case GiftList:
                this.player.onGiftList(Gifts.GiftList.parseFrom(msg.getData()));
                break;
            case ListActivatedGifts:
                this.player.onListActivatedGifts(Gifts.GiftList.parseFrom(msg.getData()));
                break;
            case WorldStatus:
                this.player.onWorldStatus(Fraction.WorldStatus.parseFrom(msg.getData()));
                break;
            case OccupationStatus:
                this.player.onOccupationStatus(Fraction.OccupationStatusDto.parseFrom(msg.getData()));
                break;
            case AvatarTutorialData:
                this.player.onAvatarTutorial(Tutorial.AvatarTutorials.parseFrom(msg.getData()));
                break;
            case FractionReward:
                this.player.onFractionReward(Fraction.FractionRewardDto.parseFrom(msg.getData()));
                break;
            case SessionClosed:
                this.player.onSessionClosed();
                break;
            case TimeWarpList:
                this.player.onTimeWarpList(TimeWarp.TimeWarpList.parseFrom(msg.getData()));
                break;
            case AvatarMessage:
                this.player.onMessage(Message.MessageDto.parseFrom(msg.getData()));
                break;
            case MessageList:
                this.player.onMessageList(Message.MessageList.parseFrom(msg.getData()));
                break;
            case QuestUpdate:
                this.player.onQuestUpdate(Quest.QuestList.parseFrom(msg.getData()));
                break;
            case BattleChronicles:
                this.player.onBattleChronicles(Battle.BattleChronicles.parseFrom(msg.getData()));
                break;
            // Showing and buying a shield both deliver a ShieldDto and update the same shield
            // state.
            case Shield:
            case ShieldPurchased:
                this.player.onShieldData(Shield.ShieldDto.parseFrom(msg.getData()));
                break;
            // onItem is overloaded: a purchase carries one ItemDto, while ItemList below carries
            // the whole list.
            case ItemPurchased:
                this.player.onItem(Items.ItemDto.parseFrom(msg.getData()));
                break;
            case ItemList:
                this.player.onItem(Items.ItemList.parseFrom(msg.getData()));
                break;
            case ChatJoined:
                this.player.onJoinedChat(Chat.ChatJoined.parseFrom(msg.getData()));
                break;
            case ChatMessage:
                this.player.onChatMessage(Chat.ChatMessageDto.parseFrom(msg.getData()));
                break;
            case ChatLeft:
                this.player.onLeftChat();
                break;
            case AvatarSkinList:
                this.player.onSkinList(Avatars.SkinList.parseFrom(msg.getData()));
                break;

            case ClanEventInvite:
                this.player.onClanInvitation(Clan.ClanInvitationDto.parseFrom(msg.getData()));
                break;
            case ClanEventApplication:
                this.player.onClanApplication(Clan.ClanApplicationDto.parseFrom(msg.getData()));
                break;

            case ZoneData:
                // Passes whatever player.selectedAvatar holds when this packet is handled. The
                // zone join therefore depends on the avatar state set by earlier packets.
                this.zone.joinZone(this.player.selectedAvatar, Zone.ZoneDto.parseFrom(msg.getData()));
                break;
            case ZoneEventBattle:
                this.zone.zoneEventBattle(Zone.BattleMarkDto.parseFrom(msg.getData()));
                break;
            case ZoneEventBattleRemove:
                this.zone.zoneRemoveBattle(Zone.ZoneEventBattleRemove.parseFrom(msg.getData()));
                break;
            case BuildingUpdate:
                this.zone.buildingUpdate(Building.BuildingDto.parseFrom(msg.getData()));
                break;

            case BuildingStatus:
                this.player.onBuildingStatus(Building.BuildingStatus.parseFrom(msg.getData()));
                break;

            case BuildingInfoUpdate:
                this.player.onBuildingInfo(Building.BuildingInfoList.parseFrom(msg.getData()));
                break;

            case PlanetStatus:
                this.player.onFractionPlanetStatus(Fraction.PlanetStatus.parseFrom(msg.getData()));
                break;

            case BattleData:
                this.battle.onBattle(Battle.BattleDto.parseFrom(msg.getData()));
                break;

            case BattleEventReady:
                this.battle.battleReady(Battle.BattleEventReady.parseFrom(msg.getData()));
                break;

            case BattleEventRound:
                this.battle.battleRound(Battle.BattleRoundDto.parseFrom(msg.getData()));
                break;

            case BattleEventResult:
                this.battle.battleEnd(Battle.BattleResultDto.parseFrom(msg.getData()));
                break;
            // Error payloads go to handleError. They are still dispatched below like any other
            // command.
            case Error:
                handleError(Base.ErrorMsg.parseFrom(msg.getData()));
                break;
            default:
                break;
        }

        // Runs after the switch, so listeners registered for this command code see the model
        // already updated; the packet itself travels as the message's extra info.
        dispatchMessage(cmd.getCode(), this, msg);
    }

    /**
     * Shows a modal warning for displayable errors and logs every error description.
     */
    private void handleError(Base.ErrorMsg err) {
        // show a window unless this error is marked as non-displayed or no skin is loaded yet
        if (!ErrorMessage.NON_DISPLAYED.contains(err.getCode()) && Assets.getInstance().getDefaultSkin() != null) {
            WarningWindow wnd = new WarningWindow(WarningWindow.Type.ERROR, "Ошибка",
                    err.getDescription(), "Закрыть");
            windowManager.open(wnd, true);
        }
        // Logged in every case, whether or not a window was opened.
        Gdx.app.error(TAG, err.getDescription());
    }

    /**
     * Adds local time elapsed since the last packet to that packet's server time. For example,
     * serverTime 1,000,000 received at local 5,000 ms and read at local 7,500 ms gives 1,002,500.
     * Before any packet both fields are 0, so the result is simply the local clock.
     */
    public long getServerTime() {
        long elapsedTime = TimeUtils.timeSinceMillis(lastTimeUpdate);
        return serverTime + elapsedTime;
    }

    public boolean isItAprilFoolsDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the month and day reflect
        // local time applied to the server instant.
        calendar.setTimeInMillis(getServerTime());
        return calendar.get(Calendar.MONTH) == Calendar.APRIL && calendar.get(Calendar.DAY_OF_MONTH) == 1;
    }

    /**
     * Returns the single instance built at class load; no lazy creation.
     */
    public static Model getInstance() {
        return INSTANCE;
    }
}
