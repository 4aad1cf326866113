/*
 * Adapts Tpmap to gdx-ai's indexed graph: nodes come from the map, and each node's connection list
 * is whatever TiledPathFinder.updateMoveMap last built.
 */
package com.garririx.game.maps.pathfinding;

import com.badlogic.gdx.ai.pfa.Connection;
import com.badlogic.gdx.ai.pfa.indexed.IndexedGraph;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.maps.Tpmap;

public class TiledGraph implements IndexedGraph<TiledNode> {
    private final Tpmap map;

    public TiledGraph(Tpmap map) {
        this.map = map;
    }

    public TiledNode getNode(int x, int y) {
        return map.getNode(x, y);
    }

    @Override
    public int getIndex(TiledNode node) {
        return node.index;
    }

    @Override
    public int getNodeCount() {
        // IndexedAStarPathFinder sizes its node records from this count and looks them up by
        // getIndex, so every index must stay below it.
        return Tpmap.TOTAL_ROWS * Tpmap.TOTAL_COLUMNS;
    }

    @Override
    public Array<Connection<TiledNode>> getConnections(TiledNode node) {
        return node.connections;
    }
}
