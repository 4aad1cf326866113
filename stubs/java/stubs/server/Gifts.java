// Stand-in for the Teleports game server: gifts waiting for a player, taking one, and gifts activated on sign-in.
package stubs.server;

import com.garririx.net.Cmd;

import java.util.Map;

import packet.Artefact;
import packet.Static;
import packet.TimeWarp;

final class Gifts {

    static void register(Map<Cmd, GameServer.Handler> h) {
        GameServer.Handler list = h.get(Cmd.GetAvatarList);
        h.put(Cmd.GetAvatarList, (s, p) -> {
            if (s.player != null && !s.player.activated.isEmpty()) {
                s.send(Cmd.ListActivatedGifts, new packet.Gifts.GiftList().setGifts(s.player.activated));
                s.player.activated.clear();
            }
            list.handle(s, p);
        });
        h.put(Cmd.GiftList, (s, p) -> {
            if (s.logged()) s.send(Cmd.GiftList, new packet.Gifts.GiftList().setGifts(s.player.gifts));
        });
        h.put(Cmd.TakeGift, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(packet.Gifts.TakeGift.class).getId();
            packet.Gifts.PlayerGiftDto g = s.player.gifts.stream().filter(x -> x.getId() == id).findFirst().orElse(null);
            if (g == null) {
                s.error(5, "Gift not found");
                return;
            }
            s.player.gifts.remove(g);
            apply(s, g.setReceived(true));
            s.send(Cmd.GiftReceived, g);
            s.send(Cmd.GiftList, new packet.Gifts.GiftList().setGifts(s.player.gifts));
        });
    }

    /** A new player finds an energy and an artefact gift waiting, and a crystal gift already activated. */
    static void welcome(World w, World.PlayerState p) {
        p.gifts.add(gift(w, p, 1));
        p.gifts.add(gift(w, p, 3));
        p.activated.add(gift(w, p, 2).setReceived(true));
        p.crystals += type(w, 2).getCrystals();
    }

    static packet.Gifts.PlayerGiftDto gift(World w, World.PlayerState p, long typeId) {
        return new packet.Gifts.PlayerGiftDto().setId(w.newId()).setPlayerId(p.id).setGiftTypeId(typeId).setReceived(false);
    }

    static Static.StaticGiftType type(World w, long id) {
        return w.content.getGiftTypesList().stream().filter(t -> t.getId() == id).findFirst().get();
    }

    static void apply(Session s, packet.Gifts.PlayerGiftDto g) {
        Static.StaticGiftType t = type(s.world, g.getGiftTypeId());
        World.Av a = s.avatar;
        if (t.hasEnergy()) {
            a.dto.setEnergy(a.dto.getEnergy() + t.getEnergy());
            s.send(Cmd.AvatarUpdate, a.dto);
        }
        if (t.hasCrystals()) {
            s.player.crystals += t.getCrystals();
            s.send(Cmd.PlayerUpdate, Accounts.playerDto(s.player));
        }
        if (t.hasArtefactTypeId()) {
            int n = t.hasArtefactCounts() ? t.getArtefactCounts() : 1;
            Artefact.ArtefactDto art = a.artefacts.stream().filter(x -> x.getArtefactTypeId() == t.getArtefactTypeId()).findFirst().orElse(null);
            if (art == null) a.artefacts.add(new Artefact.ArtefactDto().setId(s.world.newId()).setArtefactTypeId(t.getArtefactTypeId()).setCount(n));
            else art.setCount(art.getCount() + n);
            s.send(Cmd.ArtefactUpdate, new Artefact.ArtefactList().setArtefacts(a.artefacts));
        }
        if (t.hasTimeWarpTypeId()) {
            a.timeWarps.add(new TimeWarp.TimeWarpDto().setId(s.world.newId()).setTypeId(t.getTimeWarpTypeId()).setAvatarId(a.id())
                    .setActivationTime(System.currentTimeMillis()));
            s.send(Cmd.TimeWarpList, new TimeWarp.TimeWarpList().setTimeWarp(a.timeWarps));
        }
    }
}
