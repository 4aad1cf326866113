/*
 * Converts game packets and their payloads between UTF-8 JSON bytes and libGDX JsonValue trees.
 * toBytes writes the header fields by hand and appends the data tree. fromBytes parses the bytes
 * back into a GamePacket and keeps data as a tree, so readPayload can bind it to a class later.
 * Every method shares one Json and one JsonReader, and each public method is synchronized on the
 * class, so only one thread uses those shared instances at a time.
 */
package com.garririx.net.json;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.garririx.net.packet.GamePacket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * JSON codec based on libGDX Json.
 */
public final class PacketJson {

    private static final Json JSON = createJson();
    private static final JsonReader READER = new JsonReader();

    private PacketJson() {
    }

    /**
     * Writes plain JSON with no class-name field and writes every field instead of skipping those
     * equal to a default instance. When reading, it ignores input fields that the target class
     * lacks instead of failing.
     */
    private static Json createJson() {
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        json.setTypeName(null);
        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        return json;
    }

    /**
     * The field order is fixed: time, idsess and msgnum, then cmd only when it is set, then data
     * only when it is present and not JSON null. For example, time 5, idsess 7, msgnum 1 with no
     * cmd and no data gives {"time":5,"idsess":7,"msgnum":1}.
     */
    public static synchronized byte[] toBytes(GamePacket packet) {
        StringBuilder sb = new StringBuilder(128);
        sb.append('{');
        sb.append("\"time\":").append(packet.time);
        sb.append(",\"idsess\":").append(packet.idsess);
        sb.append(",\"msgnum\":").append(packet.msgnum);
        if (packet.cmd != null) {
            sb.append(",\"cmd\":").append(packet.cmd);
        }
        if (packet.data != null && !packet.data.isNull()) {
            sb.append(",\"data\":").append(packet.data.toJson(JsonWriter.OutputType.json));
        }
        sb.append('}');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A missing time, idsess or msgnum reads as 0. cmd stays null when it is absent or JSON null,
     * so hasCmd reports false. data is kept as the parsed subtree, not copied into a class.
     */
    public static synchronized GamePacket fromBytes(byte[] bytes) {
        JsonValue root = READER.parse(new String(bytes, StandardCharsets.UTF_8));
        GamePacket p = new GamePacket();
        // If the parser yields no root, the caller gets a packet with every field at its default.
        if (root == null) {
            return p;
        }
        p.time = root.getLong("time", 0L);
        p.idsess = root.getLong("idsess", 0L);
        p.msgnum = root.getLong("msgnum", 0L);
        JsonValue cmd = root.get("cmd");
        if (cmd != null && !cmd.isNull()) {
            p.cmd = cmd.asInt();
        }
        JsonValue data = root.get("data");
        p.data = data == null || data.isNull() ? null : data;
        return p;
    }

    /**
     * Absent or JSON-null data is bound from an empty object, so the caller gets a fresh instance
     * with the type's default field values instead of null.
     */
    public static synchronized <T> T readPayload(JsonValue data, Class<T> type) throws IOException {
        if (data == null || data.isNull()) {
            return JSON.readValue(type, READER.parse("{}"));
        }
        return JSON.readValue(type, data);
    }

    public static synchronized <T> T readValue(byte[] data, Class<T> type) throws IOException {
        if (data == null || data.length == 0) {
            return JSON.readValue(type, READER.parse("{}"));
        }
        return JSON.readValue(type, READER.parse(new String(data, StandardCharsets.UTF_8)));
    }

    /**
     * A JsonValue is returned as the same reference. A byte[] is parsed as UTF-8 JSON text. Any
     * other object is serialized with the shared Json and then reparsed into a tree.
     */
    public static synchronized JsonValue toTree(Object payload) {
        if (payload == null) {
            return null;
        }
        if (payload instanceof JsonValue) {
            return (JsonValue) payload;
        }
        if (payload instanceof byte[]) {
            return READER.parse(new String((byte[]) payload, StandardCharsets.UTF_8));
        }
        return READER.parse(JSON.toJson(payload));
    }

    /**
     * Absent or JSON-null data yields an empty array, never null.
     */
    public static synchronized byte[] payloadBytes(JsonValue data) {
        if (data == null || data.isNull()) {
            return new byte[0];
        }
        return data.toJson(JsonWriter.OutputType.json).getBytes(StandardCharsets.UTF_8);
    }
}
