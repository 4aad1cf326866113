/*
 * Scene2d group that carries an integer priority for the Entity interface; the priority starts at
 * 0 and changes only through setPriority.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.scenes.scene2d.Group;

public class TpmapEntity extends Group implements Entity {
    private int priority;

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
