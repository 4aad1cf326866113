// Stand-in for the Teleports game server: quests offered, taken, skipped and rewarded, and their goals moving.
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import packet.Avatars;
import packet.Battle;
import packet.Quest;
import packet.Static;

final class Quests {

    static final int SKIP_PRICE = 5;

    static void register(Map<Cmd, GameServer.Handler> h) {
        GameServer.Handler select = h.get(Cmd.SelectAvatar);
        h.put(Cmd.SelectAvatar, (s, p) -> {
            World.Av a = s.world.avatars.get(p.readPayload(Avatars.SelectAvatar.class).getId());
            if (a != null && a.quests.isEmpty()) a.quests.add(new Quest.AvatarQuestDto().setId(s.world.newId()).setAvatarId(a.id())
                    .setQuestTypeId(s.world.content.getQuestTypes(0).getId()).setCompleted(true).setReward(false).setGoals(new ArrayList<>()));
            select.handle(s, p);
        });
        GameServer.Handler move = h.get(Cmd.AvatarActionMove);
        h.put(Cmd.AvatarActionMove, (s, p) -> {
            move.handle(s, p);
            if (s.avatar == null) return;
            int pos = s.avatar.dto.getPosition();
            for (Quest.AvatarQuestGoalDto g : new ArrayList<>(s.avatar.quests.get(0).getGoalsList())) {
                World.Av t = s.world.avatars.get(g.getPoint());
                if (t != null && t.zone() == s.avatar.zone() && Math.abs(t.dto.getPosition() / 20 - pos / 20) <= 1
                        && Math.abs(t.dto.getPosition() % 20 - pos % 20) <= 1) progress(s, "treasure_map", t.id());
            }
        });
        h.put(Cmd.QuestTake, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            long typeId = p.readPayload(Quest.QuestTake.class).getQuestId();
            Static.StaticQuestType t = w.content.getQuestTypesList().stream().filter(x -> x.getId() == typeId).findFirst().orElse(null);
            Quest.AvatarQuestDto q = a.quests.get(0);
            long now = System.currentTimeMillis();
            if (t == null || a.dto.getLevel() < t.getMinLevel() || t.getMaxLevel() != 0 && a.dto.getLevel() > t.getMaxLevel()
                    || (q.getCompleted() ? q.getReward() : q.getEndTime() > now)) {
                s.error(330, "This quest can't be taken now");
                return;
            }
            q = new Quest.AvatarQuestDto().setId(w.newId()).setQuestTypeId(typeId).setAvatarId(a.id()).setStartTime(now)
                    .setEndTime(now + t.getTimeout() * 1000L).setCompleted(false).setReward(false).setGoals(new ArrayList<>());
            for (Static.StaticQuestGoalType g : w.content.getQuestGoalTypesList()) {
                if (g.getQuestTypeId() != typeId) continue;
                World.Av target = List.of("treasure_map", "kill_avatar", "defence", "invide").contains(g.getCode())
                        ? target(w, a, !g.getCode().equals("treasure_map")) : null;
                q.getGoalsList().add(new Quest.AvatarQuestGoalDto().setId(w.newId()).setQuestId(q.getId()).setGoalTypeId(g.getId())
                        .setCount(0).setPoint(target == null ? 0 : target.id()).setName(target == null ? "" : target.dto.getName())
                        .setPlanetId((target == null ? a : target).dto.getPlanetId()));
            }
            a.quests.set(0, q);
            s.send(Cmd.QuestUpdate, new Quest.QuestList().setQuests(a.quests));
        });
        h.put(Cmd.QuestTakeReward, (s, p) -> {
            Quest.AvatarQuestDto q = current(s, p.readPayload(Quest.QuestTakeReward.class).getQuestId());
            if (q == null) return;
            if (!q.getCompleted() || !q.getReward()) {
                s.error(330, "No reward is due");
                return;
            }
            Static.StaticQuestType t = s.world.content.getQuestTypesList().stream().filter(x -> x.getId() == q.getQuestTypeId()).findFirst().get();
            q.setReward(false);
            Profile.gain(s.world, s.avatar, t.getRewardEnergy(), t.getRewardExp());
            s.send(Cmd.QuestUpdate, new Quest.QuestList().setQuests(s.avatar.quests));
        });
        h.put(Cmd.QuestSkip, (s, p) -> {
            Quest.AvatarQuestDto q = current(s, p.readPayload(Quest.SkipQuest.class).getQuestId());
            if (q == null) return;
            if (q.getCompleted() || q.getEndTime() <= System.currentTimeMillis()) {
                s.error(330, "No quest to skip");
                return;
            }
            if (s.player.crystals < SKIP_PRICE) {
                s.error(ErrorMessage.TransactionFail, "Not enough crystals");
                return;
            }
            s.player.crystals -= SKIP_PRICE;
            q.setCompleted(true).setReward(false);
            s.send(Cmd.PlayerUpdate, Accounts.playerDto(s.player));
            s.send(Cmd.QuestUpdate, new Quest.QuestList().setQuests(s.avatar.quests));
        });
    }

    static Quest.AvatarQuestDto current(Session s, long id) {
        if (!s.inGame()) return null;
        Quest.AvatarQuestDto q = s.avatar.quests.get(0);
        if (q.getId() == id) return q;
        s.error(330, "Quest not found");
        return null;
    }

    /** The bot nearest to the avatar (same zone, then planet), an enemy first, not fighting nor on the enemy's home planet; only enemies if asked. */
    static World.Av target(World w, World.Av a, boolean enemy) {
        long f = a.dto.getFractionId();
        return w.avatars.values().stream().filter(b -> b.bot() && !w.fights.containsKey(b.id()) && (!enemy || b.dto.getFractionId() != f)
                        && ((w.planet(b.dto.getPlanetId()).getFlags() & 2) == 0 || w.planet(b.dto.getPlanetId()).getFactionId() == f))
                .min(Comparator.comparingInt(b -> (b.zone() == a.zone() ? 0 : b.dto.getPlanetId().equals(a.dto.getPlanetId()) ? 2 : 4)
                        + (b.dto.getFractionId() != f ? 0 : 1))).orElse(null);
    }

    /** Moves the current quest's goals of this code (and target, if the goal has one); completes the quest when all are reached. */
    static void progress(Session s, String code, long point) {
        Quest.AvatarQuestDto q = s.avatar.quests.isEmpty() ? null : s.avatar.quests.get(0);
        if (q == null || q.getCompleted() || q.getEndTime() <= System.currentTimeMillis()) return;
        boolean moved = false, done = true;
        for (Quest.AvatarQuestGoalDto g : q.getGoalsList()) {
            Static.StaticQuestGoalType t = s.world.content.getQuestGoalTypesList().stream().filter(x -> x.getId() == g.getGoalTypeId()).findFirst().get();
            if (t.getCode().equals(code) && (g.getPoint() == 0 || g.getPoint() == point) && g.getCount() < t.getAmount()) {
                g.setCount(g.getCount() + 1);
                moved = true;
            }
            done &= g.getCount() >= t.getAmount();
        }
        if (!moved) return;
        q.setCompleted(done).setReward(done);
        s.send(Cmd.QuestUpdate, new Quest.QuestList().setQuests(s.avatar.quests));
    }

    /** Goals moved by what the stand-in sends: a mine's reward, a treasure's reward, a battle won. */
    static void sent(Session s, Cmd cmd, Object data) {
        if (s.avatar == null) return;
        if (cmd == Cmd.MineReward) progress(s, "mine", 0);
        if (cmd == Cmd.TreasureReward) progress(s, "treasure", 0);
        if (cmd == Cmd.BattleEventResult && data instanceof Battle.BattleResultDto && ((Battle.BattleResultDto) data).getWinnerId() == s.avatar.id())
            progress(s, "kill_avatar", ((Battle.BattleResultDto) data).getLoserId());
    }
}
