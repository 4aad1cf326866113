// Stand-in for the Teleports game server: login, static content, avatar slots and avatar sessions.
package stubs.server;

import com.garririx.game.utils.NameUtils;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import packet.Artefact;
import packet.Auth;
import packet.Avatars;
import packet.Building;
import packet.Fraction;
import packet.Gifts;
import packet.Guild;
import packet.Items;
import packet.Message;
import packet.Player;
import packet.Quest;
import packet.TimeWarp;
import packet.Tutorial;
import packet.Unit;

final class Accounts {

    static void register(Map<Cmd, GameServer.Handler> h) {
        h.put(Cmd.Ping, (s, p) -> s.send(Cmd.Pong, null));
        h.put(Cmd.LoginVk, (s, p) -> {
            Auth.LoginVk m = p.readPayload(Auth.LoginVk.class);
            login(s, m.getVkUid(), m.getVkKey(), null);
        });
        h.put(Cmd.LoginVkId, (s, p) -> {
            Auth.LoginVkId m = p.readPayload(Auth.LoginVkId.class);
            login(s, m.getVkUid(), m.getVkKey(), m.getEmail());
        });
        h.put(Cmd.LoginGoogle, (s, p) -> {
            Auth.LoginGoogle m = p.readPayload(Auth.LoginGoogle.class);
            login(s, m.getGoogleUid(), m.getGoogleKey(), m.getEmail());
        });
        h.put(Cmd.GetStaticContent, (s, p) -> s.send(Cmd.StaticContent, s.world.content));
        h.put(Cmd.GetAvatarList, (s, p) -> {
            if (s.logged()) s.send(Cmd.AvatarList, avatarList(s));
        });
        h.put(Cmd.CreateAvatar, (s, p) -> create(s, p.readPayload(Avatars.CreateAvatar.class)));
        h.put(Cmd.SelectAvatar, (s, p) -> select(s, p.readPayload(Avatars.SelectAvatar.class).getId()));
        h.put(Cmd.ResetAvatarSession, (s, p) -> {
            World.Av a = own(s, p.readPayload(Avatars.ResetAvatarSession.class).getId());
            if (a == null || a.session == null || a.session == s) return;
            Session other = a.session;
            s.world.release(other);
            other.send(Cmd.SessionClosed, new Avatars.AvatarSessionClosed().setId(a.id()));
        });
        h.put(Cmd.BuyAvatarSlot, (s, p) -> {
            if (!s.logged()) return;
            int price = Math.min(s.player.availNumAvatars, 5) * 25;
            if (s.player.crystals < price || s.player.availNumAvatars >= 50) {
                s.error(ErrorMessage.TransactionFail, "Not enough crystals");
                return;
            }
            s.player.crystals -= price;
            s.player.availNumAvatars++;
            s.send(Cmd.AvatarSlotPurchased, playerDto(s.player));
        });
        h.put(Cmd.RemoveAvatar, (s, p) -> {
            World.Av a = own(s, p.readPayload(Avatars.RemoveAvatar.class).getId());
            if (a == null) return;
            if (a.session != null) s.world.release(a.session);
            s.world.avatars.remove(a.id());
            s.send(Cmd.AvatarList, avatarList(s));
        });
        h.put(Cmd.ChangeEmail, (s, p) -> {
            if (!s.logged()) return;
            String email = p.readPayload(Player.ChangeEmail.class).getEmail();
            email = email == null ? "" : email.trim();
            for (World.PlayerState o : s.world.players.values())
                if (o != s.player && !email.isEmpty() && o.email.equalsIgnoreCase(email)) {
                    s.error(ErrorMessage.PlayerUpdateEmailFail, "Email already used");
                    return;
                }
            s.player.email = email;
            s.send(Cmd.PlayerUpdate, playerDto(s.player));
        });
        h.put(Cmd.DeleteAccount, (s, p) -> {
            if (!s.logged()) return;
            for (World.Av a : mine(s)) {
                if (a.session != null) s.world.release(a.session);
                s.world.avatars.remove(a.id());
            }
            s.world.players.remove(s.player.uid);
            s.player = null;
        });
        h.put(Cmd.CloseSession, (s, p) -> {
            long id = s.avatar != null ? s.avatar.id() : p.readPayload(Avatars.AvatarCloseSession.class).getId();
            s.world.release(s);
            s.send(Cmd.SessionClosed, new Avatars.AvatarSessionClosed().setId(id));
        });
        h.put(Cmd.PlayerUpdateToken, (s, p) -> { });
    }

    static void login(Session s, String uid, String key, String email) {
        if (uid == null || uid.isEmpty()) uid = key;
        if (uid == null || uid.isEmpty()) {
            s.error(ErrorMessage.NotAuthenticated, "Login failed: no user id");
            return;
        }
        World w = s.world;
        World.PlayerState p = w.players.get(uid);
        if (p == null) {
            p = new World.PlayerState();
            p.id = w.newId();
            p.uid = uid;
            w.players.put(uid, p);
            stubs.server.Gifts.welcome(w, p);
        }
        if (email != null && !email.isEmpty() && p.email.isEmpty()
                && w.players.values().stream().noneMatch(o -> o.email.equalsIgnoreCase(email))) p.email = email;
        if (s.player != p) w.release(s);
        s.player = p;
        s.send(Cmd.LoginResp, playerDto(p));
    }

    static Player.PlayerDto playerDto(World.PlayerState p) {
        return new Player.PlayerDto().setId(p.id).setEmail(p.email).setCrystals(p.crystals).setAvailNumAvatars(p.availNumAvatars);
    }

    static List<World.Av> mine(Session s) {
        return s.world.avatars.values().stream().filter(a -> a.dto.getPlayerId() == s.player.id).collect(Collectors.toList());
    }

    /** The player's avatar with this id, or an error 122. */
    static World.Av own(Session s, long id) {
        if (!s.logged()) return null;
        World.Av a = s.world.avatars.get(id);
        if (a != null && a.dto.getPlayerId() == s.player.id) return a;
        s.error(ErrorMessage.AvatarsNotFound, "Avatar not found");
        return null;
    }

    static Avatars.AvatarSlotDto slot(World.Av a) {
        Avatars.AvatarDto d = a.dto;
        return new Avatars.AvatarSlotDto().setId(d.getId()).setName(d.getName()).setFractionId(d.getFractionId())
                .setExperience(d.getExperience()).setLevel(d.getLevel()).setSkinId(d.getSkinId());
    }

    static Avatars.AvatarList avatarList(Session s) {
        return new Avatars.AvatarList().setAvatar(mine(s).stream().map(Accounts::slot).collect(Collectors.toList()));
    }

    static void create(Session s, Avatars.CreateAvatar m) {
        if (!s.logged()) return;
        String name = m.getName() == null ? "" : m.getName();
        String fail = !NameUtils.validateName(name) ? "Name must be 3-9 letters, digits or _"
                : s.world.byName(name) != null ? "Name is already taken"
                : m.getFractionId() != 1 && m.getFractionId() != 2 ? "Unknown faction"
                : mine(s).size() >= s.player.availNumAvatars ? "No free avatar slot" : null;
        if (fail != null) {
            s.error(ErrorMessage.AvatarCreateFail, fail);
            return;
        }
        long home = s.world.content.getFactionsList().stream().filter(f -> f.getId() == m.getFractionId())
                .findFirst().get().getHomePlanetId();
        World.Av a = s.world.newAvatar(s.player.id, name, m.getFractionId(), 1, s.world.zones(home).get(0).getId());
        s.send(Cmd.AvatarDto, slot(a));
        s.send(Cmd.AvatarList, avatarList(s));
    }

    static void select(Session s, long id) {
        World.Av a = own(s, id);
        if (a == null) return;
        if (a.session != null && a.session != s) {
            s.error(ErrorMessage.AvatarDoubleAuthorization, "The avatar is already in a session");
            return;
        }
        s.world.release(s);
        a.session = s;
        s.avatar = a;
        a.dto.setLastLogin(System.currentTimeMillis());
        s.send(Cmd.AvatarSelected, a.dto);
        sendState(s, a);
        s.world.enterZone(a);
    }

    /** What the map screen reads at show, sent between AvatarSelected and ZoneData. */
    static void sendState(Session s, World.Av a) {
        long f = a.dto.getFractionId();
        s.send(Cmd.UpdateUnits, new Unit.UnitList().setUnits(a.units));
        s.send(Cmd.UnitTechUpdate, new Unit.UnitTechList().setUnitTech(a.techs));
        s.send(Cmd.UnitUpgradeList, new Unit.UnitUpgradeList().setUpgrades(a.upgrades));
        s.send(Cmd.ArtefactUpdate, new Artefact.ArtefactList().setArtefacts(a.artefacts));
        s.send(Cmd.WorldStatus, new Fraction.WorldStatus().setFractions(List.of(
                new Fraction.FractionStatusDto().setFractionId(1), new Fraction.FractionStatusDto().setFractionId(2))));
        s.send(Cmd.OccupationStatus, new Fraction.OccupationStatusDto().setFractionId(f));
        s.send(Cmd.PlanetStatus, new Fraction.PlanetStatus().setPlanets(s.world.content.getFactionsList().stream()
                .map(x -> new Fraction.HomePlanetStatusDto().setPlanetId(x.getHomePlanetId())).collect(Collectors.toList())));
        s.send(Cmd.BuildingInfoUpdate, new Building.BuildingInfoList());
        s.send(Cmd.TimeWarpList, new TimeWarp.TimeWarpList().setTimeWarp(a.timeWarps));
        s.send(Cmd.ItemList, new Items.ItemList().setItems(a.items));
        s.send(Cmd.MessageList, new Message.MessageList().setMessages(a.messages));
        s.send(Cmd.QuestUpdate, new Quest.QuestList().setQuests(a.quests));
        s.send(Cmd.AvatarTaskList, new Guild.AvatarTaskList().setTasks(a.tasks));
        s.send(Cmd.AvatarTutorialData, new Tutorial.AvatarTutorials().setTutorials(a.tutorials));
        s.send(Cmd.GiftList, new Gifts.GiftList().setGifts(s.player.gifts));
        s.send(Cmd.AvatarSkinList, new Avatars.SkinList().setIds(a.skins));
    }
}
