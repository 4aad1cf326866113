// Stand-in for the Teleports game server: administrators, and the bans and mutes they give.
package stubs.server;

import com.garririx.net.Cmd;

import java.util.Map;
import java.util.stream.Collectors;

import packet.Avatars;
import packet.Punishment;

final class Admin {

    /** Players whose first avatar is an administrator. */
    static final String ADMIN_UID = "1";

    static void register(Map<Cmd, GameServer.Handler> h) {
        GameServer.Handler select = h.get(Cmd.SelectAvatar);
        h.put(Cmd.SelectAvatar, (s, p) -> {
            World.Av a = s.world.avatars.get(p.readPayload(Avatars.SelectAvatar.class).getId());
            if (a != null && s.player != null && ADMIN_UID.equals(s.player.uid) && Accounts.mine(s).indexOf(a) == 0)
                a.dto.setFlags(a.dto.getFlags() | 1);
            Punishment.PunishmentDto ban = a == null ? null : active(s.world, a, 1);
            if (ban != null) {
                s.send(Cmd.PunishmentData, ban);
                return;
            }
            if (a != null && active(s.world, a, 2) != null) s.send(Cmd.PunishmentData, active(s.world, a, 2));
            select.handle(s, p);
        });
        GameServer.Handler chat = h.get(Cmd.ChatSendMessage);
        h.put(Cmd.ChatSendMessage, (s, p) -> {
            if (s.avatar != null && active(s.world, s.avatar, 2) != null) s.error(340, "You are muted");
            else chat.handle(s, p);
        });
        h.put(Cmd.AvatarPunish, (s, p) -> {
            if (!admin(s)) return;
            Punishment.Punish m = p.readPayload(Punishment.Punish.class);
            World.Av a = s.world.byName(m.getName());
            if (a == null || m.getCode() != 1 && m.getCode() != 2 || m.getTime() <= 0) {
                s.error(340, "Give an avatar's name, a code and a duration");
                return;
            }
            long now = System.currentTimeMillis();
            Punishment.PunishmentDto d = new Punishment.PunishmentDto().setId(s.world.newId()).setAvatarId(a.id())
                    .setModeratorId(s.avatar.id()).setDescription(m.getDescription()).setCode(m.getCode())
                    .setStartTime(now).setEndTime(now + m.getTime());
            s.world.punishments.add(d);
            Session to = a.session;
            if (to == null) return;
            if (d.getCode() == 1) {
                s.world.release(to);
                to.send(Cmd.SessionClosed, new Avatars.AvatarSessionClosed().setId(a.id()));
            }
            to.send(Cmd.PunishmentData, d);
        });
        h.put(Cmd.PunishmentList, (s, p) -> {
            if (!admin(s)) return;
            World.Av a = s.world.byName(p.readPayload(Punishment.GetPunishmentList.class).getName());
            s.send(Cmd.PunishmentList, new Punishment.PunishmentList().setPunishments(s.world.punishments.stream()
                    .filter(x -> a != null && x.getAvatarId() == a.id()).collect(Collectors.toList())));
        });
        h.put(Cmd.DropPunishment, (s, p) -> {
            long id = p.readPayload(Punishment.DropPunishment.class).getId();
            if (admin(s)) s.world.punishments.removeIf(x -> x.getId() == id);
        });
    }

    static boolean admin(Session s) {
        boolean ok = s.avatar != null && (s.avatar.dto.getFlags() & 1) != 0;
        if (!ok) s.error(340, "Administrators only");
        return ok;
    }

    static Punishment.PunishmentDto active(World w, World.Av a, int code) {
        long now = System.currentTimeMillis();
        return w.punishments.stream().filter(x -> x.getAvatarId() == a.id() && x.getCode() == code && x.getEndTime() > now)
                .findFirst().orElse(null);
    }
}
