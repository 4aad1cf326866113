// Stand-in for the Teleports game server: battles (attack, rounds, escape, exit, watching, the arena and the battle tutorial).
package stubs.server;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.battle.BattleData;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.storage.avatar.ArtefactType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import packet.Artefact;
import packet.Avatars;
import packet.Battle;
import packet.Static;
import packet.Tutorial;
import packet.Unit;
import packet.Zone;

public final class Battles {

    static final int TIMEOUT = 60, NORMAL = 0, ARENA = 1, TUTORIAL = 2;
    /** The slot of the player's unit that the tutorial's opponent hits in each round. */
    static final int[] SCRIPT = {1, 1, 3, 3};
    private static final Set<World> SPAWNING = Collections.newSetFromMap(new WeakHashMap<>());
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "battles");
        t.setDaemon(true);
        return t;
    });

    static class Fight {
        long id, zone, timeStart, roundTime;
        int type, round, timeout;
        final World.Av[] av = new World.Av[2];
        final List<List<Unit.UnitDto>> units = new ArrayList<>();
        final Battle.BattleActionAttack[] moves = new Battle.BattleActionAttack[2];
        final long[] lock = new long[2];
        final List<Session> watchers = new ArrayList<>();
        Zone.BattleMarkDto mark;
        Battle.BattleResultDto result;
        ScheduledFuture<?> task;

        int side(World.Av a) {
            return av[0] == a ? 0 : 1;
        }
    }

    static void register(Map<Cmd, GameServer.Handler> h) {
        GameServer.Handler create = h.get(Cmd.CreateAvatar), select = h.get(Cmd.SelectAvatar);
        h.put(Cmd.CreateAvatar, (s, p) -> {
            long id = s.world.newId() + 1;
            create.handle(s, p);
            World.Av a = s.world.avatars.get(id);
            long tid = tutorialId(s.world, "battle");
            if (a != null) a.tutorials.add(new Tutorial.AvatarTutorialDto().setId(1).setTutorialId(tid).setAvatarId(id)
                    .setTutorialStepId(s.world.content.getTutorialStepsList().stream().filter(t -> t.getTutorialId() == tid)
                            .mapToLong(Static.StaticTutorialStep::getId).min().getAsLong()));
        });
        h.put(Cmd.SelectAvatar, (s, p) -> {
            World w = s.world;
            select.handle(s, p);
            if (SPAWNING.add(w)) TIMER.scheduleAtFixedRate(() -> {
                synchronized (w) {
                    botFights(w);
                }
            }, 15, 30, TimeUnit.SECONDS);
            World.Av a = s.avatar;
            if (a == null || a.id() != p.readPayload(Avatars.SelectAvatar.class).getId()) return;
            Fight f = w.fights.get(a.id());
            if (f != null && f.result == null && f.type != TUTORIAL) s.send(Cmd.BattleData, dto(f));
            else {
                if (f != null && f.result == null) close(w, f);
                if (f != null) w.fights.remove(a.id());
                boolean tutorial = a.tutorials.stream().sorted(Comparator.comparingLong(Tutorial.AvatarTutorialDto::getId))
                        .filter(t -> !t.getCompleted()).findFirst().map(t -> t.getTutorialId() == tutorialId(w, "battle")).orElse(false);
                if (tutorial) TIMER.schedule(() -> {
                    synchronized (w) {
                        if (a.session == s && !w.fights.containsKey(a.id())) tutorial(w, a);
                    }
                }, 2, TimeUnit.SECONDS);
            }
        });
        h.put(Cmd.AvatarActionAttack, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar, t = s.world.avatars.get(p.readPayload(Zone.AvatarActionAttack.class).getTargetId());
            int dr = t == null ? 0 : Math.abs(t.dto.getPosition() / 20 - a.dto.getPosition() / 20),
                    dc = t == null ? 0 : Math.abs(t.dto.getPosition() % 20 - a.dto.getPosition() % 20);
            int code = t != null && s.world.fights.containsKey(t.id()) ? ErrorMessage.AvatarAttackLockFail
                    : t == null || !s.world.inZone(a.zone()).contains(t) || t.dto.getFractionId() == a.dto.getFractionId()
                    || live(a.units).isEmpty() || live(t.units).isEmpty() ? ErrorMessage.AvatarAttackFail
                    : Math.abs(t.dto.getLevel() - a.dto.getLevel()) > 2 ? ErrorMessage.AvatarAttackLevelFail
                    : t.dto.getShield() > System.currentTimeMillis() ? ErrorMessage.AvatarAttackGuardianshipFail
                    : Math.max(dr, dc) > 3 ? ErrorMessage.AvatarAttackMAFail : 0;
            if (code == ErrorMessage.AvatarAttackFail) s.error(code, "This avatar can't be attacked");
            else if (code == ErrorMessage.AvatarAttackLevelFail) s.error(code, "The level difference is too big");
            else if (code > 0) s.error(code, "Attack refused");
            else {
                if (!t.bot()) a.dto.setShield(0L);
                start(s.world, a, t, NORMAL);
            }
        });
        h.put(Cmd.StartArenaBattle, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            Static.StaticPlanet planet = s.world.planet(a.dto.getPlanetId());
            if (a.dto.getLevel() < 3 || (planet.getFlags() & 2) == 0 || planet.getFactionId() != a.dto.getFractionId()
                    || live(a.units).isEmpty() || s.world.fights.containsKey(a.id())) {
                s.error(ErrorMessage.StartArenaFail, "The arena is not available");
                return;
            }
            World.Av b = s.world.newAvatar(0, AvatarData.ARENA_ILLUSION_NAME, 3 - a.dto.getFractionId(), a.dto.getLevel(), a.zone());
            b.units.clear();
            for (Unit.UnitDto u : live(a.units)) b.units.add(copy(u).setId(s.world.newId()));
            start(s.world, a, b, ARENA);
        });
        h.put(Cmd.BattleActionAttack, (s, p) -> {
            Fight f = s.avatar == null ? null : s.world.fights.get(s.avatar.id());
            if (f != null && f.result == null && f.moves[f.side(s.avatar)] == null)
                commit(s.world, f, f.side(s.avatar), p.readPayload(Battle.BattleActionAttack.class));
        });
        h.put(Cmd.BattleActionEscape, (s, p) -> {
            Fight f = s.avatar == null ? null : s.world.fights.get(s.avatar.id());
            if (f != null && f.result == null) finish(s.world, f, 1 - f.side(s.avatar), s.avatar);
        });
        h.put(Cmd.BattleActionJoin, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(Battle.BattleActionJoin.class).getId();
            Fight f = s.world.fights.values().stream().filter(x -> x.id == id && x.result == null).findFirst().orElse(null);
            if (f == null) {
                s.error(ErrorMessage.BattleJoinFaile, "The battle is over");
                return;
            }
            f.watchers.add(s);
            s.send(Cmd.BattleData, dto(f));
        });
        h.put(Cmd.BattleActionExit, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            Fight f = w.fights.get(a.id());
            if (f != null && f.result == null) return;
            for (Fight x : w.fights.values()) x.watchers.remove(s);
            if (f != null) {
                w.fights.remove(a.id());
                s.send(Cmd.AvatarUpdate, a.dto);
                s.send(Cmd.UpdateUnits, new Unit.UnitList().setUnits(a.units));
                s.send(Cmd.ArtefactUpdate, new Artefact.ArtefactList().setArtefacts(a.artefacts));
                s.send(Cmd.AvatarTutorialData, new Tutorial.AvatarTutorials().setTutorials(a.tutorials));
            }
            w.enterZone(a);
        });
    }

    static long tutorialId(World w, String code) {
        return w.content.getTutorialsList().stream().filter(t -> t.getCode().equals(code)).findFirst().get().getId();
    }

    static List<Unit.UnitDto> live(List<Unit.UnitDto> units) {
        return units.stream().filter(u -> u.getIsAlive() && u.getIsCreated()).collect(Collectors.toList());
    }

    static Unit.UnitDto copy(Unit.UnitDto u) {
        return new Unit.UnitDto().setId(u.getId()).setUnitTypeId(u.getUnitTypeId()).setSlot(u.getSlot()).setIsCreated(true)
                .setIsAlive(true).setIsNew(false).setDamage(u.getDamage()).setArmor(u.getArmor()).setHealth(u.getHealth())
                .setDefaultHealth(u.getDefaultHealth());
    }

    /** A battle of a (avatar1) against b (avatar2); the flag is set on a's cell, except in the tutorial. */
    public static void start(World w, World.Av a, World.Av b, int type) {
        Fight f = new Fight();
        f.id = w.newId();
        f.type = type;
        f.zone = a.zone();
        f.timeStart = f.roundTime = System.currentTimeMillis();
        f.timeout = type == TUTORIAL ? 0 : TIMEOUT;
        f.av[0] = a;
        f.av[1] = b;
        f.mark = new Zone.BattleMarkDto().setId(f.id).setPosition(a.dto.getPosition()).setTimeStart(f.timeStart).setAvatar1(a.dto).setAvatar2(b.dto);
        for (World.Av x : f.av) {
            f.units.add(live(x.units).stream().map(Battles::copy).collect(Collectors.toList()));
            w.fights.put(x.id(), f);
            w.leaveZone(x);
        }
        if (type != TUTORIAL) {
            w.battles.computeIfAbsent(f.zone, z -> new ArrayList<>()).add(f.mark);
            w.toZone(f.zone, null, Cmd.ZoneEventBattle, f.mark);
        }
        all(f, Cmd.BattleData, dto(f));
        f.task = TIMER.scheduleAtFixedRate(() -> {
            synchronized (w) {
                long t = System.currentTimeMillis() - f.roundTime;
                for (int i = 0; i < 2 && f.result == null; i++)
                    if (f.moves[i] == null && (f.av[i].bot() ? t >= (f.av[1 - i].bot() ? 5000 : 3000) : f.timeout > 0 && t >= f.timeout * 1000L))
                        commit(w, f, i, ai(w, f, i));
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    static void tutorial(World w, World.Av a) {
        World.Av b = w.newAvatar(0, Bots.name(w), 3 - a.dto.getFractionId(), 1, a.zone());
        int[] hp = {30, 20, 8};
        for (Unit.UnitDto u : b.units)
            u.setArmor(0).setDamage(u.getSlot() == 3 ? 33 : 0).setHealth(hp[u.getSlot() - 1]).setDefaultHealth(hp[u.getSlot() - 1]);
        start(w, a, b, TUTORIAL);
    }

    /** Two bots of different factions fight, now and then, away from home planets, where a player can watch and a third bot is left. */
    static void botFights(World w) {
        for (Session s : w.sessions) {
            if (s.avatar == null || (w.planet(s.avatar.dto.getPlanetId()).getFlags() & 2) != 0
                    || !w.battles.getOrDefault(s.avatar.zone(), List.of()).isEmpty()) continue;
            List<World.Av> bots = w.inZone(s.avatar.zone()).stream().filter(World.Av::bot).collect(Collectors.toList());
            if (bots.size() > 2)
                for (World.Av a : bots)
                    for (World.Av b : bots)
                        if (a.dto.getFractionId() < b.dto.getFractionId() && Math.abs(a.dto.getLevel() - b.dto.getLevel()) <= 2) {
                            start(w, a, b, NORMAL);
                            return;
                        }
        }
    }

    static Battle.BattleDto dto(Fight f) {
        return new Battle.BattleDto().setId(f.id).setTimeStart(f.timeStart).setStartRoundTime(f.roundTime).setRound(f.round)
                .setPosition(f.mark.getPosition()).setAvatar1(f.av[0].dto).setAvatar2(f.av[1].dto).setUnits1(f.units.get(0))
                .setUnits2(f.units.get(1)).setAvatar1Ready(f.moves[0] != null).setAvatar2Ready(f.moves[1] != null)
                .setArtefactTypeId1(f.lock[0]).setArtefactTypeId2(f.lock[1]).setPlanetId(f.av[0].dto.getPlanetId())
                .setZoneId(f.zone).setType(f.type).setTimeout(f.timeout);
    }

    static void all(Fight f, Cmd cmd, Object data) {
        for (World.Av a : f.av)
            if (a.session != null) a.session.send(cmd, data);
        for (Session s : f.watchers) s.send(cmd, data);
    }

    /** The other side's moves: one attack, two when both sides have three live units; the tutorial's opponent follows SCRIPT. */
    static Battle.BattleActionAttack ai(World w, Fight f, int i) {
        List<Unit.UnitDto> mine = live(f.units.get(i)), theirs = live(f.units.get(1 - i));
        List<Battle.UnitAttackDto> list = new ArrayList<>();
        Collections.shuffle(mine, w.rnd);
        for (int k = Math.min(mine.size(), theirs.size()) < 3 ? 1 : 2; k > 0; k--) {
            Unit.UnitDto t = w.rnd.nextBoolean() ? theirs.get(w.rnd.nextInt(theirs.size()))
                    : Collections.min(theirs, Comparator.comparingInt(Unit.UnitDto::getHealth));
            list.add(new Battle.UnitAttackDto().setUnitId(mine.get(k - 1).getId()).setUnitTargetId(t.getId()));
        }
        if (f.type == TUTORIAL && i == 1) {
            Unit.UnitDto t = theirs.stream().filter(u -> u.getSlot() == SCRIPT[Math.min(f.round, 3)]).findFirst().orElse(theirs.get(0));
            list = List.of(new Battle.UnitAttackDto().setUnitId(f.units.get(1).get(2).getId()).setUnitTargetId(t.getId()));
        }
        return new Battle.BattleActionAttack().setUnitsAttack(list).setUseArtefacts(new ArrayList<>());
    }

    /** A side's moves: attacks between live units (the AI's when none), artefacts the avatar has; the round when both are in. */
    static void commit(World w, Fight f, int i, Battle.BattleActionAttack m) {
        List<Battle.UseArtefactDto> uses = new ArrayList<>();
        for (Battle.UseArtefactDto u : m.getUseArtefactsList())
            for (Artefact.ArtefactDto a : f.av[i].artefacts)
                if (a.getArtefactTypeId() == u.getArtefactTypeId() && a.getCount() > 0) {
                    a.setCount(a.getCount() - 1);
                    if (f.type == NORMAL) f.lock[i] = a.getArtefactTypeId();
                    uses.add(u);
                }
        f.av[i].artefacts.removeIf(a -> a.getCount() <= 0);
        List<Battle.UnitAttackDto> attacks = m.getUnitsAttackList().stream()
                .filter(a -> live(f.units.get(i)).contains(unit(f, a.getUnitId())) && live(f.units.get(1 - i)).contains(unit(f, a.getUnitTargetId())))
                .collect(Collectors.toList());
        f.moves[i] = attacks.isEmpty() ? ai(w, f, i) : new Battle.BattleActionAttack().setUnitsAttack(attacks).setUseArtefacts(uses);
        all(f, Cmd.BattleEventReady, new Battle.BattleEventReady().setAvatarId(f.av[i].id()));
        if (f.moves[1 - i] != null) round(w, f);
    }

    static Unit.UnitDto unit(Fight f, long id) {
        for (List<Unit.UnitDto> l : f.units)
            for (Unit.UnitDto u : l)
                if (u.getId() == id) return u;
        return null;
    }

    static ArtefactType used(World w, Battle.BattleActionAttack m, long unitId) {
        for (Battle.UseArtefactDto u : m.getUseArtefactsList())
            if (u.getUnitId() == unitId)
                for (Static.StaticArtefactType t : w.content.getArtefactTypesList())
                    if (t.getId() == u.getArtefactTypeId()) {
                        ArtefactType a = new ArtefactType();
                        a.code = t.getCode();
                        a.value = t.getValue();
                        return a;
                    }
        return null;
    }

    /** Health as BattleData.battleRound decides it: artefacts first, then avatar1's attacks, then avatar2's. */
    static void round(World w, Fight f) {
        Battle.BattleActionAttack[] m = f.moves;
        for (int i = 0; i < 2; i++)
            for (Battle.UseArtefactDto u : m[i].getUseArtefactsList()) {
                Unit.UnitDto x = unit(f, u.getUnitId());
                x.setHealth(BattleData.health(x.getHealth(), x.getDefaultHealth(), 0, 0, null, used(w, m[i], x.getId())));
            }
        for (int i = 0; i < 2; i++)
            for (Battle.UnitAttackDto a : m[i].getUnitsAttackList()) {
                Unit.UnitDto u = unit(f, a.getUnitId()), t = unit(f, a.getUnitTargetId());
                t.setHealth(BattleData.health(t.getHealth(), t.getDefaultHealth(), u.getDamage(), t.getArmor(), used(w, m[i], u.getId()), used(w, m[1 - i], t.getId())));
            }
        for (List<Unit.UnitDto> l : f.units)
            for (Unit.UnitDto u : l)
                if (u.getHealth() <= 0) u.setIsAlive(false);
        f.round++;
        f.roundTime = System.currentTimeMillis();
        all(f, Cmd.BattleEventRound, new Battle.BattleRoundDto().setTime(f.roundTime).setRound(f.round)
                .setUnitsAttack1(m[0].getUnitsAttackList()).setUnitsAttack2(m[1].getUnitsAttackList())
                .setUseArtefacts1(m[0].getUseArtefactsList()).setUseArtefacts2(m[1].getUseArtefactsList())
                .setArtefactTypeId1(f.lock[0]).setArtefactTypeId2(f.lock[1]));
        f.moves[0] = f.moves[1] = null;
        int alive0 = live(f.units.get(0)).size(), alive1 = live(f.units.get(1)).size();
        if (alive0 == 0 || alive1 == 0) finish(w, f, alive0 > 0 ? 0 : alive1 > 0 ? 1 : -1, null);
    }

    /**
     * The result (winner -1 is a draw): the winner gets 10 experience and 5 energy per level of the loser and an artefact,
     * the loser 2 experience per level, a draw 5; an escaper nothing. A player's dead units are lost, and all of a loser's
     * (an escaper's too), in the arena as in any battle.
     */
    static void finish(World w, Fight f, int winner, World.Av escaper) {
        long winnerId = winner < 0 ? 0 : f.av[winner].id(), loserId = winner < 0 ? 0 : f.av[1 - winner].id();
        f.result = new Battle.BattleResultDto().setWinnerId(winnerId).setLoserId(loserId);
        for (Session s : f.watchers) s.send(Cmd.BattleEventResult, f.result);
        for (int i = 0; i < 2; i++) {
            World.Av a = f.av[i];
            Avatars.AvatarDto d = a.dto;
            int level = f.av[1 - i].dto.getLevel(), exp = a == escaper ? 0 : level * (winner < 0 ? 5 : winner == i ? 10 : 2),
                    energy = winner == i ? 5 * level : 0;
            List<Battle.ArtefactRewardDto> artefacts = new ArrayList<>();
            if (winner == i && !a.bot()) {
                List<Static.StaticArtefactType> types = w.content.getArtefactTypesList().stream()
                        .filter(t -> t.getMinLevel() <= d.getLevel()).collect(Collectors.toList());
                long type = types.get(w.rnd.nextInt(types.size())).getId();
                Artefact.ArtefactDto have = a.artefacts.stream().filter(x -> x.getArtefactTypeId() == type).findFirst().orElse(null);
                if (have == null && a.artefacts.size() < d.getAvailNumArtefact())
                    a.artefacts.add(have = new Artefact.ArtefactDto().setId(w.newId()).setArtefactTypeId(type));
                if (have != null) {
                    have.setCount(have.getCount() + 1);
                    artefacts.add(new Battle.ArtefactRewardDto().setArtefactTypeId(type).setCount(1));
                }
            }
            if (winner < 0) d.setDraws(d.getDraws() + 1);
            else if (winner == i) d.setWins(d.getWins() + 1);
            else if (a == escaper) d.setEscape(d.getEscape() + 1);
            else d.setDefeats(d.getDefeats() + 1);
            d.setWinStreak(winner == i ? d.getWinStreak() + 1 : 0);
            boolean loser = winner == 1 - i;
            if (!a.bot()) a.units.removeIf(u -> unit(f, u.getId()) != null && (loser || !unit(f, u.getId()).getIsAlive()));
            d.setNumUnits(a.units.size());
            if (!a.bot()) Profile.gain(w, a, energy, exp);
            if (f.type == TUTORIAL) a.tutorials.stream().filter(t -> t.getTutorialId() == tutorialId(w, "battle")).forEach(t -> t.setCompleted(true));
            if (a.session != null) a.session.send(Cmd.BattleEventResult, new Battle.BattleResultDto().setWinnerId(winnerId)
                    .setLoserId(loserId).setExp(exp).setEnergy(energy).setArtefacts(artefacts));
        }
        close(w, f);
    }

    /** Takes the flag down and lets the bots go (a bot made for the arena or the tutorial leaves the world). */
    static void close(World w, Fight f) {
        f.task.cancel(false);
        if (w.battles.getOrDefault(f.zone, new ArrayList<>()).remove(f.mark))
            w.toZone(f.zone, null, Cmd.ZoneEventBattleRemove, new Zone.ZoneEventBattleRemove().setBattleId(f.id));
        for (World.Av a : f.av)
            if (a.bot() || a.session == null) {
                w.fights.remove(a.id());
                if (f.type != NORMAL && a == f.av[1]) w.avatars.remove(a.id());
                else if (a.bot()) w.toZone(a.zone(), a, Cmd.ZoneEventAvatar, a.dto);
            }
    }
}
