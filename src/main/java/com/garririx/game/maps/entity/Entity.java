/*
 * Map objects expose an integer priority that can be read and changed.
 */
package com.garririx.game.maps.entity;

public interface Entity {
    public int getPriority();
    
    public void setPriority(int priority);
}
