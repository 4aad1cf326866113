/*
 * Takes one faction-1 avatar over the map screen's jobs in name order: the opened zone, a walk
 * along a computed path, crossing to the left neighbour, a message and its reply, the chat and
 * world events, the portal, refused requests, and closing the session. map builds a Tpmap the way
 * the screen loads it, queueing the zone and its two neighbours in Assets, and finder wraps it in
 * a TiledPathFinder whose find gives the nodes to walk. Listeners store the last event message and
 * the planet seen at each ZoneData. The final two tests check pathfinding and zone wrap on static
 * data alone.
 */
package com.garririx.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.ai.pfa.DefaultGraphPath;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.MessageData;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.data.AdobeAtlas;
import com.garririx.game.maps.data.TpmapData;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.game.maps.pathfinding.TiledPathFinder;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;
import com.garririx.net.Cmd;
import com.garririx.net.DataConverter;
import com.garririx.net.ErrorMessage;
import com.garririx.net.ServerTest;
import com.garririx.storage.Storage;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.Locale;
import java.util.TreeMap;

import packet.Event;
import packet.Static;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One avatar's way over the map screen's jobs, in order, then the rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MapTest extends ServerTest {
    static final Storage storage = Storage.getInstance();
    static AvatarData me;
    static volatile Event.EventMessageDto event;
    /**
     * The selected avatar's planet as it stood when the last ZoneData message arrived; g uses it
     * to show that the planet changes first.
     */
    static volatile long planetAtZoneData;

    @BeforeClass
    public static void enter() {
        // English texts, so that the event line checked in f matches.
        model.lang = I18NBundle.createBundle(Gdx.files.internal("i18n/bundle"), Locale.ENGLISH);
        model.addListener((c, d, m) -> event = Event.EventMessageDto.parseFrom(m.getData()), Cmd.EventMessage.getCode());
        model.addListener((c, d, m) -> planetAtZoneData = model.player.selectedAvatar.planetId, Cmd.ZoneData.getCode());
        me = play("Walker", 1);
    }

    /** A zone as the map screen loads it (its walkable grid and neighbours; the tiles are not drawn here). */
    static Tpmap map(long zoneId) {
        Assets assets = Assets.getInstance();
        // Tile atlases load as empty AdobeAtlas objects with no dependencies, so the map's tile
        // paths resolve without reading image data.
        assets.setLoader(AdobeAtlas.class, new SynchronousAssetLoader<AdobeAtlas, AssetLoaderParameters<AdobeAtlas>>(assets.getFileHandleResolver()) {
            @Override
            public AdobeAtlas load(AssetManager m, String f, FileHandle h, AssetLoaderParameters<AdobeAtlas> p) {
                AdobeAtlas atlas = new AdobeAtlas();
                atlas.frames = new TreeMap<>();
                return atlas;
            }

            @Override
            public Array<AssetDescriptor> getDependencies(String f, FileHandle h, AssetLoaderParameters<AdobeAtlas> p) {
                return null;
            }
        });
        for (String p : new String[]{Constants.GRASS_IMAGE_PATH, Constants.AQUA_IMAGE_PATH, Constants.STONES_IMAGE_PATH, Constants.TREE_IMAGE_PATH})
            assets.load(p, AdobeAtlas.class);
        Static.StaticZone z = storage.zone.get(zoneId);
        // Left and right neighbours on the same planet are queued too, since Tpmap.load takes all
        // three.
        Static.StaticZone left = storage.zone.getLeftZone(z.getPlanetId(), zoneId), right = storage.zone.getRightZone(z.getPlanetId(), zoneId);
        for (Static.StaticZone s : new Static.StaticZone[]{z, left, right}) assets.load(storage.zone.getPath(s), TpmapData.class);
        // Blocks until every queued asset is loaded.
        assets.finishLoading();
        Tpmap map = new Tpmap();
        map.load(z, left, right);
        return map;
    }

    static TiledPathFinder finder(Tpmap map) {
        TiledPathFinder finder = new TiledPathFinder(map);
        finder.updateMoveMap();
        return finder;
    }

    static void reselect() {
        // Selecting again refreshes the avatar from the server, which is how b and c check the
        // position the server kept.
        model.zone.zoneId = 0;
        commander.SelectAvatar(me.id);
        await(() -> model.zone.zoneId != 0);
    }

    @Test
    public void a_theMapOpensWithTheZoneItsBuildingsAndOtherAvatars() {
        assertEquals(me.zoneId, model.zone.zoneId);
        assertEquals(4, model.zone.buildings.size);
        assertTrue(model.zone.avatars.notEmpty());
    }

    @Test
    public void b_walkingSendsEachStepOfThePathAndTheServerKeepsThePlace() {
        TiledPathFinder finder = finder(map(me.zoneId));
        GridPoint2 from = Tpmap.getPosition(me.position);
        // The path runs from the current cell to column 14, row 7 of the same zone.
        TiledNode start = finder.getGraph().getNode(from.x, from.y), end = finder.getGraph().getNode(14, 7);
        // Each node except the start is sent as its own move, one cell per command.
        for (TiledNode node : finder.find(start, end))
            if (node != start) commander.AvatarActionMove(node.position);
        reselect();
        assertEquals(end.position, me.position);
    }

    @Test
    public void c_atTheZoneEdgeTheAvatarEntersTheNeighbourAtItsOppositeEdge() {
        // Positions count row by row, 20 cells to a row: position 147 gives row 7, first cell 140
        // and last cell 159.
        int row = me.position / 20;
        TiledNode edge = map(me.zoneId).getNode(0, Tpmap.getPosition(row * 20).y);
        // Stepping onto column 0 puts the avatar on the edge node that names the left neighbour.
        commander.AvatarActionMove(row * 20);
        model.zone.zoneId = 0;
        commander.MoveToZone(edge.leftZoneId);
        await(() -> model.zone.zoneId != 0);
        assertEquals(edge.leftZoneId, me.zoneId);
        reselect();
        // In the neighbour the avatar stands on the same row's last cell, row * 20 + 19.
        assertEquals(row * 20 + 19, me.position);
    }

    @Test
    public void d_writingToAnAvatarOnTheMapBringsItsReplyAndTheUnreadMark() {
        AvatarData other = model.zone.avatars.first();
        int messages = me.messages.size;
        // The unread counter is zeroed so that the await sees only the reply's mark.
        me.newMessageNum = 0;
        commander.SendMessage(other.name, MessageData.AVATAR_MASSAGE, "Hello");
        await(() -> me.newMessageNum == 1);
        assertEquals(messages + 1, me.messages.size);
        // The newest message, the reply, comes from the avatar written to.
        assertEquals(other.name, me.messages.peek().sender);
    }

    @Test
    public void e_theChatIsJoinedWrittenToAndLeft() {
        commander.ChatActionJoin(storage.chat.getGeneral().getId());
        await(me::hasChat);
        commander.ChatAvatarMessage("Hi all, Чмо");
        await(() -> me.chat.getText().contains("Hi all"));
        // The second word of the message is absent from the chat text while the rest shows.
        assertFalse(me.chat.getText().contains("Чмо"));
        commander.ChatActionLeave();
        await(() -> !me.hasChat());
    }

    @Test
    public void f_theWorldsEventsShowInTheChat() throws InterruptedException {
        commander.ChatActionJoin(storage.chat.getGeneral().getId());
        await(me::hasChat);
        // Cleared after joining so that only an event pushed from now on counts; the loop checks
        // every 50 ms and fails after 20 seconds.
        event = null;
        for (long end = System.currentTimeMillis() + 20000; event == null; Thread.sleep(50))
            assertTrue("no event", System.currentTimeMillis() < end);
        // The event is added by hand and must render through the English bundle.
        me.chat.addEvent(DataConverter.fromEventMessageDto(event));
        assertTrue(me.chat.getText().contains("has found a treasure map at"));
    }

    @Test
    public void g_thePortalTakesTheAvatarToAnotherPlanetBeforeItsZoneArrives() {
        planetAtZoneData = 0;
        commander.MoveToPlanet(3);
        await(() -> planetAtZoneData != 0);
        // 3 recorded at ZoneData time shows that planetId had already changed when the zone
        // arrived.
        assertEquals(3, planetAtZoneData);
        assertEquals(3, storage.zone.get(model.zone.zoneId).getPlanetId());
    }

    @Test
    public void h_refusals() {
        commander.MoveToZone(1);
        awaitError(5);
        commander.MoveToPlanet(999);
        awaitError(5);
        commander.ChatActionJoin(storage.chat.getChatTypeByCode("weyland").getId());
        awaitError(5);
        commander.ChatActionJoin(storage.chat.getClan().getId());
        awaitError(5);
        commander.SendMessage("Nobody", MessageData.AVATAR_MASSAGE, "Hello");
        awaitError(ErrorMessage.AvatarsNotFound);
    }

    @Test
    public void i_escapeClosesTheSessionBackToTheMenu() {
        commander.AvatarCloseSession(me.id);
        await(() -> model.player.selectedAvatar == null);
    }

    @Test
    public void pathsGoAroundBlockedCellsAndNeverIntoThem() {
        // Static data only: this test and the next need no session, and in name order they run
        // after i has closed it.
        TiledPathFinder finder = finder(map(1));
        TiledNode from = finder.getGraph().getNode(11, 7), to = finder.getGraph().getNode(13, 7);
        DefaultGraphPath<TiledNode> path = finder.find(from, to);
        // 11 nodes counting both ends, so the detour around (12, 7) takes 10 steps.
        assertEquals(11, path.getCount());
        for (int i = 1; i < path.getCount(); i++) {
            assertTrue(path.get(i).walkable);
            // Every step moves one cell horizontally or vertically, never diagonally.
            assertEquals(1, Math.abs(path.get(i).x - path.get(i - 1).x) + Math.abs(path.get(i).y - path.get(i - 1).y));
        }
        // A path into (12, 7) itself is empty.
        assertEquals(0, finder.find(from, finder.getGraph().getNode(12, 7)).getCount());
    }

    @Test
    public void zoneNeighboursWrapAroundThePlanet() {
        // On planet 3, zones 5 and 8 are each other's neighbours across the wrap.
        assertEquals(8, storage.zone.getLeftZone(3, 5).getId());
        assertEquals(5, storage.zone.getRightZone(3, 8).getId());
        Tpmap map = map(5);
        assertTrue(map.canChangeZone());
        assertEquals(8, map.getNode(0, 7).leftZoneId);
        assertEquals(6, map.getNode(Tpmap.TOTAL_COLUMNS - 1, 7).rightZoneId);
    }
}
