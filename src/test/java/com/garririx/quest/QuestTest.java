/*
 * Runs one avatar through its quests. NAME_ASCENDING makes a_ to d_ run in order, because each
 * test starts from the state the last one left. quest() is the avatar's first quest, and take
 * looks up a quest type by its code and waits until that quest is in progress.
 */
package com.garririx.quest;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarQuest;
import com.garririx.domain.avatar.AvatarQuestGoal;
import com.garririx.game.managers.FinanceManager;
import com.garririx.net.Cmd;
import com.garririx.net.ServerTest;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import packet.Zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One avatar's quests in order: the offer, a treasure map found by walking to its holder, the reward, a skipped hunt. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuestTest extends ServerTest {
    static AvatarData me;

    @BeforeClass
    public static void enter() {
        me = play("Seeker", 1);
    }

    static AvatarQuest quest() {
        return me.quests.first();
    }

    static void take(String type) {
        // get throws if the static content has no quest type with this code.
        long typeId = model.content.getQuestTypesList().stream().filter(t -> t.getCode().equals(type)).findFirst().get().getId();
        commander.QuestTake(typeId);
        await(() -> quest().questTypeId == typeId && !quest().completed);
    }

    @Test
    public void a_aNewAvatarIsOfferedQuests() {
        assertTrue(quest().completed && !quest().reward);
        assertTrue(storage().questTypes.getAvailable(me).size >= 2);
    }

    @Test
    public void b_walkingUpToTheMapHolderFindsTheMapAndCompletesTheQuest() {
        take("treasure_map");
        AvatarQuestGoal goal = quest().goals.first();
        assertTrue(quest().isActive() && !goal.name.isEmpty());
        // Throws if the holder is not among the zone's avatars. The array cell lets the listener
        // below update the position.
        int[] at = {model.zone.avatars.select(a -> a.id == goal.point).iterator().next().position};
        // Follows the holder's moves reported from here on. The move command reads the position
        // only once.
        model.addListener((c, d, m) -> {
            Zone.ZoneEventAvatarMove e = Zone.ZoneEventAvatarMove.parseFrom(m.getData());
            if (e.getAvatarId() == goal.point) at[0] = e.getPosition();
        }, Cmd.ZoneEventAvatarMove.getCode());
        commander.AvatarActionMove(at[0]);
        await(() -> quest().completed && quest().reward);
        assertTrue(quest().goalUpdated);
    }

    @Test
    public void c_theRewardIsTakenOnce() {
        // Read before claiming, because each must rise by exactly the quest type's reward.
        int energy = me.energy;
        long exp = me.experience;
        commander.QuestTakeReward(quest().id);
        await(() -> !quest().reward);
        assertEquals(energy + quest().getQuestType().getRewardEnergy(), me.energy);
        assertEquals(exp + quest().getQuestType().getRewardExp(), me.experience);
    }

    @Test
    public void d_aQuestInProgressCanBeSkippedForCrystalsButNotReplaced() {
        take("hunting");
        // Taking the same type again while it is in progress must be refused with code 330.
        commander.QuestTake(quest().questTypeId);
        awaitError(330);
        // Crystals are read after the refusal. The skip must then cost exactly PRICE_SKIP_QUEST
        // and end the quest without a reward.
        int crystals = model.player.crystals;
        commander.QuestSkip(quest().id);
        await(() -> quest().completed);
        assertFalse(quest().reward);
        assertEquals(crystals - FinanceManager.PRICE_SKIP_QUEST, model.player.crystals);
    }

    static com.garririx.storage.Storage storage() {
        return com.garririx.storage.Storage.getInstance();
    }
}
