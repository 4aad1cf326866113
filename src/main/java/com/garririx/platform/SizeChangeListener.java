package com.garririx.platform;

/** Listener for {@link View#onSizeChange(float, float)} */
public interface SizeChangeListener {

    /**
     * Receives the width and height passed to View.onSizeChange.
     */
    void onSizeChange(float newWidth, float newHeight);
}
