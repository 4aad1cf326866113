/*
 * Platform hook that switches fullscreen mode and reports the current state.
 */
package com.garririx.platform;

public interface FullscreenManager {
    void toggle();

    boolean isFullscreen();
}
