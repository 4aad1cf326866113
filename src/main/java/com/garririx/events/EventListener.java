/*
 * Callback that receives each dispatched event's type and data.
 */
package com.garririx.events;

public interface EventListener<T> {

    void onEvent(int type, T data);
}
