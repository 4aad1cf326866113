/*
 * Adds tile placement to the base avatar. The linear cell index is converted to a grid point and
 * the actor is placed at 64 pixels per tile. It also holds the movement state that subclasses
 * advance in act: speed, the pixels left in the current step, and the direction.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.math.GridPoint2;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.maps.Tpmap;

public abstract class MapAvatar extends BaseAvatar {
    /**
     * Pixels moved per frame. It divides 64 evenly, so offset reaches exactly 0 and the equality
     * checks in act fire.
     */
    protected final int SPEED = 2;
    protected Tpmap map;
    public GridPoint2 position;
    /**
     * Pixels still to slide in the current one-tile step; 0 means the avatar is standing on a
     * cell.
     */
    protected int offset = 0;
    protected Direction direction = Direction.IDLE;
    
    protected enum Direction {
        LEFT, RIGHT, UP, DOWN, IDLE
    }
    
    public MapAvatar(AvatarData avatar, Tpmap map, Skin skin) {
        super(avatar, skin);
        this.map = map;
        setPriority(10);
        updatePosition(avatar.position);
    }
    
    public void updatePosition(int position) {
        this.position = Tpmap.getPosition(position);
        setPosition(this.position.x * 64, this.position.y * 64);
    }
    
    public void updatePosition() {
        updatePosition(avatar.position);
    }
}
