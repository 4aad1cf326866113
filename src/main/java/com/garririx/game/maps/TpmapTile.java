/*
 * A static tile that also carries the atlas registration point as an original offset, separate
 * from its drawing offset. The copy constructor keeps the region and the original offsets, so
 * Tpmap can give each per-cell copy its own drawing offset; fogOfWar is not copied and starts
 * false.
 */
package com.garririx.game.maps;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;

public class TpmapTile extends StaticTiledMapTile {
    private float originalOffsetX;
    private float originalOffsetY;

    private boolean fogOfWar;

    public TpmapTile (TextureRegion textureRegion) {
        super(textureRegion);
    }

    public TpmapTile (TpmapTile tile) {
        super(tile);
        setOriginalOffsetX(tile.originalOffsetX);
        setOriginalOffsetY(tile.originalOffsetY);
    }

    public float getOriginalOffsetX () {
        return originalOffsetX;
    }

    public void setOriginalOffsetX (float originalOffsetX) {
        this.originalOffsetX = originalOffsetX;
    }

    public float getOriginalOffsetY () {
        return originalOffsetY;
    }

    public void setOriginalOffsetY (float originalOffsetY) {
        this.originalOffsetY = originalOffsetY;
    }

    public boolean isFogOfWar () {
        return fogOfWar;
    }

    public void setFogOfWar (boolean fogOfWar) {
        this.fogOfWar = fogOfWar;
    }
}
