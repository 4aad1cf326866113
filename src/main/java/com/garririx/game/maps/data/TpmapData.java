/*
 * Plain holder for map data: a list of layers, each with its tiles keyed by pos, plus a
 * two-dimensional moveMap.
 */
package com.garririx.game.maps.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

public class TpmapData {
    public Array<LayerData> layers = new Array<>();
    public int[][] moveMap;

    public static class LayerData {
        public String className;
        public IntMap<TileData> tiles;

        /**
         * Returns null when the layer has no tile at pos.
         */
        public TileData getTileByPos(int pos) {
            return tiles.get(pos);
        }
    }

    public static class TileData {
        public int pos;
        public int frame;
        public float oX;
        public float oY;
    }
}
