/*
 * Mutable network packet holding a time, a session id, a message number, an optional command and
 * an optional JSON payload tree; PacketJson converts it to and from bytes. The Builder fills one
 * instance, and build returns that same instance, so further setter calls on the builder change a
 * packet that was already built. The payload accessors go through PacketJson, which either
 * re-serializes the tree to bytes or binds it to a class.
 */
package com.garririx.net.packet;

import com.badlogic.gdx.utils.JsonValue;
import com.garririx.net.json.PacketJson;

import java.io.IOException;

public class GamePacket {

    public long time;
    public long idsess;
    public long msgnum;
    public Integer cmd;
    public JsonValue data;

    public long getTime() {
        return time;
    }

    public long getIdsess() {
        return idsess;
    }

    public long getMsgnum() {
        return msgnum;
    }

    /**
     * Returns 0 when cmd is unset; use hasCmd to tell that case apart from a real command 0.
     */
    public int getCmd() {
        return cmd != null ? cmd : 0;
    }

    public boolean hasCmd() {
        return cmd != null;
    }

    public byte[] getData() {
        return PacketJson.payloadBytes(data);
    }

    /**
     * An IOException from binding is rethrown unchecked, wrapped in a RuntimeException.
     */
    public <T> T readPayload(Class<T> type) {
        try {
            return PacketJson.readPayload(data, type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final GamePacket p = new GamePacket();

        public Builder setTime(long v) {
            p.time = v;
            return this;
        }

        public Builder setIdsess(long v) {
            p.idsess = v;
            return this;
        }

        public Builder setMsgnum(long v) {
            p.msgnum = v;
            return this;
        }

        public Builder setCmd(int v) {
            p.cmd = v;
            return this;
        }

        /**
         * The accepted payload forms are those of PacketJson.toTree; a null payload clears data.
         */
        public Builder setData(Object payload) {
            p.data = PacketJson.toTree(payload);
            return this;
        }

        public GamePacket build() {
            return p;
        }
    }
}
