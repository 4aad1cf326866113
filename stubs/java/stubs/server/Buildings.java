// Stand-in for the Teleports game server: gates, citadels and guilds, mines and treasures, and the factions' world status.
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.fraction.FractionStorage;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import packet.Avatars;
import packet.Building;
import packet.Event;
import packet.Fraction;
import packet.Guild;
import packet.Static;
import packet.Treasure;

final class Buildings {

    static final int TREASURE_ENERGY = 20, TREASURE_EXP = 50, REFUSED = 120;
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "timers");
        t.setDaemon(true);
        return t;
    });

    static void register(Map<Cmd, GameServer.Handler> h) {
        h.put(Cmd.GetGateStats, (s, p) -> s.send(Cmd.GateStatsList, new Fraction.GateStatsList().setStats(List.of(stats(s.world, 1), stats(s.world, 2)))));
        h.put(Cmd.GateActionUsurp, (s, p) -> {
            Static.StaticBuilding b = here(s, p.readPayload(Building.GateActionUsurp.class).getId(), "gate");
            if (b == null || !free(s, b) || !army(s)) return;
            World.Av a = s.avatar;
            if (a.dto.getGateBlockTime() > System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)) {
                s.error(ErrorMessage.GateTimeoutFail, "The gates are closed for you for now");
                return;
            }
            boolean own = b.getFactionId() == a.dto.getFractionId();
            gates(s.world, a, () -> hold(s.world, b, a));
            score(s.world, a, own ? "defense" : "invade");
            Profile.gain(s.world, a, (own ? FractionStorage.DEFENCE_ENERGY_REWARD : FractionStorage.INVADE_ENERGY_REWARD)[b.getValue()], 0);
        });
        h.put(Cmd.GateActionLiberate, (s, p) -> {
            Static.StaticBuilding b = here(s, p.readPayload(Building.GateActionLiberate.class).getId(), "gate");
            if (b != null && held(s, b)) gates(s.world, s.avatar, () -> hold(s.world, b, null));
        });
        h.put(Cmd.GateActionTeleport, (s, p) -> {
            Static.StaticBuilding b = here(s, p.readPayload(Building.GateActionTeleport.class).getId(), "gate");
            if (b == null || !army(s)) return;
            World w = s.world;
            World.Av a = s.avatar;
            Static.StaticGuild g = guild(w, a);
            long enemy = 3 - a.dto.getFractionId(), wait = a.dto.getLastInvasion() - System.currentTimeMillis()
                    + (g != null && g.getTaskTypeId() == type(w, "devastation") ? TimeUnit.HOURS.toMillis(rank(w, a).getModifier()) : TimeUnit.DAYS.toMillis(1));
            String fail = a.dto.getLevel() < 7 ? "Gates open from level 7" : !open(w, enemy) ? "The way to the enemy planet is closed"
                    : wait > 0 ? "The next invasion is possible in " + wait / 60000 + " min" : invaders(w, 3 - enemy) >= 8 ? "Too many invaders" : null;
            if (fail != null) {
                s.error(ErrorMessage.GateTimeoutFail, fail);
                return;
            }
            a.dto.setLastInvasion(System.currentTimeMillis()).setNumBattlesInvasion(0);
            long zone = w.zones(home(w, enemy)).get(0).getId();
            Zones.move(s, zone, w.randomCell(zone), true);
            all(w, Buildings::status);
        });
        h.put(Cmd.CitadelActionUsurp, (s, p) -> {
            Static.StaticBuilding b = here(s, p.readPayload(Building.CitadelActionUsurp.class).getId(), "citadel");
            if (b == null) return;
            if (b.getFactionId() == s.avatar.dto.getFractionId() || open(s.world, b.getFactionId())
                    || s.world.holders.get(b.getId()) == s.avatar.dto) {
                s.error(REFUSED, "The citadel can't be captured now");
                return;
            }
            hold(s.world, b, s.avatar);
            score(s.world, s.avatar, "devastation");
            Profile.update(s.world, s.avatar);
        });
        h.put(Cmd.GuildJoin, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            long id = p.readPayload(Guild.GuildJoin.class).getGuildId();
            Static.StaticGuild g = w.content.getGuildsList().stream().filter(x -> x.getId() == id).findFirst().orElse(null);
            String fail = g == null ? "Unknown guild" : a.dto.getGuildId() != 0 ? "Leave your guild first"
                    : a.dto.getLevel() < g.getMinLevel() ? "The guild takes avatars from level " + g.getMinLevel()
                    : rank(w, g.getId(), task(a, g.getTaskTypeId()).getScore()) == null ? "Complete more tasks first" : null;
            if (fail != null) s.error(REFUSED, fail);
            else if (Profile.spend(s, g.getEntryPriceEnergy() * (Math.max(a.dto.getLevel(), g.getMinLevel()) + 1 - g.getMinLevel()))) {
                a.dto.setGuildId(id).setGuildRankId(rank(w, id, task(a, g.getTaskTypeId()).getScore()).getId());
                s.send(Cmd.AvatarTaskList, new Guild.AvatarTaskList().setTasks(a.tasks));
                Profile.update(s.world, a);
            }
        });
        h.put(Cmd.GuildLeave, (s, p) -> {
            if (!s.inGame() || s.avatar.dto.getGuildId() == 0) return;
            World.Av a = s.avatar;
            task(a, guild(s.world, a).getTaskTypeId()).setScore(0);
            a.dto.setGuildId(0L).setGuildRankId(0L);
            s.send(Cmd.AvatarTaskList, new Guild.AvatarTaskList().setTasks(a.tasks));
            Profile.update(s.world, a);
        });
        h.put(Cmd.GetGuildTaskList, (s, p) -> {
            if (!s.inGame() || s.avatar.dto.getGuildId() == 0) return;
            World w = s.world;
            String code = w.content.getTaskTypesList().stream().filter(t -> t.getId() == guild(w, s.avatar).getTaskTypeId()).findFirst().get().getCode();
            List<Guild.TaskBuildingInfoDto> tasks = new ArrayList<>();
            for (Static.StaticBuilding b : w.content.getBuildingsList()) {
                Avatars.AvatarDto d = w.holders.get(b.getId());
                if (code(w, b).equals(code.equals("mine") ? "mine" : "gate")) tasks.add(d == null ? new Guild.TaskBuildingInfoDto().setBuildingId(b.getId())
                        : new Guild.TaskBuildingInfoDto().setBuildingId(b.getId()).setName(d.getName()).setLevel(d.getLevel()).setFractionId(d.getFractionId()));
            }
            s.send(Cmd.GuildTaskList, new Guild.GuildTaskList().setTasks(tasks).setAvatars(w.avatars.values().stream().filter(a -> a.treasure != null)
                    .map(a -> new Guild.TreasureHunterInfoDto().setName(a.dto.getName()).setLevel(a.dto.getLevel()).setFractionId(a.dto.getFractionId()))
                    .collect(Collectors.toList())));
        });
        h.put(Cmd.MineDig, (s, p) -> {
            Static.StaticBuilding b = here(s, p.readPayload(Building.MineActionDig.class).getId(), "mine");
            if (b == null || !free(s, b)) return;
            World w = s.world;
            World.Av a = s.avatar;
            if (a.infos.stream().anyMatch(i -> i.getBuildingId() == b.getId() && day(i.getLastUsedTime()) == day(System.currentTimeMillis()))) {
                s.error(REFUSED, "The mine is exhausted for today");
                return;
            }
            Static.StaticGuild g = guild(w, a);
            int timeout = g != null && g.getTaskTypeId() == type(w, "mine") ? rank(w, a).getModifier() * 60 : b.getTimeout();
            long end = a.mineEnd = System.currentTimeMillis() + timeout * 1000L;
            hold(w, b, a);
            s.send(Cmd.BuildingStatus, new Building.BuildingStatus().setId(b.getId()).setStatus(1).setTimeout(timeout).setTimeEnd(end));
            at(w, end, () -> {
                if (a.mineEnd != end || w.holders.get(b.getId()) != a.dto) return;
                stop(w, a, b);
                a.infos.removeIf(i -> i.getBuildingId() == b.getId());
                a.infos.add(new Building.BuildingInfoDto().setBuildingId(b.getId()).setLastUsedTime(System.currentTimeMillis()));
                if (a.session != null) {
                    a.session.send(Cmd.MineReward, new Building.MineRewardDto().setEnergy(b.getValue()));
                    a.session.send(Cmd.BuildingInfoUpdate, new Building.BuildingInfoList().setInfo(a.infos));
                }
                score(w, a, "mine");
                Profile.gain(w, a, b.getValue(), 0);
            });
        });
        h.put(Cmd.MineStop, (s, p) -> {
            Static.StaticBuilding b = here(s, p.readPayload(Building.MineActionStop.class).getId(), "mine");
            if (b != null && held(s, b)) stop(s.world, s.avatar, b);
        });
        h.put(Cmd.TreasureDig, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            Treasure.TreasureDto t = a.treasure;
            if (t == null || t.getId() != p.readPayload(Treasure.TreasureActionDig.class).getId() || t.getZoneId() != a.zone()
                    || t.getPosition() != a.dto.getPosition() || a.treasureEnd != 0) {
                s.error(REFUSED, "Stand on the treasure's cell to dig");
                return;
            }
            long end = a.treasureEnd = System.currentTimeMillis() + w.treasureTime * 1000L;
            s.send(Cmd.TreasureStatus, new Treasure.TreasureStatusDto().setStatus(1).setTimeout(w.treasureTime).setTimeEnd(end));
            at(w, end, () -> {
                if (a.treasureEnd != end) return;
                a.treasure = null;
                a.treasureEnd = 0;
                a.dto.setTreasureId(0L).setUpgradePoints(a.dto.getUpgradePoints() + 1);
                if (a.session != null) a.session.send(Cmd.TreasureReward, new Treasure.TreasureRewardDto()
                        .setEnergy(TREASURE_ENERGY).setExperience(TREASURE_EXP).setUpgradePoints(1));
                score(w, a, "hunting");
                Profile.gain(w, a, TREASURE_ENERGY, TREASURE_EXP);
            });
        });
        h.put(Cmd.TreasureStop, (s, p) -> {
            if (!s.inGame() || s.avatar.treasureEnd == 0) return;
            s.avatar.treasureEnd = 0;
            s.send(Cmd.TreasureStatus, new Treasure.TreasureStatusDto());
        });
        after(h, Cmd.SelectAvatar, (s, p) -> {
            if (!selected(s, p)) return;
            World.Av a = s.avatar;
            status(s);
            s.send(Cmd.BuildingInfoUpdate, new Building.BuildingInfoList().setInfo(a.infos));
            Avatars.AvatarDto d = a.dto;
            s.world.holders.entrySet().stream().filter(e -> e.getValue() == d && a.mineEnd > 0).forEach(e -> s.send(Cmd.BuildingStatus,
                    new Building.BuildingStatus().setId(e.getKey()).setStatus(1).setTimeout(1).setTimeEnd(a.mineEnd)));
            if (a.treasure != null) s.send(Cmd.TreasureInfo, a.treasure.setIsNew(false));
            if (a.treasureEnd > 0) s.send(Cmd.TreasureStatus, new Treasure.TreasureStatusDto().setStatus(1).setTimeout(s.world.treasureTime).setTimeEnd(a.treasureEnd));
        });
        after(h, Cmd.MoveToPlanet, (s, p) -> {
            World w = s.world;
            World.Av a = s.avatar;
            if (a == null || a.treasure != null || (w.planet(a.dto.getPlanetId()).getFlags() & 1) == 0) return;
            List<Static.StaticZone> zones = w.zones(a.dto.getPlanetId());
            long zone = zones.get(w.rnd.nextInt(zones.size())).getId();
            a.treasure = new Treasure.TreasureDto().setId(w.newId()).setAvatarId(a.id()).setPlanetId(a.dto.getPlanetId())
                    .setZoneId(zone).setPosition(w.randomCell(zone)).setIsNew(true);
            a.dto.setTreasureId(a.treasure.getId());
            s.send(Cmd.TreasureInfo, a.treasure);
            Profile.update(s.world, a);
            event(w, "treasure", 1, a, zone);
        });
    }

    /** Runs x after the handler registered so far for c. */
    static void after(Map<Cmd, GameServer.Handler> h, Cmd c, GameServer.Handler x) {
        GameServer.Handler old = h.get(c);
        h.put(c, (s, p) -> {
            old.handle(s, p);
            x.handle(s, p);
        });
    }

    static boolean selected(Session s, GamePacket p) {
        return s.avatar != null && s.avatar.id() == p.readPayload(Avatars.SelectAvatar.class).getId();
    }

    /** Runs r at the given time, holding the world. */
    static void at(World w, long time, Runnable r) {
        TIMER.schedule(() -> {
            synchronized (w) {
                r.run();
            }
        }, time - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    static long day(long time) {
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(time), ZoneId.systemDefault()).toEpochDay();
    }

    static String code(World w, Static.StaticBuilding b) {
        return w.content.getBuildingsTypesList().stream().filter(t -> t.getId() == b.getBuildingTypeId()).findFirst().get().getCode();
    }

    /** The building of that code in the avatar's zone, or an error. */
    static Static.StaticBuilding here(Session s, long id, String code) {
        if (!s.inGame()) return null;
        Static.StaticBuilding b = s.world.buildings(s.avatar.zone()).stream().filter(x -> x.getId() == id && code(s.world, x).equals(code)).findFirst().orElse(null);
        if (b == null) s.error(REFUSED, "No such building here");
        return b;
    }

    /** The building is free and the avatar holds no other mine or gate. */
    static boolean free(Session s, Static.StaticBuilding b) {
        boolean ok = !s.world.holders.containsKey(b.getId()) && s.world.content.getBuildingsList().stream()
                .noneMatch(x -> s.world.holders.get(x.getId()) == s.avatar.dto && !code(s.world, x).equals("citadel"));
        if (!ok) s.error(REFUSED, s.world.holders.containsKey(b.getId()) ? "The building is taken" : "You already hold a building");
        return ok;
    }

    static boolean held(Session s, Static.StaticBuilding b) {
        boolean ok = s.world.holders.get(b.getId()) == s.avatar.dto;
        if (!ok) s.error(REFUSED, "You don't hold this building");
        return ok;
    }

    static boolean army(Session s) {
        boolean ok = s.avatar.units.stream().filter(u -> u.getIsCreated() && u.getIsAlive()).count() >= 3;
        if (!ok) s.error(ErrorMessage.GateNeedUnitsFail, "Three units are needed");
        return ok;
    }

    /** Sets or clears the holder and tells the building's zone. */
    static void hold(World w, Static.StaticBuilding b, World.Av a) {
        if (a == null) w.holders.remove(b.getId());
        else w.holders.put(b.getId(), a.dto);
        w.toZone(b.getZoneId(), null, Cmd.BuildingUpdate, new Building.BuildingDto().setId(b.getId()).setAvatar(a == null ? null : a.dto));
        String code = code(w, b);
        if (!code.equals("citadel")) event(w, code, 0, a, b.getId());
    }

    static void stop(World w, World.Av a, Static.StaticBuilding b) {
        a.mineEnd = 0;
        hold(w, b, null);
        if (a.session != null) a.session.send(Cmd.BuildingStatus, new Building.BuildingStatus().setId(b.getId()));
    }

    static void event(World w, String code, int status, World.Av a, long value) {
        Event.EventMessageDto e = new Event.EventMessageDto().setCode(code).setStatus(status).setValue(value);
        if (a != null) e.setName(a.dto.getName()).setLevel(a.dto.getLevel()).setFractionId(a.dto.getFractionId());
        for (Session o : w.sessions) if (o.avatar != null) o.send(Cmd.EventMessage, e);
    }

    static long type(World w, String code) {
        return w.content.getTaskTypesList().stream().filter(t -> t.getCode().equals(code)).findFirst().get().getId();
    }

    static Guild.AvatarTaskDto task(World.Av a, long typeId) {
        Guild.AvatarTaskDto t = a.tasks.stream().filter(x -> x.getTaskTypeId() == typeId).findFirst().orElse(null);
        if (t == null) a.tasks.add(t = new Guild.AvatarTaskDto().setTaskTypeId(typeId));
        return t;
    }

    static Static.StaticGuild guild(World w, World.Av a) {
        return w.content.getGuildsList().stream().filter(g -> g.getId() == a.dto.getGuildId()).findFirst().orElse(null);
    }

    /** The highest rank of the guild that the score reaches. */
    static Static.StaticGuildRank rank(World w, long guildId, int score) {
        return w.content.getGuildRanksList().stream().filter(r -> r.getGuildId() == guildId && r.getRequiredNumScoreTask() <= score)
                .reduce((x, y) -> y).orElse(null);
    }

    static Static.StaticGuildRank rank(World w, World.Av a) {
        return w.content.getGuildRanksList().stream().filter(r -> r.getId() == a.dto.getGuildRankId()).findFirst().get();
    }

    /** Counts a task done: the score, the rank in its guild, then AvatarTaskList (the caller sends the AvatarUpdate). */
    static void score(World w, World.Av a, String code) {
        Guild.AvatarTaskDto t = task(a, type(w, code));
        t.setScore(t.getScore() + 1);
        Static.StaticGuild g = guild(w, a);
        if (g != null && g.getTaskTypeId() == t.getTaskTypeId()) a.dto.setGuildRankId(rank(w, g.getId(), t.getScore()).getId());
        if (a.session != null) a.session.send(Cmd.AvatarTaskList, new Guild.AvatarTaskList().setTasks(a.tasks));
    }

    static Fraction.GateStatsDto stats(World w, long f) {
        int guarded = 0, captured = 0;
        for (Static.StaticBuilding b : w.content.getBuildingsList()) {
            Avatars.AvatarDto d = w.holders.get(b.getId());
            if (d == null || d.getFractionId() != f || !code(w, b).equals("gate")) continue;
            if (b.getFactionId() == f) guarded++;
            else captured++;
        }
        return new Fraction.GateStatsDto().setFractionId(f).setNumProtected(guarded).setNumCaptured(captured);
    }

    /** A faction's home planet is open to the enemy, and the faction occupied, while the enemy captures and guards enough gates. */
    static boolean open(World w, long f) {
        Fraction.GateStatsDto e = stats(w, 3 - f);
        Static.StaticWorldConfig c = w.content.getWorldConfig();
        return e.getNumCaptured() >= c.getNeedCapturedGate() && e.getNumProtected() >= c.getNeedGuardedGates();
    }

    static long home(World w, long f) {
        return w.content.getFactionsList().stream().filter(x -> x.getId() == f).findFirst().get().getHomePlanetId();
    }

    static int invaders(World w, long f) {
        return (int) w.avatars.values().stream().filter(a -> a.dto.getFractionId() == f && a.dto.getPlanetId() == home(w, 3 - f)).count();
    }

    static void all(World w, java.util.function.Consumer<Session> c) {
        for (Session o : w.sessions) if (o.avatar != null) c.accept(o);
    }

    static void status(Session s) {
        World w = s.world;
        List<Fraction.FractionStatusDto> fs = new ArrayList<>();
        List<Fraction.HomePlanetStatusDto> ps = new ArrayList<>();
        for (Static.StaticFaction f : w.content.getFactionsList()) {
            fs.add(new Fraction.FractionStatusDto().setFractionId(f.getId()).setIsOccupied(open(w, f.getId())));
            ps.add(new Fraction.HomePlanetStatusDto().setPlanetId(f.getHomePlanetId()).setGatesOpen(open(w, f.getId())));
        }
        long f = s.avatar.dto.getFractionId();
        s.send(Cmd.WorldStatus, new Fraction.WorldStatus().setFractions(fs));
        s.send(Cmd.PlanetStatus, new Fraction.PlanetStatus().setPlanets(ps));
        s.send(Cmd.OccupationStatus, new Fraction.OccupationStatusDto().setFractionId(f).setNumInvaders(invaders(w, f)));
    }

    /** A change of gate holders; when a planet opens or closes, everyone hears of it and the capturers get the faction's reward. */
    static void gates(World w, World.Av a, Runnable change) {
        boolean[] was = {open(w, 1), open(w, 2)};
        change.run();
        for (int f = 1; f <= 2; f++) {
            boolean now = open(w, f);
            if (now == was[f - 1]) continue;
            event(w, "fraction", now ? 1 : 2, now ? a : null, f);
            all(w, Buildings::status);
            if (now) for (World.Av x : new ArrayList<>(w.avatars.values()))
                if (x.session != null && x.dto.getFractionId() == 3 - f) {
                    x.session.send(Cmd.FractionReward, new Fraction.FractionRewardDto().setFractionId(3 - f).setEnergy(10).setExperience(20).setWinner(a.dto));
                    Profile.gain(w, x, 10, 20);
                }
        }
    }
}
