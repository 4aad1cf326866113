package com.garririx.game.maps.pathfinding;

import com.badlogic.gdx.ai.pfa.Connection;
import com.badlogic.gdx.utils.Array;

/** x and y count the map's own cells from 0; Tpmap.getNode and TiledGraph.getNode take x + 1, y + 1. */
public class TiledNode {
    public int x, y, position;
    public boolean walkable;
    public long leftZoneId, rightZoneId;
    final int index;
    final Array<Connection<TiledNode>> connections = new Array<>(4);

    public TiledNode(int x, int y, int columns) {
        this.x = x;
        this.y = y;
        // The index is taken on a grid padded by one cell on each side. For example, x=0, y=0 with
        // 10 columns gives 1*12+1 = 13.
        index = (y + 1) * (columns + 2) + x + 1;
    }

    /**
     * A zone id of 0 or below means no zone on that side.
     */
    public boolean hasZone() {
        return leftZoneId > 0 || rightZoneId > 0;
    }
}
