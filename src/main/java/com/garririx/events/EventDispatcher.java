/*
 * Routes events by integer type to the listeners registered for that type; each type keeps its own
 * listener list, created on first registration.
 */
package com.garririx.events;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.SnapshotArray;

public class EventDispatcher<T> {
    private IntMap<SnapshotArray<EventListener<T>>> hub = new IntMap<>();

    public void addListener(int type, EventListener<T> l) {
        SnapshotArray<EventListener<T>> listeners = hub.get(type);
        if (listeners == null) {
            listeners = new SnapshotArray<>();
            hub.put(type, listeners);
        }
        listeners.add(l);
    }

    /**
     * Removes the listener from every type's list, matching by identity.
     */
    public void removeListener(EventListener<T> l) {
        for (SnapshotArray<EventListener<T>> listeners : hub.values())
            listeners.removeValue(l, true);
    }

    public void clearListeners(int type) {
        hub.remove(type);
    }

    public void clearListeners() {
        hub.clear();
    }

    public void dispatch(int type, T data) {
        SnapshotArray<EventListener<T>> listeners = hub.get(type);
        if (listeners == null)
            return;

        // Iterates a snapshot, so listeners can add or remove listeners during dispatch without
        // disturbing this loop; the size is read once for that snapshot.
        Object[] items = listeners.begin();
        for (int i = 0, n = listeners.size; i < n; i++)
            ((EventListener<T>) items[i]).onEvent(type, data);
        listeners.end();
    }
}
