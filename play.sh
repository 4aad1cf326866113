#!/usr/bin/env bash
# Builds the game, starts the stand-ins it needs (game server, VK sign-in page) and then the game itself.
set -e
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
KEY=stubs/java/stubs/vk/oauth.vk.com.p12
java -cp "$CP" stubs.server.GameServer & SERVER=$!
java -Djavax.net.ssl.keyStore=$KEY -Djavax.net.ssl.keyStorePassword=teleports -cp "$CP" stubs.vk.VkOAuthServer & VK=$!
trap 'kill $SERVER $VK' EXIT
java -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=$KEY -Djavax.net.ssl.trustStorePassword=teleports \
    -cp "$CP" com.garririx.lwjgl3.Lwjgl3Launcher
