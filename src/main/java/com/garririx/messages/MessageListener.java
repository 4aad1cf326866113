/*
 * Receives a dispatched message: command code, attached object and game packet.
 */
package com.garririx.messages;

import com.garririx.net.packet.GamePacket;

public interface MessageListener {
    void handleMessage(int command, Object object, GamePacket packet);
}
