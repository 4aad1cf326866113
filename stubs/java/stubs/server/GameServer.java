// Stand-in for the Teleports game server: the websocket endpoint, packet framing and the handler registry.
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.ServerConfig;
import com.garririx.net.json.PacketJson;
import com.garririx.net.packet.GamePacket;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class GameServer extends WebSocketServer {

    public interface Handler {
        void handle(Session s, GamePacket p);
    }

    public static final Map<Cmd, Handler> HANDLERS = new EnumMap<>(Cmd.class);

    static {
        Accounts.register(HANDLERS);
        Zones.register(HANDLERS);
        Chats.register(HANDLERS);
        Battles.register(HANDLERS);
        Clans.register(HANDLERS);
        Gifts.register(HANDLERS);
        Quests.register(HANDLERS);
        Admin.register(HANDLERS);
        Buildings.register(HANDLERS);
        Army.register(HANDLERS);
        Shop.register(HANDLERS);
        Profile.register(HANDLERS);
    }

    public final World world = new World();

    public GameServer(String host, int port) {
        super(new InetSocketAddress(host, port));
        setReuseAddr(true);
    }

    public static void main(String[] args) {
        String host = args.length > 0 ? args[0] : System.getProperty("server.host", "127.0.0.1");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("server.port", ServerConfig.port);
        new GameServer(host, port).start();
    }

    @Override
    public void onStart() {
        Bots.start(world);
        synchronized (world) {
            Clans.start(world);
        }
        System.out.println("Game server stand-in on " + getAddress() + "/" + ServerConfig.websocketPath);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().split("\\?")[0].equals("/" + ServerConfig.websocketPath)) {
            conn.close(1008, "unknown path");
            return;
        }
        Session s = new Session(conn, world);
        conn.setAttachment(s);
        synchronized (world) {
            world.sessions.add(s);
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        Session s = conn.getAttachment();
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        if (s != null) s.framing.append(bytes, frame -> dispatch(s, PacketJson.fromBytes(frame)));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session s = conn.getAttachment();
        if (s != null) dispatch(s, PacketJson.fromBytes(message.getBytes(StandardCharsets.UTF_8)));
    }

    private void dispatch(Session s, GamePacket p) {
        Cmd cmd = Cmd.Enums.byInt(p.getCmd());
        Handler h = HANDLERS.get(cmd);
        synchronized (world) {
            if (h == null) System.out.println("session " + s.id + ": no handler for " + cmd + " (" + p.getCmd() + ")");
            else h.handle(s, p);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Session s = conn.getAttachment();
        if (s == null) return;
        synchronized (world) {
            world.release(s);
            world.sessions.remove(s);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
