package com.garririx.platform;

/**
 * Holds current window or screen size with the help of {@link SizeChangeListener}
 */
public interface View {
    /** Call this method on size changes */
    void onSizeChange(float newWidth, float newHeight);

    /** Add listener to the View */
    void addListener(SizeChangeListener listener);

    /** Remove listener from the View */
    void removeListener(SizeChangeListener listener);

    /**
     * The size last reported through onSizeChange.
     */
    float getWidth();
    float getHeight();
}
