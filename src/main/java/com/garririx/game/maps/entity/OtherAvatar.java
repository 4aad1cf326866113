/*
 * Replays another player's movement from cell indices received one at a time. addPosition starts a
 * step at once or queues the index. next maps the index difference to a direction. act slides the
 * actor 64 pixels at SPEED and then takes the next queued index. Unlike the player's own avatar,
 * it sends no messages, has no zone transitions or movement lock, and leaves the grid point
 * unchanged during normal steps. A non-adjacent index snaps the avatar into place.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.utils.Queue;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.maps.Tpmap;

public class OtherAvatar extends MapAvatar {
    /**
     * Queue of cell indices still to walk, consumed in arrival order.
     */
    protected Queue<Integer> path = new Queue<Integer>();

    public OtherAvatar(AvatarData avatar, Tpmap map, Skin skin) {
        super(avatar, map, skin);
    }
    
    public void addPosition(int position) {
        // Only the current cell is checked, so a repeat of an index already in the queue is still
        // added.
        if (avatar.position == position) {
            return;
        }
        
        if (path.size == 0 && offset == 0) {
            next(position);
        } else {
            path.addLast(position);
        }
    }
    
    protected void next(int position) {
        // Example: from cell 45 to 46, 45 - 46 = -1, so the avatar walks RIGHT; from 45 to 65 the
        // result is -20, so it walks DOWN. Any other difference snaps without animation.
        switch (avatar.position - position) {
            case 20: {
                skin.walkUp();
                this.direction = Direction.UP;
                break;
            }
            case -20: {
                skin.walkDown();
                this.direction = Direction.DOWN;
                break;
            }
            case 1: {
                skin.walkLeft();
                this.direction = Direction.LEFT;
                break;
            }
            case -1: {
                skin.walkRight();
                this.direction = Direction.RIGHT;
                break;
            }
            default: {
                this.direction = Direction.IDLE;
                skin.idle();
                avatar.position = position;
                updatePosition(position);
                return;
            }
        }
        
        // The target cell is stored at the start of the step, so later addPosition calls compare
        // against the destination rather than the cell being left.
        offset = 64;
        avatar.position = position;
    }

    @Override
    public void act(float delta) {
        // Each frame moves SPEED pixels. When offset reaches 0, objects are re-sorted and the next
        // queued index starts, or the avatar goes idle.
        if (offset > 0) {
            offset -= SPEED;
            
            switch (direction) {
                case UP: setY(getY() + SPEED); break;
                case DOWN: setY(getY() - SPEED); break;
                case LEFT:  setX(getX() - SPEED); break;
                case RIGHT: setX(getX() + SPEED); break;
                default : break;
            }
            
            if (offset == 0) {
                this.map.sortObjects();
                
                if (path.size == 0) {
                    this.direction = Direction.IDLE;
                    skin.idle();
                } else {
                    int position = path.removeFirst();
                    next(position);
                }
            }
        }
    }

    public Queue<Integer> getPath() {
        return path;
    }
}
