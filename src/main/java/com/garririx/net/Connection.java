/*
 * Keeps one WebSocket session to the game server and reports it to observers. They get a
 * ConnectionEvent on open, each decoded GamePacket, and a ConnectionLostEvent or NotConnectedEvent
 * on close. Outgoing packets carry the last session id seen and a rising message number.
 */
package com.garririx.net;

import com.garririx.net.json.PacketJson;
import com.garririx.net.packet.GamePacket;
import com.garririx.net.transport.PacketFraming;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Observable;

public class Connection extends Observable {

    public static class ConnectionEvent {
    }

    public static class ConnectionLostEvent {
    }

    public static class NotConnectedEvent {
    }

    private static final Connection INSTANCE = new Connection();

    private WebSocketClient client;
    private long idsess;
    private long msgnum;

    public static Connection getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(String host, int port) {
        // Closing first clears client, so the old socket's onClose sees that it is stale and stays
        // silent.
        close();
        final PacketFraming framing = new PacketFraming();
        client = new WebSocketClient(URI.create("ws://" + host + ":" + port + "/" + ServerConfig.websocketPath)) {
            // Tells a dropped session apart from a connection that never opened.
            private boolean opened;

            @Override
            public void onOpen(ServerHandshake handshake) {
                opened = true;
                tell(new ConnectionEvent());
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] chunk = new byte[bytes.remaining()];
                bytes.get(chunk);
                // The framing object, created fresh for each connection, receives every chunk and
                // hands complete frames to this callback.
                framing.append(chunk, frame -> {
                    GamePacket packet = PacketJson.fromBytes(frame);
                    // Each packet overwrites the session id that send later puts into outgoing
                    // packets.
                    idsess = packet.getIdsess();
                    tell(packet);
                });
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Ignores the close of a socket that has already been replaced or closed through
                // close().
                if (client != this) return;
                client = null;
                tell(opened ? new ConnectionLostEvent() : new NotConnectedEvent());
            }

            @Override
            public void onError(Exception ex) {
            }

            private void tell(Object event) {
                setChanged();
                notifyObservers(event);
            }
        };
        client.connect();
    }

    public synchronized void send(Cmd cmd, Object message) {
        if (!isConnected()) return;
        // The pre-increment makes the first number 1; connect does not reset this counter or
        // idsess.
        GamePacket packet = GamePacket.newBuilder()
                .setIdsess(idsess)
                .setMsgnum(++msgnum)
                .setCmd(cmd.getCode())
                .setData(message)
                .build();
        client.send(PacketFraming.encode(PacketJson.toBytes(packet)));
    }

    public boolean isConnected() {
        // Read once, so the null check and isOpen use the same socket even if another thread
        // clears client.
        WebSocketClient c = client;
        return c != null && c.isOpen();
    }

    public synchronized void close() {
        WebSocketClient c = client;
        client = null;
        if (c != null) c.close();
    }
}
