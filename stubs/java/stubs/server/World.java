// Stand-in for the Teleports game server: the in-memory world (static data, players, avatars, zones).
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.json.PacketJson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import packet.Artefact;
import packet.Avatars;
import packet.Battle;
import packet.Building;
import packet.Chat;
import packet.Clan;
import packet.Gifts;
import packet.Guild;
import packet.Items;
import packet.Message;
import packet.Punishment;
import packet.Quest;
import packet.Shield;
import packet.Static;
import packet.TimeWarp;
import packet.Treasure;
import packet.Tutorial;
import packet.Unit;
import packet.Zone;

public class World {

    public static class PlayerState {
        public long id;
        public String uid, email = "";
        public int crystals = 100, availNumAvatars = 2;
        public final List<Gifts.PlayerGiftDto> gifts = new ArrayList<>();
        public final List<Gifts.PlayerGiftDto> activated = new ArrayList<>();
    }

    public static class Av {
        public final Avatars.AvatarDto dto;
        public final List<Unit.UnitDto> units = new ArrayList<>();
        public final List<Unit.UnitTechDto> techs = new ArrayList<>();
        public final List<Unit.UnitUpgradeDto> upgrades = new ArrayList<>();
        public final List<Artefact.ArtefactDto> artefacts = new ArrayList<>();
        public final List<Items.ItemDto> items = new ArrayList<>();
        public final List<Quest.AvatarQuestDto> quests = new ArrayList<>();
        public final List<Guild.AvatarTaskDto> tasks = new ArrayList<>();
        public final List<TimeWarp.TimeWarpDto> timeWarps = new ArrayList<>();
        public final List<Tutorial.AvatarTutorialDto> tutorials = new ArrayList<>();
        public final List<Long> skins = new ArrayList<>();
        public final List<Message.MessageDto> messages = new ArrayList<>();
        public final List<Battle.BattleChronicleDto> chronicles = new ArrayList<>();
        public final List<Building.BuildingInfoDto> infos = new ArrayList<>();
        public Shield.ShieldDto shield;
        public Treasure.TreasureDto treasure;
        public long mineEnd, treasureEnd, bonusDay;
        public int bonusIndex;
        public Session session;

        Av(Avatars.AvatarDto dto) {
            this.dto = dto;
        }

        public long id() {
            return dto.getId();
        }

        public long zone() {
            return dto.getZoneId();
        }

        public boolean bot() {
            return dto.getPlayerId() == 0;
        }
    }

    public final Static.StaticContent content;
    public final Map<String, PlayerState> players = new HashMap<>();
    public final Map<Long, Av> avatars = new LinkedHashMap<>();
    public final List<Session> sessions = new ArrayList<>();
    public final Map<Long, List<Zone.BattleMarkDto>> battles = new HashMap<>();
    public final Map<Long, Battles.Fight> fights = new HashMap<>();
    public final Map<Long, Avatars.AvatarDto> holders = new HashMap<>();
    public final Map<String, List<Chat.ChatMessageDto>> chats = new HashMap<>();
    public final List<Clan.ClanDto> clans = new ArrayList<>();
    public final List<Clan.ClanInvitationDto> invitations = new ArrayList<>();
    public final List<Clan.ClanApplicationDto> applications = new ArrayList<>();
    public final List<Punishment.PunishmentDto> punishments = new ArrayList<>();
    /** Seconds a treasure takes to dig out. */
    public int treasureTime = 60;
    public final Random rnd = new Random();
    private final Map<String, boolean[]> walkable = new HashMap<>();
    private long nextId = 1000;

    public World() {
        try {
            content = PacketJson.readValue(resource("static-content.json", "stubs/resources/static-content.json"), Static.StaticContent.class);
        } catch (IOException e) {
            throw new IllegalStateException("static content", e);
        }
    }

    static byte[] resource(String path, String file) throws IOException {
        try (InputStream in = World.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(Paths.get(file));
    }

    public long newId() {
        return ++nextId;
    }

    public Static.StaticZone zone(long id) {
        return content.getZonesList().stream().filter(z -> z.getId() == id).findFirst().orElse(null);
    }

    public List<Static.StaticZone> zones(long planetId) {
        return content.getZonesList().stream().filter(z -> z.getPlanetId() == planetId)
                .sorted(Comparator.comparingInt(Static.StaticZone::getPosition)).collect(Collectors.toList());
    }

    public Static.StaticPlanet planet(long id) {
        return content.getPlanetsList().stream().filter(p -> p.getId() == id).findFirst().orElse(null);
    }

    public List<Static.StaticBuilding> buildings(long zoneId) {
        return content.getBuildingsList().stream().filter(b -> b.getZoneId() == zoneId).collect(Collectors.toList());
    }

    public long expFor(int level) {
        return content.getLevelsList().stream().filter(l -> l.getLevel() == level).mapToLong(Static.StaticLevel::getExp).findFirst().orElse(0);
    }

    public long stdSkin(long fractionId) {
        return content.getSkinsList().stream().filter(s -> s.getFractionId() == fractionId && s.getTag().startsWith("std"))
                .mapToLong(Static.StaticSkin::getId).findFirst().orElse(0);
    }

    public Av byName(String name) {
        return avatars.values().stream().filter(a -> a.dto.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** Walkable cells (row*20+col) of a map file; every cell when the map is missing. */
    public boolean[] walkable(String mapFileName) {
        return walkable.computeIfAbsent(mapFileName, n -> {
            boolean[] w = new boolean[300];
            Arrays.fill(w, true);
            try {
                String[] rows = new String(resource("maps/" + n + ".tpmap",
                        "src/main/resources/maps/" + n + ".tpmap"), StandardCharsets.UTF_8).trim().split("\\s+");
                for (int r = 0; r < 15; r++)
                    for (int c = 0; c < 20; c++) w[r * 20 + c] = rows[r].charAt(c) == '0';
            } catch (Exception e) {
                System.out.println("map " + n + ": all cells walkable (" + e + ")");
            }
            return w;
        });
    }

    public boolean free(long zoneId, int cell) {
        if (cell < 0 || cell >= 300 || !walkable(zone(zoneId).getMapFileName())[cell]) return false;
        for (Static.StaticBuilding b : buildings(zoneId)) {
            int dr = cell / 20 - b.getPosition() / 20, dc = cell % 20 - b.getPosition() % 20;
            if (dr >= -1 && dr <= 1 && dc >= 0 && dc <= 1) return false;
        }
        return true;
    }

    /** The free cell of a zone nearest to target. */
    public int near(long zoneId, int target) {
        int best = target, bd = Integer.MAX_VALUE;
        for (int c = 0; c < 300; c++) {
            int d = Math.abs(c / 20 - target / 20) + Math.abs(c % 20 - target % 20);
            if (d < bd && free(zoneId, c)) {
                bd = d;
                best = c;
            }
        }
        return best;
    }

    public int randomCell(long zoneId) {
        return near(zoneId, (2 + rnd.nextInt(11)) * 20 + 2 + rnd.nextInt(16));
    }

    public Av newAvatar(long playerId, String name, long fractionId, int level, long zoneId) {
        long now = System.currentTimeMillis();
        Avatars.AvatarDto d = new Avatars.AvatarDto().setId(newId()).setName(name).setFractionId(fractionId).setLevel(level)
                .setPlanetId(zone(zoneId).getPlanetId()).setZoneId(zoneId).setPosition(randomCell(zoneId)).setMaxLevel(level)
                .setExperience(expFor(level)).setEnergy(50).setUpgradePoints(0).setClanTag("").setAvailNumArtefact(2)
                .setGuildId(0L).setGuildRankId(0L).setTreasureId(0L).setLastInvasion(0L).setFlags(0).setPointsReset(false)
                .setTimeWarpTypeId(0L).setClanId(0L).setLastLogin(now).setShield(0L).setPlayerId(playerId).setCreated(now)
                .setNumBattlesInvasion(0).setGateBlockTime(0L).setSkinId(stdSkin(fractionId));
        Av a = new Av(d);
        a.skins.add(d.getSkinId());
        int slot = 0;
        for (Static.StaticUnitType t : content.getUnitTypesList())
            a.units.add(new Unit.UnitDto().setId(newId()).setUnitTypeId(t.getId()).setSlot(++slot).setCreateTime(now)
                    .setStartTime(now).setIsCreated(true).setIsAlive(true).setDamage(t.getDamage()).setArmor(t.getArmor())
                    .setHealth(t.getHealth()).setDefaultHealth(t.getHealth()).setIsNew(false));
        d.setNumUnits(a.units.size());
        avatars.put(d.getId(), a);
        return a;
    }

    /** Avatars shown in a zone: bots and avatars in a session. */
    public List<Av> inZone(long zoneId) {
        return avatars.values().stream().filter(a -> a.zone() == zoneId && (a.bot() || a.session != null) && !fights.containsKey(a.id())).collect(Collectors.toList());
    }

    public void toZone(long zoneId, Av except, Cmd cmd, Object data) {
        for (Av a : inZone(zoneId))
            if (a != except && a.session != null) a.session.send(cmd, data);
    }

    public Zone.ZoneDto zoneDto(long zoneId) {
        List<Building.BuildingDto> list = new ArrayList<>();
        for (Static.StaticBuilding b : buildings(zoneId))
            list.add(new Building.BuildingDto().setId(b.getId()).setAvatar(holders.get(b.getId())));
        return new Zone.ZoneDto().setZoneId(zoneId).setBuildings(list)
                .setAvatars(inZone(zoneId).stream().map(a -> a.dto).collect(Collectors.toList()))
                .setBattles(battles.getOrDefault(zoneId, new ArrayList<>()));
    }

    public void leaveZone(Av a) {
        toZone(a.zone(), a, Cmd.ZoneEventAvatarRemove, new Zone.ZoneEventAvatarRemove().setAvatarId(List.of(a.id())));
    }

    public void enterZone(Av a) {
        a.session.send(Cmd.ZoneData, zoneDto(a.zone()));
        toZone(a.zone(), a, Cmd.ZoneEventAvatar, a.dto);
    }

    /** Ends the avatar session of a connection (close, reset, disconnect). */
    public void release(Session s) {
        if (s.avatar != null) {
            leaveZone(s.avatar);
            s.avatar.session = null;
            s.avatar = null;
        }
        s.chatTypeId = 0;
    }
}
