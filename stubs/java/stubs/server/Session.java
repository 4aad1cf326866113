// Stand-in for the Teleports game server: one client connection, its player and selected avatar.
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.net.json.PacketJson;
import com.garririx.net.packet.GamePacket;
import com.garririx.net.transport.PacketFraming;

import org.java_websocket.WebSocket;

import java.util.concurrent.atomic.AtomicLong;

import packet.Base;

public class Session {

    private static final AtomicLong IDS = new AtomicLong();

    public final long id = IDS.incrementAndGet();
    public final WebSocket conn;
    public final World world;
    public final PacketFraming framing = new PacketFraming();
    public World.PlayerState player;
    public World.Av avatar;
    public long chatTypeId;
    private long msgnum;

    public Session(WebSocket conn, World world) {
        this.conn = conn;
        this.world = world;
    }

    public void send(Cmd cmd, Object data) {
        if (!conn.isOpen()) return;
        GamePacket p = GamePacket.newBuilder().setTime(System.currentTimeMillis()).setIdsess(id)
                .setMsgnum(++msgnum).setCmd(cmd.getCode()).setData(data).build();
        conn.send(PacketFraming.encode(PacketJson.toBytes(p)));
        Quests.sent(this, cmd, data);
    }

    public void error(int code, String description) {
        send(Cmd.Error, new Base.ErrorMsg().setCode(code).setDescription(description));
    }

    /** The player, or an error 101 when not logged in. */
    public boolean logged() {
        if (player == null) error(ErrorMessage.NotAuthenticated, "Not authenticated");
        return player != null;
    }

    /** The selected avatar, or an error 5 when none. */
    public boolean inGame() {
        if (avatar == null) error(ErrorMessage.SessionNotFound, "No avatar session");
        return avatar != null;
    }
}
