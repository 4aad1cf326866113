/*
 * Keeps an unordered listener list for each integer message code and delivers a message to each
 * listener registered for its code. Adding creates a code's list on first use. Removal takes a
 * listener out by identity, and clearing drops whole lists. Delivery happens through
 * dispatchMessage, which subclasses call; codes with no list are ignored.
 */
package com.garririx.messages;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.garririx.net.packet.GamePacket;

import java.util.List;

public class MessageDispatcher {
    /**
     * Maps a message code to its listeners. A list can stay empty after removals, since only
     * clearing deletes it.
     */
    private IntMap<Array<MessageListener>> hub = new IntMap<>();


    public void addListener(MessageListener l, int msg) {
        Array<MessageListener> listeners = hub.get(msg);
        if(listeners == null) {
            // Unordered Array with initial capacity 1: removals may move the last element into the
            // gap, so delivery order is not registration order.
            listeners = new Array<MessageListener>(false, 1);
            hub.put(msg, listeners);
        }

        // There is no duplicate check, so a listener added twice for a code receives each of its
        // messages twice.
        listeners.add(l);
    }

    public void addListeners(MessageListener l, int... msgs) {
        for (int msg : msgs)
            addListener(l, msg);
    }

    public void removeListener(MessageListener l, int msg) {
        Array<MessageListener> listeners = hub.get(msg);
        // With identity comparison, only the first occurrence is removed.
        if(listeners != null)
            listeners.removeValue(l, true);
    }

    public void removeListeners(MessageListener l, int... msgs) {
        for (int msg : msgs)
            removeListener(l, msg);
    }

    public void addListeners(MessageListener l, List<Integer> msgs) {
        for (int msg: msgs)
            addListener(l, msg);
    }

    public void removeListener(MessageListener l, List<Integer> msgs) {
        for (int msg: msgs)
            removeListener(l, msg);
    }

    /**
     * Scans every code's list and removes at most one occurrence of the listener from each.
     */
    public void removeListeners(MessageListener l) {
        for (Array<MessageListener> listeners : hub.values())
            if (listeners.contains(l, true))
                listeners.removeValue(l, true);
    }

    public void clearListeners(int msg) {
        hub.remove(msg);
    }

    public void clearListeners(int... msgs) {
        for (int msg : msgs)
            clearListeners(msg);
    }

    public void clearListeners() {
        hub.clear();
    }

    /**
     * Listeners run synchronously on the caller's thread, one after another.
     */
    protected void dispatchMessage(int command, Object object, GamePacket packet) {
        Array<MessageListener> listeners = hub.get(command);
        if( listeners != null ) {
            for(MessageListener l : listeners) {
                l.handleMessage(command, object, packet);
            }
        }
    }
}
