/*
 * Moves the player's own avatar across the tile map. addPath either starts a one-tile step at once
 * or queues the node. next turns a node into a step, or into a zone switch. act slides the actor
 * 64 pixels at SPEED per frame and takes the next queued node when the step ends. Cell indices are
 * linear, so a difference of 20 is one row and a difference of 1 is one column. Each normal step
 * is reported through Commander. A zone-edge node locks movement and requests the zone change, and
 * the lock stays until updatePosition clears it. When the queue drains and a building was set,
 * that building is unselected and its action runs.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Queue;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.buildings.Building;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.net.Commander;

public class Avatar extends MapAvatar {
    /**
     * While true, addPath drops every new node. next sets it on a zone change, and updatePosition
     * clears it.
     */
    private boolean lockMove;
    private Queue<TiledNode> path = new Queue<TiledNode>();
    private Commander commander = Commander.getInstance();
    private Building building;
    /**
     * Cell held before the latest step. updatePosition restores it when a step is still sliding,
     * because next writes the target cell into avatar.position before the animation ends.
     */
    private int lastPosition;

    public Avatar(AvatarData avatar, Tpmap map, Skin skin) {
        super(avatar, map, skin);
        lastPosition = avatar.position;
        
        // Index 0 puts the highlight behind every child added earlier, including the shadow that
        // the superclass constructor inserted at index 0.
        Image highlight = new Image(this.elements.findRegion("avatar_highlight"));
        highlight.setPosition(5, 8);
        addActorAt(0, highlight);
    }
    
    /**
     * A node is rejected if it is the current cell, if the queue holds one or two nodes and its
     * head leads to a zone, or while movement is locked. When nothing is queued and no step is
     * sliding (offset 0), the step starts immediately; otherwise the node waits its turn.
     */
    public void addPath(TiledNode node) {
        if (avatar.position == node.position 
            || ((path.size == 2 || path.size == 1) && path.first().hasZone()) 
            || lockMove) {
            return;
        }
        
        if (path.size == 0 && offset == 0) {
            next(node);
        } else {
            path.addLast(node);
        }
    }
    
    /**
     * Zone edges are checked before adjacency. A left exit places the actor at pixel 64*21 = 1344
     * and slides it 64 pixels to 1280, which is column 20 and matches gridX 20. A right exit
     * starts at 0 and slides to 64, which is column 1. In both cases the queue is cleared, so only
     * the entry slide plays.
     */
    protected void next(TiledNode node) {
        if (node.leftZoneId > 0) {
            lockMove();
            this.commander.MoveToZone(node.leftZoneId);
            setX(64 * 21);
            position.x += 19;
            this.skin.walkLeft();
            this.direction = Direction.LEFT;
            offset = 64;
            
            int gridX = 20;
            int gridY = node.y + 1;
            node = this.map.getNode(gridX, gridY);
            lastPosition = avatar.position;
            avatar.position = node.position;
            stopMove();
            return;
        } else if (node.rightZoneId > 0) {
            lockMove();
            this.commander.MoveToZone(node.rightZoneId);
            setX(0);
            position.x -= 19;
            this.skin.walkRight();
            this.direction = Direction.RIGHT;
            offset = 64;
            
            int gridX = 1;

            int gridY = node.y + 1;
            
            node = this.map.getNode(gridX, gridY);
            lastPosition = avatar.position;
            avatar.position = node.position;
            stopMove();
            return;
        }
        // When the node is already the current cell, it is skipped and the next queued node is
        // tried recursively. With an empty queue nothing happens.
        if (avatar.position == node.position) {
            if (path.size > 0) {
                node = path.removeFirst();
                next(node);
            }
            return;
        } 
        
        // Example: from cell 45 toward cell 25, 45 - 25 = 20, so the avatar walks UP and grid y
        // increases. Toward 46, the result is -1, so it walks RIGHT. Any other difference snaps
        // the avatar to the node without animation and without a server message.
        switch (avatar.position - node.position) {
            case 20: {
                this.skin.walkUp();
                this.direction = Direction.UP;
                position.y++;
                break;
            }
            case -20: {
                this.skin.walkDown();
                this.direction = Direction.DOWN;
                position.y--;
                break;
            }
            case 1: {
                this.skin.walkLeft();
                this.direction = Direction.LEFT;
                position.x--;
                break;
            }
            case -1: {
                this.skin.walkRight();
                this.direction = Direction.RIGHT;
                position.x++;
                break;
            }
            default: {
                this.direction = Direction.IDLE;
                this.skin.idle();
                avatar.position = node.position;
                updatePosition(node.position);
                return;
            }
        }
        
        // 64 pixels is one tile, and act consumes it in 32 frames at SPEED 2. The old cell is
        // saved before avatar.position jumps to the target.
        offset = 64;
        lastPosition = avatar.position;
        avatar.position = node.position;
        // The grid position has already advanced one cell, so the index sent is the one looked up
        // for the new grid point.
        sendPosition(node);
    }
    
    @Override
    public void updatePosition() {
        stopMove();
        unlockMove();
        if (offset > 0) {
            avatar.position = this.lastPosition;
        }
        offset = 0;
        super.updatePosition();
        this.map.sortObjects();
    }
    
    private void sendPosition(TiledNode lastCellInfo) {
        TiledNode node = this.map.getNode(position.x, position.y);
        this.commander.AvatarActionMove(node.position);
    }
    
    /**
     * Clearing building here also cancels the building action that would have run at the end of
     * the walk.
     */
    public void stopMove() {
        path.clear();
        building = null;
    }
    
    public void lockMove() {
        lockMove = true;
    }
    
    public void unlockMove() {
        lockMove = false;
    }

    @Override
    public void act(float delta) {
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
                    this.skin.idle();
                    if (building != null) {
                        building.unselect();
                        building.action();
                    }
                } else {
                    TiledNode node = path.removeFirst();
                    next(node);
                }
            }
        }
        
    }

    public Queue<TiledNode> getPath() {
        return path;
    }

	/**
	 * Replaces the queue object itself; the old queue is no longer read.
	 */
	public void setPath(Queue<TiledNode> path) {
		this.path = path;
	}

	public Building getBuilding() {
		return building;
	}

	public void setBuilding(Building building) {
		this.building = building;
	}
}
