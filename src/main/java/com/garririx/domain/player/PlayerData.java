/*
 * Holds the signed-in player's account and the state of the selected avatar, updated by one
 * handler per server message. Most list handlers clear the target collection and refill it from
 * the message, so each message replaces the previous list. onTechPurchased, onArtefactPurchased,
 * onMessage and the single-item onItem merge into what is already held, and a few handlers only
 * append. Every handler that touches selectedAvatar needs onAvatarSelected to have run first, and
 * onSessionClosed sets it back to null. Conversion from message objects is delegated to
 * DataConverter.
 */
package com.garririx.domain.player;

import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarItem;
import com.garririx.domain.avatar.AvatarQuest;
import com.garririx.domain.avatar.AvatarTutorialData;
import com.garririx.domain.avatar.ChatData;
import com.garririx.domain.avatar.MessageData;
import com.garririx.domain.avatar.ShieldData;
import com.garririx.domain.avatar.TimeWarpData;
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.net.DataConverter;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;

import packet.Artefact;
import packet.Avatars;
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
import packet.Punishment;
import packet.Quest;
import packet.Shield;
import packet.Static;
import packet.TimeWarp;
import packet.Treasure;
import packet.Tutorial;
import packet.Unit;

public class PlayerData {

    public long id;
    public String email;
    public int crystals;
    public int availNumAvatars;

    public Array<AvatarData> avatars = new Array<>();
    public AvatarData selectedAvatar;

    public Array<PlayerGiftData> gifts = new Array<>();
    public Array<PlayerGiftData> activatedGifts = new Array<>();

    public Punishment.PunishmentDto punishment;

    public void onLogin(Player.PlayerDto msg) {
        id = msg.getId();
        email = msg.getEmail();
        crystals = msg.getCrystals();
        availNumAvatars = msg.getAvailNumAvatars();
    }

    /**
     * Replaces the avatar list; each slot becomes an AvatarData carrying only the summary fields
     * that onCreateAvatar copies.
     */
    public void onAvatarList(Avatars.AvatarList msg) {
        avatars.clear();
        for (Avatars.AvatarSlotDto slot : msg.getAvatarList()) {
            onCreateAvatar(slot);
        }
    }

    public void onCreateAvatar(Avatars.AvatarSlotDto slot) {
        AvatarData avatar = new AvatarData();
        avatar.id = slot.getId();
        avatar.name = slot.getName();
        avatar.fractionId = slot.getFractionId();
        avatar.experience = slot.getExperience();
        avatar.level = slot.getLevel();
        avatar.skinId = slot.getSkinId();
        avatars.add(avatar);
    }

    /**
     * When the same avatar is selected again, its existing object is updated in place, so
     * references held elsewhere keep seeing current data; a different id replaces the object.
     */
    public void onAvatarSelected(Avatars.AvatarDto msg) {
        if (selectedAvatar != null && selectedAvatar.id == msg.getId()) {
            DataConverter.fromAvatarDto(selectedAvatar, msg);
        } else {
            selectedAvatar = DataConverter.fromAvatarDto(msg);
        }
    }

    /**
     * Assumes an avatar is already selected and updates that object in place.
     */
    public void onAvatarUpdate(Avatars.AvatarDto msg) {
        DataConverter.fromAvatarDto(selectedAvatar, msg);
    }

    /**
     * Clears only the selected avatar; account fields, the avatar list and gifts remain.
     */
    public void onSessionClosed() {
        selectedAvatar = null;
    }

    public void onTechUpdate(Unit.UnitTechList msg) {
        // Replaces all techs; onTechPurchased handles single updates.
        selectedAvatar.unitTechs.clear();
        for (Unit.UnitTechDto tech : msg.getUnitTechList()) {
            selectedAvatar.unitTechs.add(DataConverter.fromUnitTechDto(tech));
        }
    }

    public void onTechPurchased(Unit.UnitTechDto msg) {
        // Passes the avatar's existing tech of the same type, if any, to the converter; the
        // identity check below then adds the result only when it is not an object already listed.
        UnitTechData tech = DataConverter.fromUnitTechDto(msg, selectedAvatar.getTechByTypeId(msg.getUnitTechTypeId()));
        if (!selectedAvatar.unitTechs.contains(tech, true)) {
            selectedAvatar.unitTechs.add(tech);
        }
    }

    public void onAvatarTaskList(Guild.AvatarTaskList msg) {
        // An empty task list counts as available, so the first load of tasks never raises
        // needShowGuildTask; the flag is set only on a change from unavailable to available.
        boolean wasAvail = selectedAvatar.tasks.isEmpty() || devastatorsAvail();
        selectedAvatar.tasks.clear();
        for (Guild.AvatarTaskDto task : msg.getTasksList()) {
            selectedAvatar.tasks.add(task);
        }
        if (!wasAvail && devastatorsAvail()) {
            selectedAvatar.needShowGuildTask = true;
        }
    }

    private boolean devastatorsAvail() {
        Storage storage = Storage.getInstance();
        // Devastation counts as available when the avatar's score on that task type reaches the
        // required score of the first rank listed for the guild owning the task: a score of 50
        // against a requirement of 40 is available, 39 is not. A missing task is unavailable.
        long taskTypeId = storage.taskType.getByCode(TaskTypeData.DEVASTATION_CODE).data.getId();
        Static.StaticGuild guild = storage.guild.getGuildByTaskId(taskTypeId);
        Guild.AvatarTaskDto task = selectedAvatar.getTask(taskTypeId);
        return task != null && task.getScore() >= storage.guildRanks.getRanksByGuildId(guild.getId()).get(0).getRequiredNumScoreTask();
    }

    public void onUnitUpgradeList(Unit.UnitUpgradeList msg) {
        selectedAvatar.upgrades.clear();
        for (Unit.UnitUpgradeDto upgrade : msg.getUpgradesList()) {
            selectedAvatar.upgrades.add(DataConverter.formUpgradeDto(upgrade));
        }
    }

    public void onUnitsUpdate(Unit.UnitList msg) {
        selectedAvatar.units.clear();
        for (Unit.UnitDto unit : msg.getUnitsList()) {
            selectedAvatar.units.add(DataConverter.fromUnitDto(unit));
        }
    }

    public void onTreasure(Treasure.TreasureDto msg) {
        selectedAvatar.treasureData = DataConverter.fromTreasureDto(msg);
    }

    public void onTreasureStatus(Treasure.TreasureStatusDto msg) {
        selectedAvatar.treasureStatus = DataConverter.fromTreasureStatusDto(msg);
    }

    /**
     * Clears treasure data and status together.
     */
    public void onTreasureReward() {
        selectedAvatar.treasureData = null;
        selectedAvatar.treasureStatus = null;
    }

    public void onLevelUp(Avatars.LevelUp msg) {
        selectedAvatar.levelUpReward = msg;
    }

    public void onArtefactsUpdate(Artefact.ArtefactList msg) {
        selectedAvatar.artefacts.clear();
        for (Artefact.ArtefactDto artefact : msg.getArtefactsList()) {
            selectedAvatar.artefacts.add(DataConverter.fromArtefactDto(artefact));
        }
    }

    public void onArtefactPurchased(Artefact.ArtefactDto msg) {
        // Artefacts are merged by type: a known type has its id and count overwritten, an unknown
        // one is appended.
        ArtefactData artefact = selectedAvatar.getArtefactByType(msg.getArtefactTypeId());
        if (artefact == null) {
            selectedAvatar.artefacts.add(DataConverter.fromArtefactDto(msg));
        } else {
            artefact.id = msg.getId();
            artefact.count = msg.getCount();
        }
    }

    /**
     * Replaces the gift list; activated gifts are kept apart by onListActivatedGifts.
     */
    public void onGiftList(Gifts.GiftList msg) {
        gifts.clear();
        for (Gifts.PlayerGiftDto gift : msg.getGiftsList()) {
            gifts.add(DataConverter.fromPlayerGiftDto(gift));
        }
    }

    public void onListActivatedGifts(Gifts.GiftList msg) {
        activatedGifts.clear();
        for (Gifts.PlayerGiftDto gift : msg.getGiftsList()) {
            activatedGifts.add(DataConverter.fromPlayerGiftDto(gift));
        }
    }

    public void onWorldStatus(Fraction.WorldStatus msg) {
        selectedAvatar.worldStatus.fractionStatus = msg.getFractionsList();
    }

    public void onOccupationStatus(Fraction.OccupationStatusDto msg) {
        // Updates the existing fractionStatus object in place rather than replacing it.
        selectedAvatar.fractionStatus.fractionId = msg.getFractionId();
        selectedAvatar.fractionStatus.numInvaders = msg.getNumInvaders();
    }

    public void onFractionPlanetStatus(Fraction.PlanetStatus msg) {
        selectedAvatar.planetStatuses.clear();
        for (Fraction.HomePlanetStatusDto status : msg.getPlanetsList()) {
            selectedAvatar.planetStatuses.add(DataConverter.fromHomePlanetStatusDto(status));
        }
    }

    public void onFractionReward(Fraction.FractionRewardDto msg) {
        // Appends without clearing, so repeated rewards accumulate.
        selectedAvatar.fractionRewards.add(msg);
    }

    public void onAvatarTutorial(Tutorial.AvatarTutorials msg) {
        selectedAvatar.tutorials.clear();
        for (Tutorial.AvatarTutorialDto dto : msg.getTutorialsList()) {
            AvatarTutorialData tutorial = new AvatarTutorialData();
            tutorial.id = dto.getId();
            tutorial.tutorialId = dto.getTutorialId();
            tutorial.tutorialStepId = dto.getTutorialStepId();
            tutorial.avatarId = dto.getAvatarId();
            tutorial.completed = dto.getCompleted();
            selectedAvatar.tutorials.add(tutorial);
        }
        // Sorted by the tutorials' natural ordering once all are loaded.
        selectedAvatar.tutorials.sort();
    }

    public void onTimeWarpList(TimeWarp.TimeWarpList msg) {
        selectedAvatar.timeWarp.clear();
        for (TimeWarp.TimeWarpDto dto : msg.getTimeWarpList()) {
            TimeWarpData timeWarp = new TimeWarpData();
            timeWarp.id = dto.getId();
            timeWarp.typeId = dto.getTypeId();
            timeWarp.avatarId = dto.getAvatarId();
            timeWarp.activationTime = dto.getActivationTime();
            selectedAvatar.timeWarp.add(timeWarp);
        }
    }

    public void onMessage(Message.MessageDto msg) {
        Array<MessageData> messages = selectedAvatar.messages;
        messages.add(new MessageData(msg));
        // Keeps at most MAX_MESSAGES by dropping the oldest at index 0; the unread counter still
        // rises for every message.
        if (messages.size > AvatarData.MAX_MESSAGES) {
            messages.removeIndex(0);
        }
        selectedAvatar.newMessageNum++;
    }

    public void onMessageList(Message.MessageList msg) {
        selectedAvatar.messages.clear();
        for (Message.MessageDto dto : msg.getMessagesList()) {
            selectedAvatar.messages.add(new MessageData(dto));
        }
        // Resets the unread counter before checkNewMessages runs on the new list.
        selectedAvatar.newMessageNum = 0;
        selectedAvatar.checkNewMessages();
    }

    public void onQuestUpdate(Quest.QuestList msg) {
        // Copies the old quests before clearing so goal progress can be compared.
        Array<AvatarQuest> old = new Array<>(selectedAvatar.quests);
        selectedAvatar.quests.clear();
        for (Quest.AvatarQuestDto dto : msg.getQuestsList()) {
            AvatarQuest quest = DataConverter.fromAvatarQuestDto(dto);
            for (AvatarQuest was : old) {
                if (was.id != quest.id) continue;
                // Goals are compared by index up to the shorter list, and any changed count marks
                // the new quest as updated: old counts 2 and 5 against new counts 2 and 6 set
                // goalUpdated. This loop never sets it for a quest absent from the old list.
                for (int i = 0; i < Math.min(was.goals.size, quest.goals.size); i++) {
                    if (was.goals.get(i).count != quest.goals.get(i).count) quest.goalUpdated = true;
                }
            }
            selectedAvatar.quests.add(quest);
        }
    }

    public void onBattleChronicles(Battle.BattleChronicles msg) {
        selectedAvatar.chronicles.clear();
        for (Battle.BattleChronicleDto chronicle : msg.getChroniclesList()) {
            selectedAvatar.chronicles.add(chronicle);
        }
    }

    public void onShieldData(Shield.ShieldDto msg) {
        // Builds a new ShieldData each time, replacing any earlier shield.
        ShieldData shield = new ShieldData();
        shield.id = msg.getId();
        shield.typeId = msg.getTypeId();
        shield.avatarId = msg.getAvatarId();
        shield.battleId = msg.getBattleId();
        shield.activationTime = msg.getActivationTime();
        selectedAvatar.shieldData = shield;
    }

    public void onItem(Items.ItemDto msg) {
        AvatarItem item = new AvatarItem();
        item.id = msg.getId();
        item.itemTypeId = msg.getTypeId();
        item.count = msg.getCount();
        // Items are keyed by type id, so a second item of a type replaces the first; effectEndTime
        // is 0 when the message has none.
        item.effectEndTime = msg.hasEffectEndTime() ? msg.getEffectEndTime() : 0;
        selectedAvatar.items.put(item.itemTypeId, item);
    }

    public void onItem(Items.ItemList msg) {
        // Clears first, then reuses the single-item handler for each entry.
        selectedAvatar.items.clear();
        for (Items.ItemDto item : msg.getItemsList()) {
            onItem(item);
        }
    }

    public void onJoinedChat(Chat.ChatJoined msg) {
        ChatData chat = new ChatData();
        chat.typeId = msg.getTypeId();
        for (Chat.ChatMessageDto message : msg.getMessagesList()) {
            chat.addMessage(message);
        }
        // The chat is filled with its backlog before it is attached to the avatar.
        selectedAvatar.chat = chat;
    }

    public void onChatMessage(Chat.ChatMessageDto msg) {
        // Messages that arrive while no chat is joined are dropped.
        if (selectedAvatar.hasChat()) {
            selectedAvatar.chat.addMessage(msg);
        }
    }

    public void onLeftChat() {
        selectedAvatar.chat = null;
    }

    public void onSkinList(Avatars.SkinList msg) {
        selectedAvatar.skins.clear();
        for (Long skinId : msg.getIdsList()) {
            selectedAvatar.skins.add(skinId);
        }
    }

    public void onClanInvitation(Clan.ClanInvitationDto msg) {
        // Invitations and applications are appended, with no deduplication here.
        selectedAvatar.invitationsClan.add(msg);
    }

    public void onClanApplication(Clan.ClanApplicationDto msg) {
        selectedAvatar.applicationsClan.add(msg);
    }

    public void onBuildingStatus(Building.BuildingStatus msg) {
        selectedAvatar.buildingStatus = DataConverter.fromBuildingStatus(msg);
    }

    public void onBuildingInfo(Building.BuildingInfoList msg) {
        selectedAvatar.buildingInfos.clear();
        for (Building.BuildingInfoDto info : msg.getInfoList()) {
            selectedAvatar.buildingInfos.add(DataConverter.fromBuildingInfoDto(info));
        }
    }
}
