/*
 * Runs A* over the map's cells with four-way moves. updateMoveMap first marks the cells that
 * buildings cover as blocked and then rebuilds every cell's links to its walkable neighbours. find
 * searches only the links built by the last such call.
 */
package com.garririx.game.maps.pathfinding;

import com.badlogic.gdx.ai.pfa.DefaultConnection;
import com.badlogic.gdx.ai.pfa.DefaultGraphPath;
import com.badlogic.gdx.ai.pfa.Heuristic;
import com.badlogic.gdx.ai.pfa.indexed.IndexedAStarPathFinder;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.buildings.Building;

public class TiledPathFinder {
    private final Tpmap map;
    private final TiledGraph graph;
    private final IndexedAStarPathFinder<TiledNode> finder;
    /**
     * This is Manhattan distance: from (2,3) to (5,1) it gives 3 + 2 = 5, which equals the fewest
     * four-way steps when each DefaultConnection costs 1.
     */
    private final Heuristic<TiledNode> heuristic = (node, end) -> Math.abs(end.x - node.x) + Math.abs(end.y - node.y);

    public TiledPathFinder(Tpmap map) {
        this.map = map;
        graph = new TiledGraph(map);
        finder = new IndexedAStarPathFinder<>(graph);
    }

    public TiledGraph getGraph() {
        return graph;
    }

    public DefaultGraphPath<TiledNode> find(TiledNode start, TiledNode end) {
        // A new path is made on each call, so when no route exists the result is empty.
        DefaultGraphPath<TiledNode> path = new DefaultGraphPath<>();
        finder.searchNodePath(start, end, heuristic, path);
        return path;
    }

    // call after the zone and its buildings are loaded
    public void updateMoveMap() {
        // This pass only sets walkable to false; cells that no building covers keep their earlier
        // value.
        for (int y = 0; y < Tpmap.TOTAL_ROWS; y++)
            for (int x = 0; x < Tpmap.TOTAL_COLUMNS; x++)
                for (Actor actor : map.getObjectsLayer().getChildren())
                    if (actor instanceof Building && ((Building) actor).inNode(map.getNode(x, y)))
                        map.getNode(x, y).walkable = false;

        for (int y = 0; y < Tpmap.TOTAL_ROWS; y++)
            for (int x = 0; x < Tpmap.TOTAL_COLUMNS; x++) {
                TiledNode node = map.getNode(x, y);
                // Old links are cleared first, so blocked cells end up with none and neighbours
                // that became blocked drop out.
                node.connections.clear();
                if (node.walkable) {
                    connect(node, x - 1, y);
                    connect(node, x + 1, y);
                    connect(node, x, y - 1);
                    connect(node, x, y + 1);
                }
            }
    }

    private void connect(TiledNode node, int x, int y) {
        TiledNode to = map.getNode(x, y);
        // Neighbours that are null or blocked get no link.
        if (to != null && to.walkable) node.connections.add(new DefaultConnection<>(node, to));
    }
}
