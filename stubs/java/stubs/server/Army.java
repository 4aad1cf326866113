// Stand-in for the Teleports game server: the barrack (units with their training time, upgrades), techs and the army tutorial.
package stubs.server;

import com.garririx.game.managers.FinanceManager;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import packet.Static;
import packet.TimeWarp;
import packet.Tutorial;
import packet.Unit;

final class Army {

    static void register(Map<Cmd, GameServer.Handler> h) {
        GameServer.Handler create = h.get(Cmd.CreateAvatar);
        h.put(Cmd.CreateAvatar, (s, p) -> {
            int n = s.player == null ? 0 : Accounts.mine(s).size();
            create.handle(s, p);
            List<World.Av> mine = s.player == null ? List.of() : Accounts.mine(s);
            if (mine.size() <= n) return;
            World.Av a = mine.get(mine.size() - 1);
            long id = tutorialId(s.world);
            a.tutorials.add(new Tutorial.AvatarTutorialDto().setId(2).setTutorialId(id).setAvatarId(a.id())
                    .setTutorialStepId(s.world.content.getTutorialStepsList().stream().filter(t -> t.getTutorialId() == id)
                            .mapToLong(Static.StaticTutorialStep::getId).min().getAsLong()));
        });
        h.put(Cmd.SaveTutorialStep, (s, p) -> {
            Tutorial.GetNextTutorialStep m = p.readPayload(Tutorial.GetNextTutorialStep.class);
            if (s.inGame()) s.avatar.tutorials.stream().filter(t -> t.getTutorialId() == m.getTutorialId()).forEach(t -> t.setTutorialStepId(m.getTutorialStepId())
                    .setCompleted(s.world.content.getTutorialStepsList().stream().anyMatch(x -> x.getId() == m.getTutorialStepId() && (x.getFlags() & 2) != 0)));
        });
        GameServer.Handler select = h.get(Cmd.SelectAvatar), exit = h.get(Cmd.BattleActionExit);
        h.put(Cmd.SelectAvatar, (s, p) -> {
            World.Av a = s.world.avatars.get(p.readPayload(packet.Avatars.SelectAvatar.class).getId());
            if (a != null) full(s.world, a);
            select.handle(s, p);
        });
        h.put(Cmd.BattleActionExit, (s, p) -> {
            if (s.avatar != null) full(s.world, s.avatar);
            exit.handle(s, p);
        });
        h.put(Cmd.CreateUnit, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            Static.StaticUnitType t = type(w, p.readPayload(Unit.CreateUnit.class).getUnitTypeId());
            long same = a.units.stream().filter(u -> t != null && u.getUnitTypeId() == t.getId()).count();
            if (t == null || a.units.size() >= 3 || a.dto.getLevel() < t.getMinLevel() || same >= (a.dto.getLevel() >= 5 ? 1 : t.getLimit())) {
                s.error(ErrorMessage.UnitCreateFail, "The unit can't be created");
                return;
            }
            int slot = 1;
            while (slot(a, slot)) slot++;
            long now = System.currentTimeMillis(), start = a.units.stream().filter(u -> !u.getIsCreated()).mapToLong(u -> end(w, a, u)).max().orElse(now);
            Unit.UnitDto u = new Unit.UnitDto().setId(w.newId()).setUnitTypeId(t.getId()).setSlot(slot).setCreateTime(now)
                    .setStartTime(Math.max(now, start)).setIsCreated(false).setIsAlive(true).setIsNew(false).setHealth(0).setDefaultHealth(0);
            a.units.add(u);
            stats(w, a);
            u.setHealth(u.getDefaultHealth());
            units(w, a);
            train(w, a);
        });
        h.put(Cmd.RemoveUnit, (s, p) -> {
            long id = p.readPayload(Unit.RemoveUnit.class).getUnitId();
            if (!s.inGame()) return;
            if (s.avatar.units.removeIf(u -> u.getId() == id)) units(s.world, s.avatar);
            else s.error(ErrorMessage.UnitCreateFail, "No such unit");
        });
        h.put(Cmd.BuyUnits, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            if (a.units.size() >= 3 && a.units.stream().allMatch(u -> u.getIsCreated() && u.getIsAlive())) s.error(ErrorMessage.UnitCreateFail, "The army is complete");
            else if (tutorial(s.world, a) ? Profile.spend(s, FinanceManager.PRICE_UNITS) : Profile.pay(s, FinanceManager.PRICE_UNITS)) {
                for (int slot = 1; slot <= 3; slot++)
                    if (!slot(a, slot)) a.units.add(new Unit.UnitDto().setId(s.world.newId()).setSlot(slot).setIsCreated(false).setIsAlive(true).setIsNew(false).setHealth(0).setDefaultHealth(0)
                            .setUnitTypeId(s.world.content.getUnitTypesList().stream().filter(t -> t.getMinLevel() <= a.dto.getLevel())
                                    .min(Comparator.comparingLong(t -> a.units.stream().filter(u -> u.getUnitTypeId() == t.getId()).count())).get().getId()));
                stats(s.world, a);
                for (Unit.UnitDto u : a.units)
                    if (!u.getIsCreated() || !u.getIsAlive()) u.setIsCreated(true).setIsAlive(true).setHealth(u.getDefaultHealth()).setIsNew(true);
                full(s.world, a);
                Profile.player(s);
                units(s.world, a);
            }
        });
        h.put(Cmd.UnitActionUpgrade, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            Unit.UnitActionUpgrade m = p.readPayload(Unit.UnitActionUpgrade.class);
            Static.StaticUnitType t = type(w, m.getUnitTypeId());
            int level = a.dto.getLevel(), add[] = {m.getDamage(), m.getArmor(), m.getHealth()}, sum[] = new int[3], done[] = new int[3];
            for (Unit.UnitUpgradeDto g : a.upgrades)
                if (g.getUnitTypeId() == m.getUnitTypeId()) {
                    int[] v = {g.getDamage(), g.getArmor(), g.getHealth()};
                    for (int i = 0; i < 3; i++) {
                        sum[i] += v[i];
                        if (g.getLevel() == level) done[i] += v[i];
                    }
                }
            int i = add[0] == 1 ? 0 : add[1] == 1 ? 1 : 2, max = t == null ? 0 : a.dto.getPointsReset() ? Math.min(5, level - Math.max(t.getMinLevel() - 1, 1)) : 5;
            if (t == null || add[0] + add[1] + add[2] != 1 || a.dto.getUpgradePoints() < 1 || level < t.getMinLevel() || sum[i] >= max
                    || !a.dto.getPointsReset() && done[i] > 0) {
                s.error(ErrorMessage.UnitUpgradeFail, "The parameter can't be upgraded");
                return;
            }
            Unit.UnitUpgradeDto g = a.upgrades.stream().filter(x -> x.getUnitTypeId() == t.getId() && x.getLevel() == level).findFirst().orElse(null);
            if (g == null) a.upgrades.add(g = new Unit.UnitUpgradeDto().setId(w.newId()).setUnitTypeId(t.getId()).setLevel(level));
            g.setDamage(g.getDamage() + add[0]).setArmor(g.getArmor() + add[1]).setHealth(g.getHealth() + add[2]);
            a.dto.setUpgradePoints(a.dto.getUpgradePoints() - 1);
            upgraded(s);
        });
        h.put(Cmd.UnitActionRemoveUpgrades, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            if (a.upgrades.isEmpty()) s.error(ErrorMessage.UnitUpgradeFail, "There are no upgrades to reset");
            else if (Profile.pay(s, FinanceManager.PRICE_RESET_UPGRADE_POINTS)) {
                int used = a.upgrades.stream().mapToInt(g -> g.getDamage() + g.getArmor() + g.getHealth()).sum();
                a.upgrades.clear();
                a.dto.setUpgradePoints(a.dto.getUpgradePoints() + used).setPointsReset(true);
                Profile.player(s);
                upgraded(s);
            }
        });
        h.put(Cmd.UnitTechActionBuy, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            World.Av a = s.avatar;
            Static.StaticUnitTech t = tech(w, p.readPayload(Unit.UnitTechActionBuy.class).getUnitTechTypeId());
            if (t == null || a.dto.getLevel() < t.getMinLevel() || a.techs.stream().anyMatch(x -> tech(w, x.getUnitTechTypeId()).getParamType() == t.getParamType()))
                s.error(Buildings.REFUSED, "This tech can't be bought");
            else if (Profile.spend(s, t.getPrice())) {
                Unit.UnitTechDto x = new Unit.UnitTechDto().setId(w.newId()).setUnitTechTypeId(t.getId());
                a.techs.add(x);
                s.send(Cmd.UnitTechPurchased, x);
                teched(s);
            }
        });
        h.put(Cmd.UnitTechActionSell, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            long id = p.readPayload(Unit.UnitTechActionSell.class).getUnitTechId();
            Unit.UnitTechDto x = a.techs.stream().filter(t -> t.getId() == id).findFirst().orElse(null);
            if (x == null) {
                s.error(Buildings.REFUSED, "No such tech");
                return;
            }
            a.techs.remove(x);
            a.dto.setEnergy(a.dto.getEnergy() + (int) (tech(s.world, x.getUnitTechTypeId()).getPrice() * 0.7f));
            s.send(Cmd.UnitTechUpdate, new Unit.UnitTechList().setUnitTech(a.techs));
            teched(s);
        });
    }

    static long tutorialId(World w) {
        return w.content.getTutorialsList().stream().filter(t -> t.getCode().equals("army")).findFirst().get().getId();
    }

    /** The avatar's current tutorial (the first not completed) is the army's. */
    static boolean tutorial(World w, World.Av a) {
        return a.tutorials.stream().filter(t -> !t.getCompleted()).min(Comparator.comparingLong(Tutorial.AvatarTutorialDto::getId))
                .map(t -> t.getTutorialId() == tutorialId(w)).orElse(false);
    }

    /** The army tutorial is done once it is current and the army has three units. */
    static void full(World w, World.Av a) {
        if (tutorial(w, a) && a.units.stream().filter(Unit.UnitDto::getIsCreated).count() >= 3)
            a.tutorials.stream().filter(t -> t.getTutorialId() == tutorialId(w)).forEach(t -> t.setCompleted(true));
    }

    static Static.StaticUnitType type(World w, long id) {
        return w.content.getUnitTypesList().stream().filter(t -> t.getId() == id).findFirst().orElse(null);
    }

    static Static.StaticUnitTech tech(World w, long id) {
        return w.content.getUnitTechList().stream().filter(t -> t.getId() == id).findFirst().orElse(null);
    }

    static boolean slot(World.Av a, int slot) {
        return a.units.stream().anyMatch(u -> u.getSlot() == slot);
    }

    /** When a unit's training ends: its type's timeout, scaled as the client scales it by a time warp active at its start. */
    static long end(World w, World.Av a, Unit.UnitDto u) {
        int timeout = type(w, u.getUnitTypeId()).getTimeout(), scale = 0;
        for (TimeWarp.TimeWarpDto x : a.timeWarps) {
            Static.StaticTimeWarpType t = w.content.getTimeWarpTypesList().stream().filter(y -> y.getId() == x.getTypeId()).findFirst().get();
            if (x.getActivationTime() <= u.getStartTime() && u.getStartTime() < x.getActivationTime() + TimeUnit.HOURS.toMillis(t.getTimeAction()))
                scale = t.getSacle();
        }
        float k = timeout / 60f * scale / 100f;
        return u.getStartTime() + (timeout - (int) ((k < 0 ? -Math.ceil(-k) : Math.ceil(k)) * 60)) * 1000L;
    }

    /** Finishes the training of each unit at its end. */
    static void train(World w, World.Av a) {
        for (Unit.UnitDto u : a.units)
            if (!u.getIsCreated()) Buildings.at(w, end(w, a, u), () -> {
                if (u.getIsCreated() || !a.units.contains(u) || end(w, a, u) > System.currentTimeMillis()) return;
                u.setIsCreated(true).setIsNew(true);
                full(w, a);
                units(w, a);
            });
    }

    /** The units' damage, armor and health: their type's, plus techs and upgrades. */
    static void stats(World w, World.Av a) {
        for (Unit.UnitDto u : a.units) {
            Static.StaticUnitType t = type(w, u.getUnitTypeId());
            int d = t.getDamage(), ar = t.getArmor(), hp = t.getHealth();
            for (Unit.UnitTechDto x : a.techs) {
                Static.StaticUnitTech k = tech(w, x.getUnitTechTypeId());
                if (k.getUnitTypeId() != 0 && k.getUnitTypeId() != t.getId()) continue;
                d += k.getDamage();
                ar += k.getArmor();
                hp += k.getHealth();
            }
            for (Unit.UnitUpgradeDto g : a.upgrades) {
                if (g.getUnitTypeId() != t.getId()) continue;
                d += g.getDamage();
                ar += g.getArmor();
                hp += g.getHealth();
            }
            u.setDamage(d).setArmor(ar).setHealth(Math.max(0, u.getHealth() + hp - u.getDefaultHealth())).setDefaultHealth(hp);
        }
    }

    /** The avatar's number of units, then UpdateUnits (a new unit is told once): the army tutorial reads the number on UpdateUnits. */
    static void units(World w, World.Av a) {
        a.dto.setNumUnits(a.units.size());
        Profile.update(w, a);
        if (a.session != null) a.session.send(Cmd.UpdateUnits, new Unit.UnitList().setUnits(a.units));
        a.units.forEach(u -> u.setIsNew(false));
    }

    static void upgraded(Session s) {
        stats(s.world, s.avatar);
        s.send(Cmd.UnitUpgradeList, new Unit.UnitUpgradeList().setUpgrades(s.avatar.upgrades));
        units(s.world, s.avatar);
    }

    static void teched(Session s) {
        stats(s.world, s.avatar);
        units(s.world, s.avatar);
    }
}
