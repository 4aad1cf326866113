/*
 * Turns touchpad deflection into tile-by-tile avatar movement on a Tpmap. move() picks a walkable
 * neighbouring tile and starts a 64-pixel step. changeDirection() swaps the skin animation and
 * reports the step to the server. update() slides the actor 2 pixels per frame until the step
 * ends. The shared offset field gates all of this, since move() ignores input while a step is
 * still running, and a step out of a cell with a zone link sends a zone change and wraps the
 * avatar to the opposite edge.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.Gdx;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.net.Cmd;
import com.garririx.net.Connection;

import packet.Zone;

public class TouchpadAvatar extends MapAvatar {
    private static final String TAG = TouchpadAvatar.class.getSimpleName();

    private Connection connection = Connection.getInstance();

    public TouchpadAvatar( AvatarData avatar, Tpmap map, AvatarSkin skin) {
        super( avatar, map, skin);
        map.sortObjects();
        Gdx.app.log( TAG, "position" + avatar.position);
    }

    /**
     * A deflection of 0.25 or less on both axes counts as released and sets IDLE. Otherwise only
     * the dominant axis is tested, e.g. (0.3, -0.6) checks only the tile below. If that tile isn't
     * walkable nothing changes, and direction and animation stay as they were.
     */
    public void move( float x, float y) {
        // A non-zero offset means the previous slide is unfinished, so input is dropped until
        // update() brings it back to 0.
        if( offset == 0) {
            float absX = x > 0 ? x : -x;
            float absY = y > 0 ? y : -y;

            if( absX > 0.25 || absY > 0.25) {
                if( absX > absY) {
                    if( x < 0 && map.walkable( position.x - 1, position.y)) { // влево
                        // The post-decrement hands getNode the cell being left and only then moves
                        // position, so changeDirection reads the departure cell's zone links while
                        // position already holds the target.
                        TiledNode cellInfo = map.getNode( position.x--, position.y);
                        changeDirection( Direction.LEFT, cellInfo);
                        offset = 64;
                        return;
                    } else
                    if( x > 0 && map.walkable( position.x + 1, position.y)) { // вправо
                        TiledNode cellInfo = map.getNode( position.x++, position.y);
                        changeDirection( Direction.RIGHT, cellInfo);
                        offset = 64;
                        return;
                    }
                } else {
                    // Negative stick y means down on screen but a larger grid y, so DOWN
                    // increments position.y and UP decrements it.
                    if( y < 0 && map.walkable( position.x, position.y + 1)) { // вниз
                        TiledNode cellInfo = map.getNode( position.x, position.y++);
                        changeDirection( Direction.DOWN, cellInfo);
                        offset = 64;
                        return;
                    } else
                    if( y > 0 && map.walkable( position.x, position.y - 1)) { // вверх
                        TiledNode cellInfo = map.getNode( position.x, position.y--);
                        changeDirection( Direction.UP, cellInfo);
                        offset = 64;
                        return;
                    }
                }
            } else {
                changeDirection( Direction.IDLE, null);
            }
        }
    }

    /**
     * The skin animation restarts only when the direction actually changes, so consecutive steps
     * the same way keep it running. IDLE returns before any send; every non-IDLE call sends
     * exactly one packet, either a zone change or a move.
     */
    private void changeDirection( Direction direction, TiledNode lastCellInfo) {
        if( this.direction != direction) {
            switch( direction) {
                case UP:
                    skin.walkUp();
                    break;
                case DOWN:
                    skin.walkDown();
                    break;
                case LEFT:
                    skin.walkLeft();
                    break;
                case RIGHT:
                    skin.walkRight();
                    break;
                case IDLE:
                    skin.idle();
                    this.direction = direction;
                    return;
            }
            this.direction = direction;
        }

        if( direction != Direction.IDLE) {
            // Leaving tile 0 to the left, position.x goes from -1 to 19 and the actor jumps to x
            // 1280; the following 64-pixel slide ends at 1216, which is 19 × 64.
            if( lastCellInfo.leftZoneId > 0 && direction == MapAvatar.Direction.LEFT) {
                Zone.MoveToZone.Builder moveToZone = Zone.MoveToZone.newBuilder();
                moveToZone.setZoneId( lastCellInfo.leftZoneId);
                connection.send( Cmd.MoveToZone, moveToZone.build());
                setX( 640 * 2);
                position.x += 20;
            } else
            if( lastCellInfo.rightZoneId > 0 && direction == MapAvatar.Direction.RIGHT) {
                Zone.MoveToZone.Builder moveToZone = Zone.MoveToZone.newBuilder();
                moveToZone.setZoneId( lastCellInfo.rightZoneId);
                connection.send( Cmd.MoveToZone, moveToZone.build());
                // Mirror case: leaving tile 19 to the right, position.x goes from 20 to 0 and the
                // slide from -64 ends at pixel 0.
                setX( -64);
                position.x -= 20;
            } else {
                // position already holds the destination, so the server receives the new tile's
                // node position.
                TiledNode cellInfo = map.getNode( position.x, position.y);
                Zone.AvatarActionMove.Builder msg = Zone.AvatarActionMove.newBuilder();
                msg.setPosition( cellInfo.position);
                connection.send( Cmd.AvatarActionMove, msg.build());
            }
        }
    }

    /**
     * Moves a fixed 2 pixels per call regardless of delta, so one 64-pixel step takes 32 frames;
     * offset stays even and lands exactly on 0, where objects are re-sorted for the new row.
     */
    public void update( float delta) {
        if( this.offset > 0) {
            this.offset -= 2;
            switch( direction) {
                case UP:
                    setY( getY() + 2);
                    break;
                case DOWN:
                    setY( getY() - 2);
                    break;
                case LEFT:
                    setX( getX() - 2);
                    break;
                case RIGHT:
                    setX( getX() + 2);
                    break;
            }
            if( offset == 0)
                map.sortObjects();
        }
    }
}
