/*
 * Fixed connection settings: server host, port, websocket path, idle timeout in seconds, and
 * time-zone name.
 */
package com.garririx.net;

public class ServerConfig {

    public static final String host = "game-server.example";

    public static final int port = 443;

    public static final String websocketPath = "play";

    public static final int idleTimeoutSeconds = 300;

    public static final String timeZone = "Europe/Moscow";
}
