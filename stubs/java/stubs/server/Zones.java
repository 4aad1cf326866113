// Stand-in for the Teleports game server: walking in a zone, changing zone and travelling to a planet.
package stubs.server;

import com.garririx.net.Cmd;

import java.util.List;
import java.util.Map;

import packet.Static;
import packet.Zone;

final class Zones {

    static void register(Map<Cmd, GameServer.Handler> h) {
        h.put(Cmd.AvatarActionMove, (s, p) -> {
            if (!s.inGame()) return;
            int pos = p.readPayload(Zone.AvatarActionMove.class).getPosition();
            s.avatar.dto.setPosition(pos);
            s.world.toZone(s.avatar.zone(), s.avatar, Cmd.ZoneEventAvatarMove,
                    new Zone.ZoneEventAvatarMove().setAvatarId(s.avatar.id()).setPosition(pos));
        });
        h.put(Cmd.MoveToZone, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            Static.StaticZone to = s.world.zone(p.readPayload(Zone.MoveToZone.class).getZoneId());
            if (to == null || to.getPlanetId() != a.dto.getPlanetId()) {
                s.error(5, "Zone not found");
                return;
            }
            int pos = a.dto.getPosition();
            move(s, to.getId(), pos / 20 * 20 + (pos % 20 < 10 ? 19 : 0), false);
        });
        h.put(Cmd.MoveToPlanet, (s, p) -> {
            if (!s.inGame()) return;
            long planetId = p.readPayload(Zone.MoveToPlanet.class).getPlanetId();
            List<Static.StaticZone> zones = s.world.zones(planetId);
            if (zones.isEmpty()) {
                s.error(5, "Planet not found");
                return;
            }
            long zoneId = zones.get(0).getId();
            int target = s.world.buildings(zoneId).stream().filter(b -> b.getBuildingTypeId() == portalType(s.world))
                    .mapToInt(b -> b.getPosition() + 40).findFirst().orElse(150);
            move(s, zoneId, s.world.near(zoneId, Math.min(target, 299)), true);
        });
    }

    static long portalType(World w) {
        return w.content.getBuildingsTypesList().stream().filter(t -> t.getCode().equals("portal")).findFirst().get().getId();
    }

    /** Moves the selected avatar; a planet change sends AvatarUpdate before ZoneData, a zone change none (the client walks on to the edge cell). */
    static void move(Session s, long zoneId, int position, boolean travel) {
        World.Av a = s.avatar;
        s.world.leaveZone(a);
        a.dto.setPlanetId(s.world.zone(zoneId).getPlanetId()).setZoneId(zoneId).setPosition(position);
        if (travel) s.send(Cmd.AvatarUpdate, a.dto);
        s.world.enterZone(a);
    }
}
