/*
 * Holds the last window size and passes each resize on to the registered listeners, in the order
 * they were added.
 */
package com.garririx.lwjgl3;

import com.badlogic.gdx.utils.Array;
import com.garririx.platform.SizeChangeListener;
import com.garririx.platform.View;

/** The window's size; told by the launcher on each resize. */
public class DesktopView implements View {

    private final Array<SizeChangeListener> listeners = new Array<>();
    /**
     * Both are 0 until the first onSizeChange call.
     */
    private float width, height;

    @Override
    public void onSizeChange(float newWidth, float newHeight) {
        width = newWidth;
        height = newHeight;
        // Stored before the listeners run, so a listener that reads getWidth sees the new size.
        for (SizeChangeListener listener : listeners) listener.onSizeChange(newWidth, newHeight);
    }

    @Override
    public void addListener(SizeChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SizeChangeListener listener) {
        // Removes by identity, so only that exact listener object is dropped.
        listeners.removeValue(listener, true);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
