/*
 * Turns each game action into one outgoing message. Each command method builds the matching packet
 * body, or passes null when the command has no body, and hands it with its Cmd code to the shared
 * Connection fetched at construction. Nothing is returned and nothing is queued: when the socket
 * is not open, Connection.send drops the message silently, so callers get no sign that a command
 * was not sent. Incoming packets reach Connection's observers, not this class.
 */
package com.garririx.net;

import com.badlogic.gdx.pay.Transaction;
import com.garririx.domain.Credentials;

import packet.Artefact;
import packet.Auth;
import packet.Avatars;
import packet.Battle;
import packet.Building;
import packet.Chat;
import packet.Clan;
import packet.Exchanger;
import packet.Fraction;
import packet.Gifts;
import packet.Guild;
import packet.Items;
import packet.Message;
import packet.Payment;
import packet.Player;
import packet.Punishment;
import packet.Quest;
import packet.Rating;
import packet.Shield;
import packet.Static;
import packet.TimeWarp;
import packet.Treasure;
import packet.Unit;
import packet.Zone;

public class Commander {

    /**
     * Created eagerly at class load, which also fetches the Connection singleton for the field
     * below.
     */
    private static final Commander INSTANCE = new Commander();

    private final Connection connection = Connection.getInstance();

    public static Commander getInstance() {
        return INSTANCE;
    }

    /**
     * The single path for every method below; the session id, message number and framing are added
     * by Connection.send.
     */
    private void send(Cmd cmd, Object message) {
        connection.send(cmd, message);
    }

    /**
     * Sends no body; the null is passed into the packet's data as it is.
     */
    public void Ping() {
        send(Cmd.Ping, null);
    }

    /**
     * Sends the credentials' user id and token. With the desktop credentials these are read from
     * Preferences at call time, so empty strings go out if nothing was stored.
     */
    public void LoginVk(Credentials credentials) {
        send(Cmd.LoginVk, Auth.LoginVk.newBuilder().setVkUid(credentials.getUserId()).setVkKey(credentials.getToken()).build());
    }

    /**
     * Same as LoginVk plus the email, under its own Cmd code.
     */
    public void LoginVkId(Credentials credentials) {
        send(Cmd.LoginVkId, Auth.LoginVkId.newBuilder().setVkUid(credentials.getUserId()).setVkKey(credentials.getToken()).setEmail(credentials.getEmail()).build());
    }

    /**
     * Puts the user id and token into the google fields, plus the email; each Credentials getter
     * is read once, at call time.
     */
    public void LoginGoogle(Credentials credentials) {
        send(Cmd.LoginGoogle, Auth.LoginGoogle.newBuilder().setGoogleUid(credentials.getUserId()).setGoogleKey(credentials.getToken()).setEmail(credentials.getEmail()).build());
    }

    public void GetStaticContent() {
        send(Cmd.GetStaticContent, Static.GetStaticContent.newBuilder().build());
    }

    public void PlayerUpdateToken(String token) {
        send(Cmd.PlayerUpdateToken, Player.PlayerUpdateToken.newBuilder().setToken(token).build());
    }

    /**
     * The method name differs from its Cmd and its message, which are both ChangeEmail.
     */
    public void PlayerUpdateEmail(String email) {
        send(Cmd.ChangeEmail, Player.ChangeEmail.newBuilder().setEmail(email).build());
    }

    /**
     * Body-less like Ping; the command code alone selects the action.
     */
    public void DeleteAccount() {
        send(Cmd.DeleteAccount, null);
    }

    /**
     * Copies the order id, identifier and store name from the gdx-pay transaction; no other
     * transaction fields are sent.
     */
    public void sendTransaction(Transaction transaction) {
        send(Cmd.PaymentTransaction, Payment.PaymentTransaction.newBuilder().setOrderId(transaction.getOrderId())
                .setIdentifier(transaction.getIdentifier()).setStoreName(transaction.getStoreName()).build());
    }

    public void GetAvatarList() {
        send(Cmd.GetAvatarList, Avatars.GetAvatarList.newBuilder().build());
    }

    public void CreateAvatar(String name, long fractionId) {
        send(Cmd.CreateAvatar, Avatars.CreateAvatar.newBuilder().setName(name).setFractionId(fractionId).build());
    }

    public void CheckAvatarName(String name) {
        send(Cmd.CheckAvatarName, Avatars.CheckAvatarName.newBuilder().setName(name).build());
    }

    public void ChangeNameAvatar(long id, String name) {
        send(Cmd.ChangeNameAvatar, Avatars.ChangeAvatarName.newBuilder().setId(id).setName(name).build());
    }

    public void SelectAvatar(long id) {
        send(Cmd.SelectAvatar, Avatars.SelectAvatar.newBuilder().setId(id).build());
    }

    public void ResetAvatarSession(long id) {
        send(Cmd.ResetAvatarSession, Avatars.ResetAvatarSession.newBuilder().setId(id).build());
    }

    /**
     * Sent under Cmd.CloseSession rather than a Cmd named after the method.
     */
    public void AvatarCloseSession(long id) {
        send(Cmd.CloseSession, Avatars.AvatarCloseSession.newBuilder().setId(id).build());
    }

    public void RemoveAvatar(long id) {
        send(Cmd.RemoveAvatar, Avatars.RemoveAvatar.newBuilder().setId(id).build());
    }

    /**
     * No body: BuyAvatarSlot and ChangeAvatarFraction carry no arguments, unlike
     * ArtefactActionBuySlot, which sends an empty message object.
     */
    public void BuyAvatarSlot() {
        send(Cmd.BuyAvatarSlot, null);
    }

    public void ChangeAvatarFraction() {
        send(Cmd.ChangeAvatarFraction, null);
    }

    public void BuySkin(long id, int priceType) {
        send(Cmd.BuySkin, Avatars.BuySkin.newBuilder().setId(id).setPriceType(priceType).build());
    }

    public void EquipSkin(long id) {
        send(Cmd.EquipSkin, Avatars.EquipSkin.newBuilder().setId(id).build());
    }

    /**
     * MoveToPlanet and MoveToZone each carry a single target id, in a field named for its kind.
     */
    public void MoveToPlanet(long planetId) {
        send(Cmd.MoveToPlanet, Zone.MoveToPlanet.newBuilder().setPlanetId(planetId).build());
    }

    public void MoveToZone(long zoneId) {
        send(Cmd.MoveToZone, Zone.MoveToZone.newBuilder().setZoneId(zoneId).build());
    }

    public void AvatarActionMove(int position) {
        send(Cmd.AvatarActionMove, Zone.AvatarActionMove.newBuilder().setPosition(position).build());
    }

    /**
     * targetId is sent as given; AvatarActionMove sends a position int instead of an id.
     */
    public void AvatarActionAttack(long targetId) {
        send(Cmd.AvatarActionAttack, Zone.AvatarActionAttack.newBuilder().setTargetId(targetId).build());
    }

    /**
     * CreateUnit takes a unit type id, while RemoveUnit takes the id of a unit.
     */
    public void CreateUnit(long unitTypeId) {
        send(Cmd.CreateUnit, Unit.CreateUnit.newBuilder().setUnitTypeId(unitTypeId).build());
    }

    public void RemoveUnit(long unitId) {
        send(Cmd.RemoveUnit, Unit.RemoveUnit.newBuilder().setUnitId(unitId).build());
    }

    /**
     * Sends an empty message object rather than null, unlike the body-less commands above.
     */
    public void BuyUnits() {
        send(Cmd.BuyUnits, Unit.BuyUnits.newBuilder().build());
    }

    /**
     * Buy takes a tech type id and sell takes a tech id, so the two are not interchangeable.
     */
    public void UnitTechActionBuy(long unitTechTypeId) {
        send(Cmd.UnitTechActionBuy, Unit.UnitTechActionBuy.newBuilder().setUnitTechTypeId(unitTechTypeId).build());
    }

    public void UnitTechActionSell(long unitTechId) {
        send(Cmd.UnitTechActionSell, Unit.UnitTechActionSell.newBuilder().setUnitTechId(unitTechId).build());
    }

    /**
     * Each flag becomes 1 or 0. For example, (5, true, false, true) sends unitTypeId 5 with damage
     * 1, armor 0 and health 1.
     */
    public void UnitActionUpgrade(long unitTypeId, boolean damage, boolean armor, boolean health) {
        send(Cmd.UnitActionUpgrade, Unit.UnitActionUpgrade.newBuilder().setUnitTypeId(unitTypeId)
                .setDamage(damage ? 1 : 0).setArmor(armor ? 1 : 0).setHealth(health ? 1 : 0).build());
    }

    /**
     * Targets an avatar id rather than a unit type.
     */
    public void UnitActionRemoveUpgrades(long avatarId) {
        send(Cmd.UnitActionRemoveUpgrades, Unit.UnitActionRemoveUpgrades.newBuilder().setAvatarId(avatarId).build());
    }

    /**
     * Takes a builder the caller has filled; build() is called here, right before sending.
     */
    public void BattleActionAttack(Battle.BattleActionAttack.Builder builder) {
        send(Cmd.BattleActionAttack, builder.build());
    }

    public void BattleActionEscape() {
        send(Cmd.BattleActionEscape, Battle.BattleActionEscape.newBuilder().build());
    }

    public void BattleActionExit() {
        send(Cmd.BattleActionExit, Battle.BattleActionExit.newBuilder().build());
    }

    public void BattleActionJoin(long id) {
        send(Cmd.BattleActionJoin, Battle.BattleActionJoin.newBuilder().setId(id).build());
    }

    public void GetBattleChronicles() {
        send(Cmd.GetBattleChronicles, Battle.GetBattleChronicles.newBuilder().build());
    }

    public void StartArenaBattle() {
        send(Cmd.StartArenaBattle, null);
    }

    /**
     * count is an int sent as given. The Builder's build copies both fields into a new message, so
     * the builder is not shared with what is sent.
     */
    public void ArtefactActionBuy(long artefactTypeId, int count) {
        send(Cmd.ArtefactActionBuy, Artefact.ArtefactActionBuy.newBuilder().setArtefactTypeId(artefactTypeId).setCount(count).build());
    }

    public void ArtefactActionRemove(long id) {
        send(Cmd.ArtefactActionRemove, Artefact.ArtefactActionRemove.newBuilder().setId(id).build());
    }

    /**
     * Sends a fresh ArtefactActionBuySlot with no fields; the builder's build returns a new empty
     * instance.
     */
    public void ArtefactActionBuySlot() {
        send(Cmd.ArtefactActionBuySlot, Artefact.ArtefactActionBuySlot.newBuilder().build());
    }

    /**
     * The three gate actions and CitadelActionUsurp each send only the building id.
     */
    public void GateActionUsurp(long id) {
        send(Cmd.GateActionUsurp, Building.GateActionUsurp.newBuilder().setId(id).build());
    }

    public void GateActionLiberate(long id) {
        send(Cmd.GateActionLiberate, Building.GateActionLiberate.newBuilder().setId(id).build());
    }

    public void GateActionTeleport(long id) {
        send(Cmd.GateActionTeleport, Building.GateActionTeleport.newBuilder().setId(id).build());
    }

    public void CitadelActionUsurp(long id) {
        send(Cmd.CitadelActionUsurp, Building.CitadelActionUsurp.newBuilder().setId(id).build());
    }

    /**
     * MineActionDig and MineActionStop send Cmd.MineDig and Cmd.MineStop; the treasure pair below
     * follows the same naming.
     */
    public void MineActionDig(long id) {
        send(Cmd.MineDig, Building.MineActionDig.newBuilder().setId(id).build());
    }

    public void MineActionStop(long id) {
        send(Cmd.MineStop, Building.MineActionStop.newBuilder().setId(id).build());
    }

    /**
     * Join takes a guild id; leave sends an empty message object.
     */
    public void GuildJoin(long guildId) {
        send(Cmd.GuildJoin, Guild.GuildJoin.newBuilder().setGuildId(guildId).build());
    }

    public void GuildLeave() {
        send(Cmd.GuildLeave, Guild.GuildLeave.newBuilder().build());
    }

    public void GetGuildTaskList() {
        send(Cmd.GetGuildTaskList, Guild.GetGuildTaskList.newBuilder().build());
    }

    public void TreasureActionDig(long id) {
        send(Cmd.TreasureDig, Treasure.TreasureActionDig.newBuilder().setId(id).build());
    }

    public void TreasureActionStop(long id) {
        send(Cmd.TreasureStop, Treasure.TreasureActionStop.newBuilder().setId(id).build());
    }

    /**
     * Joins by chat type id; ChatActionLeave names no chat.
     */
    public void ChatActionJoin(long chatTypeId) {
        send(Cmd.ChatActionJoin, Chat.ChatActionJoin.newBuilder().setChatTypeId(chatTypeId).build());
    }

    public void ChatActionLeave() {
        send(Cmd.ChatActionLeave, Chat.ChatActionLeave.newBuilder().build());
    }

    /**
     * Sent under Cmd.ChatSendMessage; the whole text goes into the single messages field.
     */
    public void ChatAvatarMessage(String messages) {
        send(Cmd.ChatSendMessage, Chat.ChatAvatarMessage.newBuilder().setMessages(messages).build());
    }

    /**
     * Separate from chat: uses Cmd.SendMessage, with name, code and text set on an AvatarMessage.
     */
    public void SendMessage(String name, String code, String text) {
        send(Cmd.SendMessage, Message.AvatarMessage.newBuilder().setName(name).setCode(code).setText(text).build());
    }

    public void GetGateStats() {
        send(Cmd.GetGateStats, Fraction.GetGateStats.newBuilder().build());
    }

    public void ExchangeEnergyRequest(long positionId) {
        send(Cmd.ExchangeEnergyRequest, Exchanger.ExchangeEnergyRequest.newBuilder().setPositionId(positionId).build());
    }

    /**
     * The purchase commands here name the avatar explicitly, unlike ArtefactActionBuy, which sends
     * only a type and a count.
     */
    public void TimeWarpActionBuy(long avatarId, long timeWarpTypeId) {
        send(Cmd.TimeWarpActionBuy, TimeWarp.TimeWarpActionBuy.newBuilder().setAvatarId(avatarId).setTimeWarpTypeId(timeWarpTypeId).build());
    }

    public void ShieldActionBuy(long avatarId, long shieldTypeId) {
        send(Cmd.ShieldActionBuy, Shield.ShieldActionBuy.newBuilder().setAvatarId(avatarId).setShieldTypeId(shieldTypeId).build());
    }

    public void ItemActionBuy(long avatarId, long itemTypeId) {
        send(Cmd.ItemActionBuy, Items.ItemActionBuy.newBuilder().setAvatarId(avatarId).setItemTypeId(itemTypeId).build());
    }

    public void GetGameRating() {
        send(Cmd.GetGameRating, Rating.GetGameRating.newBuilder().build());
    }

    /**
     * Body-less, under Cmd.GiftList.
     */
    public void GetGiftList() {
        send(Cmd.GiftList, null);
    }

    public void TakeGift(long id) {
        send(Cmd.TakeGift, Gifts.TakeGift.newBuilder().setId(id).build());
    }

    /**
     * Take, take-reward and skip all identify the quest by questId.
     */
    public void QuestTake(long questId) {
        send(Cmd.QuestTake, Quest.QuestTake.newBuilder().setQuestId(questId).build());
    }

    public void QuestTakeReward(long questId) {
        send(Cmd.QuestTakeReward, Quest.QuestTakeReward.newBuilder().setQuestId(questId).build());
    }

    /**
     * Builds a SkipQuest message, whose name differs from the method's.
     */
    public void QuestSkip(long questId) {
        send(Cmd.QuestSkip, Quest.SkipQuest.newBuilder().setQuestId(questId).build());
    }

    /**
     * All four clan fields are set as given; enterPrice is an int.
     */
    public void ClanActionCreate(String tag, String name, int enterPrice, String description) {
        send(Cmd.ClanActionCreate, Clan.ClanActionCreate.newBuilder().setTag(tag).setName(name).setEnterPrice(enterPrice).setDescription(description).build());
    }

    /**
     * Sends Cmd.ClanActionInvite with a ClanActionInvite body carrying the name.
     */
    public void ClanActionInvate(String name) {
        send(Cmd.ClanActionInvite, Clan.ClanActionInvite.newBuilder().setName(name).build());
    }

    public void ClanActionJoin(long clanId) {
        send(Cmd.ClanActionJoin, Clan.ClanActionJoin.newBuilder().setClanId(clanId).build());
    }

    /**
     * Leave and exclude both identify the member by name, while take uses an avatar id.
     */
    public void ClanActionLeave(String name) {
        send(Cmd.ClanActionLeave, Clan.ClanActionLeave.newBuilder().setName(name).build());
    }

    public void ClanActionTake(long avatarId) {
        send(Cmd.ClanActionTake, Clan.ClanActionTake.newBuilder().setAvatarId(avatarId).build());
    }

    public void ClanActionExclude(String name) {
        send(Cmd.ClanActionExclude, Clan.ClanActionExclude.newBuilder().setName(name).build());
    }

    /**
     * Sends a ClanActionApply body under Cmd.ClanActionApplication, carrying only the clan tag.
     */
    public void ClanActionApplication(String tag) {
        send(Cmd.ClanActionApplication, Clan.ClanActionApply.newBuilder().setTag(tag).build());
    }

    /**
     * An invitation or application is deleted by its own id, not by avatar or clan.
     */
    public void ClanDeleteInvitation(long inviteId) {
        send(Cmd.ClanDeleteInvitation, Clan.ClanDeleteInvitation.newBuilder().setInviteId(inviteId).build());
    }

    public void ClanDeleteApplication(long applicationId) {
        send(Cmd.ClanDeleteApplication, Clan.ClanDeleteApplication.newBuilder().setApplicationId(applicationId).build());
    }

    public void ClanChangeDescription(String description) {
        send(Cmd.ClanChangeDescription, Clan.ClanChangeDescription.newBuilder().setDescription(description).build());
    }

    /**
     * The flag is sent as a boolean, unlike UnitActionUpgrade, which maps its flags to 1 or 0.
     */
    public void ClanChangeAutoApproval(boolean autoApproval) {
        send(Cmd.ClanChangeAutoApproval, Clan.ClanChangeAutoApproval.newBuilder().setAutoApproval(autoApproval).build());
    }

    /**
     * GetClanData names a clan id; the list requests below send empty message objects.
     */
    public void GetClanData(long id) {
        send(Cmd.GetClanData, Clan.GetClanData.newBuilder().setId(id).build());
    }

    public void GetClanList() {
        send(Cmd.GetClanList, Clan.GetClanList.newBuilder().build());
    }

    public void GetClanInvitationList() {
        send(Cmd.GetClanInvitationList, Clan.GetClanInvitationList.newBuilder().build());
    }

    public void GetClanApplicationList() {
        send(Cmd.GetClanApplicationList, Clan.GetClanApplicationList.newBuilder().build());
    }

    /**
     * code and time are passed through unchanged; their units and meanings are not set here.
     */
    public void AvatarPunish(String name, String description, int code, long time) {
        send(Cmd.AvatarPunish, Punishment.Punish.newBuilder().setName(name).setDescription(description).setCode(code).setTime(time).build());
    }

    public void PunishmentList(String name) {
        send(Cmd.PunishmentList, Punishment.GetPunishmentList.newBuilder().setName(name).build());
    }

    /**
     * Drops a punishment by its id, while PunishmentList looks punishments up by name.
     */
    public void DropPunishment(long id) {
        send(Cmd.DropPunishment, Punishment.DropPunishment.newBuilder().setId(id).build());
    }
}
