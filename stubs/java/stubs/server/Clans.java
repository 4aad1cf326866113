// Stand-in for the Teleports game server: clans, their invitations and applications; bot clans on both sides.
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import packet.Clan;

final class Clans {

    static final int PRICE = 100;

    static void register(Map<Cmd, GameServer.Handler> h) {
        GameServer.Handler create = h.get(Cmd.CreateAvatar);
        h.put(Cmd.CreateAvatar, (s, p) -> {
            int n = s.world.avatars.size();
            create.handle(s, p);
            if (s.world.avatars.size() == n) return;
            World.Av a = Accounts.mine(s).get(Accounts.mine(s).size() - 1);
            s.world.clans.stream().filter(c -> !c.getAutoApproval() && c.getFractionId() == a.dto.getFractionId()
                    && s.world.avatars.get(c.getMaster().getId()).bot()).findFirst().ifPresent(c -> invite(s.world, c, a));
        });
        h.put(Cmd.GetClanList, (s, p) -> {
            s.world.clans.forEach(c -> dto(s.world, c));
            s.send(Cmd.ClanList, new Clan.ClanList().setClans(s.world.clans.stream()
                    .sorted(Comparator.comparingLong(Clan.ClanDto::getRating).reversed()).collect(Collectors.toList())));
        });
        h.put(Cmd.GetClanData, (s, p) -> {
            Clan.ClanDto c = byId(s.world, p.readPayload(Clan.GetClanData.class).getId());
            if (c == null) s.error(ErrorMessage.ClanSearchFail, "Clan not found");
            else s.send(Cmd.ClanData, dto(s.world, c));
        });
        h.put(Cmd.GetClanInvitationList, (s, p) -> {
            if (s.inGame()) s.send(Cmd.ClanInvitationList, new Clan.ClanInvitationList().setInvs(s.world.invitations.stream()
                    .filter(i -> i.getAvatarId() == s.avatar.id()).collect(Collectors.toList())));
        });
        h.put(Cmd.GetClanApplicationList, (s, p) -> {
            if (master(s, 318)) s.send(Cmd.ClanApplicationList, new Clan.ClanApplicationList().setApps(s.world.applications.stream()
                    .filter(a -> a.getClanId() == s.avatar.dto.getClanId()).collect(Collectors.toList())));
        });
        h.put(Cmd.ClanActionCreate, (s, p) -> {
            if (!s.inGame()) return;
            Clan.ClanActionCreate m = p.readPayload(Clan.ClanActionCreate.class);
            World w = s.world;
            if (s.player.crystals < PRICE) {
                s.error(ErrorMessage.TransactionFail, "Not enough crystals");
                return;
            }
            if (s.avatar.dto.getClanId() != 0 || m.getTag() == null || m.getName() == null || w.clans.stream().anyMatch(c ->
                    c.getTag().equalsIgnoreCase(m.getTag()) || c.getName().equalsIgnoreCase(m.getName()))) {
                s.error(310, "You are in a clan, or a clan with this tag or name exists");
                return;
            }
            s.player.crystals -= PRICE;
            Clan.ClanDto c = create(w, s.avatar, m.getTag(), m.getName(), m.getDescription(), m.getEnterPrice(), false);
            s.send(Cmd.AvatarUpdate, s.avatar.dto);
            s.send(Cmd.PlayerUpdate, Accounts.playerDto(s.player));
            Bots.TIMER.schedule(() -> {
                synchronized (w) {
                    w.avatars.values().stream().filter(b -> b.bot() && b.dto.getClanId() == 0
                            && b.dto.getFractionId() == c.getFractionId()).limit(2).forEach(b -> apply(w, c, b));
                }
            }, 3, TimeUnit.SECONDS);
        });
        h.put(Cmd.ClanActionApplication, (s, p) -> {
            if (!s.inGame()) return;
            String tag = p.readPayload(Clan.ClanActionApply.class).getTag();
            Clan.ClanDto c = s.world.clans.stream().filter(x -> x.getTag().equalsIgnoreCase(tag)).findFirst().orElse(null);
            if (c == null || s.avatar.dto.getClanId() != 0 || c.getFractionId() != s.avatar.dto.getFractionId()
                    || s.avatar.dto.getEnergy() < c.getEnterPrice()
                    || s.world.applications.stream().anyMatch(a -> a.getAvatarId() == s.avatar.id())) {
                s.error(ErrorMessage.ClanApplicationFail, "The application can't be sent");
                return;
            }
            apply(s.world, c, s.avatar);
        });
        h.put(Cmd.ClanActionTake, (s, p) -> {
            if (!master(s, 318)) return;
            long id = p.readPayload(Clan.ClanActionTake.class).getAvatarId();
            Clan.ClanApplicationDto a = s.world.applications.stream()
                    .filter(x -> x.getAvatarId() == id && x.getClanId() == s.avatar.dto.getClanId()).findFirst().orElse(null);
            World.Av who = a == null ? null : s.world.avatars.get(id);
            if (who == null || who.dto.getClanId() != 0) {
                s.error(318, "The application is no longer valid");
                return;
            }
            join(s.world, byId(s.world, a.getClanId()), who);
        });
        h.put(Cmd.ClanDeleteApplication, (s, p) -> {
            long id = p.readPayload(Clan.ClanDeleteApplication.class).getApplicationId();
            if (master(s, 318)) s.world.applications.removeIf(a -> a.getId() == id && a.getClanId() == s.avatar.dto.getClanId());
        });
        h.put(Cmd.ClanActionInvite, (s, p) -> {
            if (!master(s, 311)) return;
            World w = s.world;
            World.Av who = w.byName(p.readPayload(Clan.ClanActionInvite.class).getName());
            Clan.ClanDto c = byId(w, s.avatar.dto.getClanId());
            if (who == null || who.dto.getClanId() != 0 || who.dto.getFractionId() != c.getFractionId()) {
                s.error(ErrorMessage.ClanInviteFail, "The avatar can't be invited");
                return;
            }
            invite(w, c, who);
            if (who.bot()) Bots.TIMER.schedule(() -> {
                synchronized (w) {
                    if (who.dto.getClanId() == 0 && w.clans.contains(c)) join(w, c, who);
                }
            }, 2, TimeUnit.SECONDS);
        });
        h.put(Cmd.ClanDeleteInvitation, (s, p) -> {
            long id = p.readPayload(Clan.ClanDeleteInvitation.class).getInviteId();
            if (s.inGame()) s.world.invitations.removeIf(i -> i.getId() == id && i.getAvatarId() == s.avatar.id());
        });
        h.put(Cmd.ClanActionJoin, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(Clan.ClanActionJoin.class).getClanId();
            Clan.ClanInvitationDto i = s.world.invitations.stream()
                    .filter(x -> x.getClanId() == id && x.getAvatarId() == s.avatar.id()).findFirst().orElse(null);
            if (i == null || s.avatar.dto.getClanId() != 0 || s.avatar.dto.getEnergy() < i.getEntryPrice()) {
                s.error(ErrorMessage.ClanJoinFail, "Can't join the clan");
                return;
            }
            join(s.world, byId(s.world, id), s.avatar);
        });
        h.put(Cmd.ClanChangeDescription, (s, p) -> {
            if (master(s, 316)) byId(s.world, s.avatar.dto.getClanId()).setDescription(p.readPayload(Clan.ClanChangeDescription.class).getDescription());
        });
        h.put(Cmd.ClanChangeAutoApproval, (s, p) -> {
            if (master(s, 316)) byId(s.world, s.avatar.dto.getClanId()).setAutoApproval(p.readPayload(Clan.ClanChangeAutoApproval.class).getAutoApproval());
        });
        h.put(Cmd.ClanActionExclude, (s, p) -> {
            if (!master(s, 316)) return;
            World.Av who = s.world.byName(p.readPayload(Clan.ClanActionExclude.class).getName());
            if (who == null || who == s.avatar || !who.dto.getClanId().equals(s.avatar.dto.getClanId())) {
                s.error(316, "Not a member of your clan");
                return;
            }
            out(who);
        });
        h.put(Cmd.ClanActionLeave, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            Clan.ClanDto c = byId(s.world, a.dto.getClanId());
            if (c == null) {
                s.error(316, "You are not in a clan");
                return;
            }
            a.dto.setEnergy(a.dto.getEnergy() - (int) (a.dto.getEnergy() * 0.7f));
            out(a);
            List<World.Av> rest = members(s.world, c.getId());
            if (c.getMaster() != a.dto) return;
            if (rest.isEmpty()) {
                s.world.clans.remove(c);
                s.world.invitations.removeIf(i -> i.getClanId() == c.getId());
                s.world.applications.removeIf(i -> i.getClanId() == c.getId());
            } else {
                World.Av next = rest.get(0);
                c.setMaster(next.dto.setFlags(next.dto.getFlags() | 2));
                if (next.session != null) next.session.send(Cmd.AvatarUpdate, next.dto);
            }
        });
    }

    /** Two bot clans a faction: one takes every application, the other's bot master takes them a little later. */
    static void start(World w) {
        String[][] names = {{"WLF", "Star Wolves"}, {"TDE", "Iron Tide"}, {"NVA", "Nova Guard"}, {"RST", "Rust Riders"}};
        for (int i = 0; i < names.length; i++) {
            long f = 1 + i / 2;
            List<World.Av> bots = w.avatars.values().stream().filter(b -> b.bot() && b.dto.getFractionId() == f
                    && b.dto.getClanId() == 0).limit(3).collect(Collectors.toList());
            if (bots.isEmpty()) continue;
            Clan.ClanDto c = create(w, bots.get(0), names[i][0], names[i][1], "Together to the stars!", 5 + 5 * (i % 2), i % 2 == 0);
            bots.stream().skip(1).forEach(b -> join(w, c, b));
        }
    }

    static Clan.ClanDto create(World w, World.Av master, String tag, String name, String description, int price, boolean auto) {
        Clan.ClanDto c = new Clan.ClanDto().setId(w.newId()).setFractionId(master.dto.getFractionId()).setTag(tag).setName(name)
                .setDescription(description == null ? "" : description).setEnterPrice(price).setAutoApproval(auto)
                .setMaster(master.dto.setFlags(master.dto.getFlags() | 2));
        w.clans.add(c);
        master.dto.setClanId(c.getId()).setClanTag(tag);
        w.applications.removeIf(i -> i.getAvatarId() == master.id());
        return c;
    }

    static Clan.ClanDto byId(World w, long id) {
        return w.clans.stream().filter(c -> c.getId() == id).findFirst().orElse(null);
    }

    static List<World.Av> members(World w, long clanId) {
        return w.avatars.values().stream().filter(a -> a.dto.getClanId() == clanId).collect(Collectors.toList());
    }

    static Clan.ClanDto dto(World w, Clan.ClanDto c) {
        List<World.Av> m = members(w, c.getId());
        m.sort(Comparator.comparingLong((World.Av a) -> a.dto.getExperience()).reversed());
        c.setSize(m.size()).setRating(m.stream().mapToLong(a -> a.dto.getExperience()).sum());
        c.setTop(m.stream().map(a -> new Clan.RatingDto().setId(a.id()).setAvatarId(a.id()).setName(a.dto.getName())
                .setLevel(a.dto.getLevel()).setScore((int) (long) a.dto.getExperience()).setRank(m.indexOf(a) + 1)).collect(Collectors.toList()));
        return c;
    }

    /** The selected avatar as the master of its clan, or an error with this code. */
    static boolean master(Session s, int code) {
        if (!s.inGame()) return false;
        boolean m = (s.avatar.dto.getFlags() & 2) != 0 && byId(s.world, s.avatar.dto.getClanId()) != null;
        if (!m) s.error(code, "Only the clan leader can do this");
        return m;
    }

    static void invite(World w, Clan.ClanDto c, World.Av who) {
        Clan.ClanInvitationDto i = new Clan.ClanInvitationDto().setId(w.newId()).setClanId(c.getId()).setAvatarId(who.id())
                .setTag(c.getTag()).setClanName(c.getName()).setEntryPrice(c.getEnterPrice()).setInvitationTime(System.currentTimeMillis());
        w.invitations.add(i);
        if (who.session != null) who.session.send(Cmd.ClanEventInvite, i);
    }

    /** An application: taken at once by an auto-approving clan, a little later by a bot master, else sent to the master. */
    static void apply(World w, Clan.ClanDto c, World.Av who) {
        if (c.getAutoApproval()) {
            join(w, c, who);
            return;
        }
        Clan.ClanApplicationDto a = new Clan.ClanApplicationDto().setId(w.newId()).setClanId(c.getId()).setAvatarId(who.id())
                .setName(who.dto.getName()).setLevel(who.dto.getLevel()).setTimeApplication(System.currentTimeMillis());
        w.applications.add(a);
        World.Av master = w.avatars.get(c.getMaster().getId());
        if (master.session != null) master.session.send(Cmd.ClanEventApplication, a);
        if (master.bot()) Bots.TIMER.schedule(() -> {
            synchronized (w) {
                if (w.applications.remove(a) && who.dto.getClanId() == 0 && w.clans.contains(c)) join(w, c, who);
            }
        }, 2, TimeUnit.SECONDS);
    }

    static void join(World w, Clan.ClanDto c, World.Av a) {
        int price = a.bot() ? 0 : c.getEnterPrice();
        a.dto.setClanId(c.getId()).setClanTag(c.getTag()).setEnergy(a.dto.getEnergy() - price);
        c.setCoffers(c.getCoffers() + price);
        w.invitations.removeIf(i -> i.getAvatarId() == a.id());
        w.applications.removeIf(i -> i.getAvatarId() == a.id());
        if (a.session != null) a.session.send(Cmd.AvatarUpdate, a.dto);
    }

    static void out(World.Av a) {
        a.dto.setClanId(0L).setClanTag("").setFlags(a.dto.getFlags() & ~2);
        if (a.session != null) a.session.send(Cmd.AvatarUpdate, a.dto);
    }
}
