// Stand-in for the Teleports game server: the avatar's profile (name, faction, chronicle), the rating, the daily bonus and level ups.
package stubs.server;

import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.NameUtils;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import packet.Avatars;
import packet.Battle;
import packet.Guild;
import packet.Rating;
import packet.Static;

final class Profile {

    static void register(Map<Cmd, GameServer.Handler> h) {
        h.put(Cmd.ChangeNameAvatar, (s, p) -> {
            if (!s.inGame()) return;
            String name = p.readPayload(Avatars.ChangeAvatarName.class).getName();
            if (name == null || !NameUtils.validateName(name) || s.world.byName(name) != null) s.error(Buildings.REFUSED, "This name can't be taken");
            else if (pay(s, FinanceManager.PRICE_CHANGE_AVATAR_NAME)) {
                s.avatar.dto.setName(name);
                player(s);
                update(s.world, s.avatar);
            }
        });
        h.put(Cmd.ChangeAvatarFraction, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            if (a.dto.getClanId() != 0) s.error(Buildings.REFUSED, "Leave your clan first");
            else if (pay(s, FinanceManager.PRICE_CHANGE_FRACTION)) {
                long f = 3 - a.dto.getFractionId(), zone = w.zones(Buildings.home(w, f)).get(0).getId();
                for (Static.StaticBuilding b : w.content.getBuildingsList())
                    if (w.holders.get(b.getId()) == a.dto) Buildings.stop(w, a, b);
                a.dto.setFractionId(f).setSkinId(w.stdSkin(f));
                player(s);
                Zones.move(s, zone, w.randomCell(zone), true);
                Buildings.status(s);
            }
        });
        h.put(Cmd.GetBattleChronicles, (s, p) -> {
            if (s.inGame()) s.send(Cmd.BattleChronicles, new Battle.BattleChronicles().setChronicles(s.avatar.chronicles));
        });
        GameServer.Handler exit = h.get(Cmd.BattleActionExit);
        h.put(Cmd.BattleActionExit, (s, p) -> {
            Battles.Fight f = s.avatar == null ? null : s.world.fights.get(s.avatar.id());
            if (f != null && f.result != null) chronicle(s.avatar, f);
            exit.handle(s, p);
        });
        h.put(Cmd.GetGameRating, (s, p) -> {
            if (s.inGame()) s.send(Cmd.GameRating, rating(s));
        });
        Buildings.after(h, Cmd.SelectAvatar, (s, p) -> {
            if (!Buildings.selected(s, p)) return;
            World.Av a = s.avatar;
            long today = Buildings.day(System.currentTimeMillis());
            List<Static.StaticDailyBonus> bonuses = s.world.content.getDailyBonusesList();
            if (a.bonusDay == today || a.tutorials.stream().anyMatch(t -> !t.getCompleted())) return;
            a.bonusIndex = a.bonusDay == today - 1 ? Math.min(a.bonusIndex + 1, bonuses.size() - 1) : 0;
            a.bonusDay = today;
            Static.StaticDailyBonus b = bonuses.get(a.bonusIndex);
            s.send(Cmd.DailyBonusData, new Avatars.DailyBonusData().setBonusId(b.getId()));
            gain(s.world, a, b.getEnergy(), b.getExpereance());
        });
    }

    /** Sends the avatar to its player and to the others in its zone. */
    static void update(World w, World.Av a) {
        if (a.session != null) a.session.send(Cmd.AvatarUpdate, a.dto);
        w.toZone(a.zone(), a, Cmd.ZoneEventAvatar, a.dto);
    }

    static void player(Session s) {
        s.send(Cmd.PlayerUpdate, Accounts.playerDto(s.player));
    }

    static boolean pay(Session s, int crystals) {
        boolean ok = s.player.crystals >= crystals;
        if (ok) s.player.crystals -= crystals;
        else s.error(ErrorMessage.TransactionFail, "Not enough crystals");
        return ok;
    }

    static boolean spend(Session s, int energy) {
        Avatars.AvatarDto d = s.avatar.dto;
        boolean ok = d.getEnergy() >= energy;
        if (ok) d.setEnergy(d.getEnergy() - energy);
        else s.error(ErrorMessage.TransactionFail, "Not enough energy");
        return ok;
    }

    /** Adds energy and experience; each level crossed gives an upgrade point and 10 energy, told by AvatarLevelUp. */
    static void gain(World w, World.Av a, int energy, long exp) {
        Avatars.AvatarDto d = a.dto.setEnergy(a.dto.getEnergy() + energy).setExperience(a.dto.getExperience() + exp);
        int n = 0;
        while (w.expFor(d.getLevel() + 1) > 0 && d.getExperience() >= w.expFor(d.getLevel() + 1)) {
            d.setLevel(d.getLevel() + 1);
            n++;
        }
        if (n > 0) {
            d.setMaxLevel(Math.max(d.getLevel(), d.getMaxLevel())).setUpgradePoints(d.getUpgradePoints() + n).setEnergy(d.getEnergy() + 10 * n);
            if (a.session != null) a.session.send(Cmd.AvatarLevelUp, new Avatars.LevelUp().setLevel(d.getLevel()).setUpgradePoints(n)
                    .setTotalPoints(d.getUpgradePoints()).setEnergy(10 * n).setTotalEnergy(d.getEnergy()));
        }
        update(w, a);
    }

    /** The battle in the avatar's chronicle; its experience is negative for a defeat, as the chronicle reads it. */
    static void chronicle(World.Av a, Battles.Fight f) {
        World.Av x = f.av[0], y = f.av[1], o = x == a ? y : x;
        long win = f.result.getWinnerId();
        int level = o.dto.getLevel();
        a.chronicles.add(0, new Battle.BattleChronicleDto().setId(f.id).setStartTime(f.timeStart).setName1(x.dto.getName())
                .setName2(y.dto.getName()).setFractionId1(x.dto.getFractionId()).setFractionId2(y.dto.getFractionId())
                .setLevel1(x.dto.getLevel()).setLevel2(y.dto.getLevel()).setRounds(f.round).setEnergy(win == a.id() ? 5 * level : 0)
                .setExperience(win == a.id() ? 10 * level : win == 0 ? 0 : -2 * level).setFlags(f.type == Battles.ARENA ? 1 : 0));
        if (a.chronicles.size() > 10) a.chronicles.remove(10);
    }

    static Rating.GameRating rating(Session s) {
        World w = s.world;
        List<World.Av> all = w.avatars.values().stream().sorted(Comparator.comparingLong((World.Av a) -> a.dto.getExperience()).reversed())
                .collect(Collectors.toList());
        List<Rating.AvatarRatingDto> top = new ArrayList<>();
        List<Rating.GuildRatingDto> guilds = new ArrayList<>();
        List<Rating.AvatarTaskRatingDto> tasks = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Avatars.AvatarDto d = all.get(i).dto;
            if (i < 20 || d == s.avatar.dto) top.add(new Rating.AvatarRatingDto().setId(i + 1).setAvatarId(d.getId()).setFractionId(d.getFractionId())
                    .setName(d.getName()).setLevel(d.getLevel()).setRating(d.getExperience()).setRank(d == s.avatar.dto ? i + 1 : 0));
            for (Guild.AvatarTaskDto t : all.get(i).tasks) {
                if (t.getScore() == 0) continue;
                guilds.add(new Rating.GuildRatingDto().setId(w.newId()).setTaskTypeId(t.getTaskTypeId()).setFractionId(d.getFractionId())
                        .setName(d.getName()).setLevel(d.getLevel()).setRating(t.getScore()));
                tasks.add(new Rating.AvatarTaskRatingDto().setId(w.newId()).setAvatarId(d.getId()).setTaskTypeId(t.getTaskTypeId())
                        .setFractionId(d.getFractionId()).setName(d.getName()).setLevel(d.getLevel()).setRating(t.getScore()).setRank(0));
            }
        }
        guilds.sort(Comparator.comparingLong(Rating.GuildRatingDto::getRating).reversed());
        tasks.sort(Comparator.comparingLong(Rating.AvatarTaskRatingDto::getRating).reversed());
        List<Avatars.AvatarDto> online = w.sessions.stream().filter(o -> o.avatar != null).map(o -> o.avatar.dto).collect(Collectors.toList());
        return new Rating.GameRating().setAvatarRatingList(top).setGuildRatingList(guilds).setAvatarTaskRatingList(tasks)
                .setFractionRatingList(w.content.getFactionsList().stream().map(f -> new Rating.FractionRatingDto().setId(f.getId())
                        .setFractionId(f.getId()).setRating(Buildings.stats(w, f.getId()).getNumCaptured())).collect(Collectors.toList()))
                .setAvatarInvasionList(all.stream().filter(a -> a.dto.getLastInvasion() > 0).map(a -> new Rating.AvatarInvasionDto().setId(a.id())
                        .setAvatarId(a.id()).setFractionId(a.dto.getFractionId()).setName(a.dto.getName()).setLevel(a.dto.getLevel())
                        .setTime(a.dto.getLastInvasion())).collect(Collectors.toList()))
                .setClanRatingList(w.clans.stream().map(c -> new Rating.ClanRatingDto().setId(c.getId()).setClanId(c.getId())
                        .setFractionId(c.getFractionId()).setName(c.getName()).setTag(c.getTag()).setRating(c.getRating())).collect(Collectors.toList()))
                .setAvatars(online).setPlayersOnline(online.size());
    }
}
