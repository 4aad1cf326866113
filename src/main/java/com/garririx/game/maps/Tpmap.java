/*
 * Builds a libGDX tiled map of a 20 by 15 zone. The zone is framed by one extra column on each
 * side and one extra row at the top and bottom, and the map keeps a matching grid of path nodes.
 * The constructor creates the tile sets from four atlases, three empty tile layers and the node
 * grid. load then fills the layers from the zone data, copies the facing edge columns of the
 * neighbour zones into the side columns, marks walkable nodes and stores neighbour zone ids on the
 * side nodes for transitions. The first layer in the zone data with no matching tile layer becomes
 * actor objects in a shared group, which sortObjects reorders on the render thread.
 */
package com.garririx.game.maps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.maps.data.AdobeAtlas;
import com.garririx.game.maps.data.TpmapData;
import com.garririx.game.maps.entity.Entity;
import com.garririx.game.maps.entity.TpmapObject;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

import java.util.Comparator;
import java.util.Map;

import packet.Static;

/**
 * Tile-layer cells and moveMap share one grid of TOTAL_COLUMNS by TOTAL_ROWS (22 by 17); world
 * columns sit in grid columns 1 to 20 and world rows in grid rows 1 to 15, and the outer ring
 * holds borders and neighbour edges.
 */
public class Tpmap extends TiledMap {
    // TILES SIZES
    public static final int TILE_WIDTH = 64;
    public static final int TILE_HEIGHT = 64;
    // WORLD TILES
    public static final int COLUMNS = 20;
    public static final int ROWS = 15;
    // SERVICE COLUMNS ON THE LEFT AND RIGHT, TOP AND BOTTOM BORDER ROWS
    public static final int FOG_OF_WAR = 1;
    public static final int TOP_BORDER = 1;
    /**
     * With the top border this gives 17 total rows; border rows are filled only on the ground
     * layer, by copying the nearest world row.
     */
    public static final int BOTTOM_BORDER = 1;
    // TOTAL TILES
    public static final int TOTAL_ROWS = ROWS + TOP_BORDER + BOTTOM_BORDER;
    /**
     * 22 columns: 20 world columns plus one side column each for the left and right neighbour
     * edges.
     */
    public static final int TOTAL_COLUMNS = COLUMNS + (FOG_OF_WAR * 2);
    // LAYERS NAMES
    public static final String FIRST_LAYER_NAME = "SubstrateTiles";
    public static final String SECOND_LAYER_NAME = "SubstrateDecoration";
    public static final String THIRD_LAYER_NAME = "SubstrateObjects";
    /**
     * This name has a tile set but no tile layer, so zone layer data with this name finds no layer
     * in load and is handed to loadObjects.
     */
    public static final String FOURTH_LAYER_NAME = "MapObjects";
    // CONFIGURATION
    private Assets assets = Assets.getInstance();
    private Storage storage = Storage.getInstance();
    // MAP SIZE
    private int width = TOTAL_COLUMNS * TILE_WIDTH, height = TOTAL_ROWS * TILE_HEIGHT;
    // MOVE MAP
    private TiledNode moveMap[][];
    /**
     * Set by load: true only when both neighbours were given and the left one differs from the
     * loaded zone; it gates walkable's off-grid side columns and the zone ids stored on side
     * nodes.
     */
    private boolean canChangeZone = false;
    // DYNAMIC OBJECTS
    private Array<TpmapObject> mapObjects;
    /**
     * Holds actors from loadObjects and addEntity together, so one sort orders both; clearObjects
     * empties it.
     */
    private Group objectsLayer;// group for objects
    // SORT OBJECTS BY PRIORITY AND Y IN GL THREAD
    private SortObjects sortRunnable;

    public Tpmap () {
        AdobeAtlas atlas;

        // Tile sets are added in layer order and looked up later by the same name as the zone
        // data's layer className.
        atlas = assets.get("maps/grass.json", AdobeAtlas.class);
        getTileSets().addTileSet(createTileSet(FIRST_LAYER_NAME, atlas));

        atlas = assets.get("maps/aqua.json", AdobeAtlas.class);
        getTileSets().addTileSet(createTileSet(SECOND_LAYER_NAME, atlas));

        atlas = assets.get("maps/stones.json", AdobeAtlas.class);
        getTileSets().addTileSet(createTileSet(THIRD_LAYER_NAME, atlas));

        atlas = assets.get("maps/trees.json", AdobeAtlas.class);
        getTileSets().addTileSet(createTileSet(FOURTH_LAYER_NAME, atlas));

        // Only three tile layers exist, in draw order; display5Tiles reads them by index 0 to 2,
        // so this order matters.
        getLayers().add(createTileLayer(FIRST_LAYER_NAME));
        getLayers().add(createTileLayer(SECOND_LAYER_NAME));
        getLayers().add(createTileLayer(THIRD_LAYER_NAME));

        mapObjects = new Array<TpmapObject>();
        objectsLayer = new Group();

        // 300 is COLUMNS * ROWS, the count of world positions 0 to 299.
        int numCells = 300;
        moveMap = new TiledNode[TOTAL_ROWS][TOTAL_COLUMNS];
        // j runs from -1 to 15 and i from -1 to 20, so the border ring gets nodes too; world row j
        // = 0 starts at position 280 and j = 14 at 0, matching getPosition, e.g. moveMap[1][1]
        // gets 280 and getPosition(280) is (1, 1).
        for (int j = -TOP_BORDER; j < ROWS + BOTTOM_BORDER; j++) {
            // positions are numbered from the top row down
            int position = numCells - COLUMNS - j * COLUMNS;
            for (int i = -FOG_OF_WAR; i < COLUMNS + FOG_OF_WAR; i++) {
                TiledNode node = new TiledNode(i, j, COLUMNS);
                if (i >= 0 && i < COLUMNS && j >= 0 && j < ROWS) {
                    node.position = position++;
                } else {
                    // Ring nodes have no zone position.
                    node.position = -1;
                }
                // Every node starts blocked; load makes world nodes walkable from the zone's move
                // map, while ring nodes stay blocked.
                node.walkable = false;
                moveMap[j + TOP_BORDER][i + FOG_OF_WAR] = node;
            }
        }

        // One runnable is reused for every sortObjects post.
        sortRunnable = new SortObjects(this);
    }

    public void addEntity (Actor actorObject) {
        objectsLayer.addActor(actorObject);
    }

    /**
     * Detaches the actor from its parent; mapObjects is not changed.
     */
    public void removeEntity (Actor actorObject) {
        actorObject.remove();
    }

    private TiledMapTileSet createTileSet (String name, AdobeAtlas atlas) {
        TiledMapTileSet tilesSet = new TiledMapTileSet();
        tilesSet.setName(name);
        for (Map.Entry<String, AdobeAtlas.FrameData> e : atlas.frames.entrySet()) {
            String key = e.getKey();
            AdobeAtlas.FrameData frameData = e.getValue();

            // The atlas registration point is stored as the tile's original offset, which load and
            // loadObjects subtract when placing copies.
            TpmapTile tile = new TpmapTile(atlas.atlas.findRegion(key));
            tile.setOriginalOffsetX(frameData.regPoint.x);
            tile.setOriginalOffsetY(frameData.regPoint.y);

            // The id is the key's last four characters plus one, e.g. a key ending in 0007 gets id
            // 8; non-digit endings throw NumberFormatException, and keys shorter than four
            // characters throw StringIndexOutOfBoundsException.
            int id = Integer.parseInt(key.substring(key.length() - 4)) + 1;
            tilesSet.putTile(id, tile);
        }

        return tilesSet;
    }

    private TiledMapTileLayer createTileLayer (String name) {
        TiledMapTileLayer layer = new TiledMapTileLayer(TOTAL_COLUMNS, TOTAL_ROWS,
                TILE_WIDTH, TILE_HEIGHT);
        layer.setName(name);
        layer.setOpacity(1.0f);
        layer.setVisible(true);
        layer.setOffsetX(0);
        layer.setOffsetY(0);

        // Every cell gets an empty Cell so load and clearObjects can call getCell and setTile
        // without null checks.
        for (int j = 0; j < layer.getHeight(); j++) {
            for (int i = 0; i < layer.getWidth(); i++) {
                TiledMapTileLayer.Cell cell = new TiledMapTileLayer.Cell();
                cell.setFlipHorizontally(false);
                cell.setFlipVertically(false);
                layer.setCell(i, j, cell);
            }
        }

        return layer;
    }

    private void uodateFogOfWar () {
    }

    /**
     * Loads tiles and objects, the same as passing isObjects true.
     */
    public void load (Static.StaticZone staticZone, Static.StaticZone staticLZone, Static.StaticZone staticRZone) {
        load(staticZone, staticLZone, staticRZone, true);
    }

    /**
     * Cells the data does not mention keep their previous tiles, and objects are appended to
     * mapObjects, so calling clearObjects first gives a fresh map.
     */
    public void load (Static.StaticZone staticZone, Static.StaticZone staticLZone, Static.StaticZone staticRZone, boolean isObjects) {
        TpmapData mapData = assets.get(storage.zone.getPath(staticZone), TpmapData.class);
        // Without a distinct pair of neighbours, both sides fall back to this zone, so column 0
        // shows its own right edge and the last column shows its own left edge.
        canChangeZone = (staticLZone != null && staticRZone != null && staticLZone.getId() != staticZone.getId());
        if (!canChangeZone) {
            staticLZone = staticZone;
            staticRZone = staticZone;
        }

        for (TpmapData.LayerData layerData : mapData.layers) {
            // A layer name with no tile layer ends the loop after its objects are loaded, so
            // layers listed after it in the data are not read.
            MapLayer layer = getLayers().get(layerData.className);

            // LAYERS CAN BE CUSTOM
            if (layer == null) {
                if (isObjects) {
                    loadObjects(objectsLayer, layerData);
                }
                break;
            }

            boolean bottomLayer = (FIRST_LAYER_NAME.equals(layer.getName()));
            TiledMapTileSet tileSet = getTileSets().getTileSet(layerData.className);

            for (TpmapData.TileData tileData : layerData.tiles.values()) {
                // Positions map bottom-up: position 0 lands on grid (1, 15) and 299 on (20, 1).
                GridPoint2 gridPosition = getPosition(tileData.pos);

                TiledMapTileLayer.Cell cell = ((TiledMapTileLayer) layer).getCell(gridPosition.x, gridPosition.y);
                // Each cell gets its own copy of the tile-set tile, so the per-cell offsets set
                // below leave the tile-set entry unchanged.
                TpmapTile tpmapTile = new TpmapTile((TpmapTile) tileSet.getTile(tileData.frame));
                // Shifts the region left by its registration X, then by the data's oX.
                tpmapTile.setOffsetX(-tpmapTile.getOriginalOffsetX() + tileData.oX);
                cell.setTile(tpmapTile);

                // TOP AND BOTTOM BORDER
                if (bottomLayer) {
                    // TOP
                    if (gridPosition.y == TOP_BORDER) {
                        // The ground tile of grid row 1 also goes into border row 0, and that of
                        // row 15 into border row 16; the same tile object is shared, so the
                        // offsetY set below applies to both cells.
                        cell = ((TiledMapTileLayer) layer).getCell(gridPosition.x, 0);
                        cell.setTile(tpmapTile);
                    }
                    // BOTTOM
                    else if (gridPosition.y == ROWS) {
                        cell = ((TiledMapTileLayer) layer).getCell(gridPosition.x, ROWS + TOP_BORDER);
                        cell.setTile(tpmapTile);
                    }

                    // Ground tiles ignore the registration Y: a 96-pixel-high region with oY 0
                    // gets offsetY 64 - 96 = -32, which lines its top edge up with the cell's top.
                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() - tileData.oY);
                } else {
                    // Other layers add the registration Y, e.g. 64 - 96 + 10 - 0 gives -22.
                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() +
                            tpmapTile.getOriginalOffsetY() - tileData.oY);
                }
            }
        }

        uodateFogOfWar();

        // LEFT ZONE
        int i = COLUMNS - 1;
        int numCells = 300;
        // Left side column: n steps through 19, 39, ... 299, the rightmost world column of the
        // left zone, and each tile goes into grid column 0 at the row getPosition gives.
        TpmapData mapDataLeft = assets.get(storage.zone.getPath(staticLZone), TpmapData.class);
        for (TpmapData.LayerData layerData : mapDataLeft.layers) {
            MapLayer layer = getLayers().get(layerData.className);

            if (layer == null) {
                break;
            }

            boolean bottomLayer = (FIRST_LAYER_NAME.equals(layer.getName()));
            TiledMapTileSet tileSet = getTileSets().getTileSet(layerData.className);

            for (int n = i; n < numCells; n += COLUMNS) {
                TpmapData.TileData tileData = layerData.getTileByPos(n);

                // Positions with no tile in this layer are skipped, leaving that side cell as it
                // was.
                if (tileData == null) {
                    continue;
                }

                GridPoint2 gridPosition = getPosition(tileData.pos);

                TiledMapTileLayer.Cell cell = ((TiledMapTileLayer) layer).getCell(0, gridPosition.y);
                TpmapTile tpmapTile = new TpmapTile((TpmapTile) tileSet.getTile(tileData.frame));
                tpmapTile.setOffsetX(-tpmapTile.getOriginalOffsetX() + tileData.oX);
                cell.setTile(tpmapTile);

                // TOP AND BOTTOM BORDER
                if (bottomLayer) {
                    // TOP
                    if (gridPosition.y == TOP_BORDER) {
                        cell = ((TiledMapTileLayer) layer).getCell(0, 0);
                        cell.setTile(tpmapTile);
                    }
                    // BOTTOM
                    else if (gridPosition.y == ROWS) {
                        cell = ((TiledMapTileLayer) layer).getCell(0, ROWS + TOP_BORDER);
                        cell.setTile(tpmapTile);
                    }

                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() - tileData.oY);
                } else {
                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() +
                            tpmapTile.getOriginalOffsetY() - tileData.oY);
                }
            }
        }

        // RIGHT ZONE
        i = 0;
        // Right side column: n steps through 0, 20, ... 280, the leftmost world column of the
        // right zone, placed in the last grid column (21).
        TpmapData mapDataRight = assets.get(storage.zone.getPath(staticRZone), TpmapData.class);
        for (TpmapData.LayerData layerData : mapDataRight.layers) {
            MapLayer layer = getLayers().get(layerData.className);

            if (layer == null) {
                break;
            }

            boolean bottomLayer = (FIRST_LAYER_NAME.equals(layer.getName()));
            TiledMapTileSet tileSet = getTileSets().getTileSet(layerData.className);

            for (int n = i; n < numCells; n += COLUMNS) {
                TpmapData.TileData tileData = layerData.getTileByPos(n);

                if (tileData == null) {
                    continue;
                }

                GridPoint2 gridPosition = getPosition(tileData.pos);

                TiledMapTileLayer.Cell cell = ((TiledMapTileLayer) layer).getCell(TOTAL_COLUMNS - 1, gridPosition.y);
                TpmapTile tpmapTile = new TpmapTile((TpmapTile) tileSet.getTile(tileData.frame));
                tpmapTile.setOffsetX(-tpmapTile.getOriginalOffsetX() + tileData.oX);
                cell.setTile(tpmapTile);

                // TOP AND BOTTOM BORDER
                if (bottomLayer) {
                    // TOP
                    if (gridPosition.y == TOP_BORDER) {
                        cell = ((TiledMapTileLayer) layer).getCell(TOTAL_COLUMNS - 1, 0);
                        cell.setTile(tpmapTile);
                    }
                    // BOTTOM
                    else if (gridPosition.y == ROWS) {
                        cell = ((TiledMapTileLayer) layer).getCell(TOTAL_COLUMNS - 1, ROWS + TOP_BORDER);
                        cell.setTile(tpmapTile);
                    }

                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() - tileData.oY);
                } else {
                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() +
                            tpmapTile.getOriginalOffsetY() - tileData.oY);
                }
            }
        }

        // MOVE MAP
        for (int j = 0; j < mapData.moveMap.length; j++) {
            // Data row j covers positions j * 20 to j * 20 + 19, so it goes to grid row ROWS - j,
            // the same row getPosition gives; only world nodes are written.
            for (int k = 0; k < mapData.moveMap[j].length; k++) {
                TiledNode node = moveMap[ROWS - j][k + FOG_OF_WAR];
                // 0 means walkable; any other value blocks the node.
                node.walkable = (mapData.moveMap[j][k] == 0 ? true : false);
            }
        }

        // LEFT AND RIGHT ZONES TRANSITIONS
        for (int k = 0; k < ROWS; k++) {
            // Side nodes on grid rows 1 to 15 record the neighbour zone id, or 0 when the zone
            // cannot change.
            TiledNode node = getNode(0, k + TOP_BORDER);
            node.leftZoneId = canChangeZone ? staticLZone.getId() : 0L;

            node = getNode(TOTAL_COLUMNS - 1, k + TOP_BORDER);
            node.rightZoneId = canChangeZone ? staticRZone.getId() : 0L;
        }
    }

    /**
     * Loads the zone's tiles into the layers as load does, without side columns or objects. It
     * then adds to group one actor per non-empty tile-layer cell for world cell (x, y) and its
     * four neighbours, laid out as a cross of 64-pixel cells.
     */
    public void display5Tiles (Static.StaticZone staticZone, int x, int y, final Group group) {
        TpmapData mapData = assets.get(storage.zone.getPath(staticZone), TpmapData.class);

        for (TpmapData.LayerData layerData : mapData.layers) {
            MapLayer layer = getLayers().get(layerData.className);

            if (layer == null) {
                break;
            }

            boolean bottomLayer = (FIRST_LAYER_NAME.equals(layer.getName()));
            TiledMapTileSet tileSet = getTileSets().getTileSet(layerData.className);

            for (TpmapData.TileData tileData : layerData.tiles.values()) {
                GridPoint2 gridPosition = getPosition(tileData.pos);

                TiledMapTileLayer.Cell cell = ((TiledMapTileLayer) layer).getCell(gridPosition.x, gridPosition.y);
                TpmapTile tpmapTile = new TpmapTile((TpmapTile) tileSet.getTile(tileData.frame));
                tpmapTile.setOffsetX(-tpmapTile.getOriginalOffsetX() + tileData.oX);
                cell.setTile(tpmapTile);

                // TOP AND BOTTOM BORDER
                if (bottomLayer) {
                    // TOP
                    if (gridPosition.y == TOP_BORDER) {
                        cell = ((TiledMapTileLayer) layer).getCell(gridPosition.x, 0);
                        cell.setTile(tpmapTile);
                    }
                    // BOTTOM
                    else if (gridPosition.y == ROWS) {
                        cell = ((TiledMapTileLayer) layer).getCell(gridPosition.x, ROWS + TOP_BORDER);
                        cell.setTile(tpmapTile);
                    }

                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() - tileData.oY);
                } else {
                    tpmapTile.setOffsetY(TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() +
                            tpmapTile.getOriginalOffsetY() - tileData.oY);
                }
            }
        }

        // Offsets as (dx, dy); dy -1, labelled top, is placed above the center in the group.
        int[][] positions = {
                {0, 0},  // center
                {0, -1}, // top
                {0, +1}, // bottom
                {-1, +0}, // left
                {+1, 0}  // right
        };

        for (int[] position : positions) {
            int mapX = x + position[0];
            int mapY = y + position[1];

            // ПРОВЕРКА ГРАНИЦ
            if (mapX < 0 || mapX >= COLUMNS || mapY < 0 || mapY >= ROWS) {
                // Neighbours outside the 20 by 15 world, e.g. x = 0 with dx -1, are logged and
                // left out.
                Gdx.app.log(getClass().getSimpleName(),
                        "Tile (" + mapX + ", " + mapY + ") skipped: outside map bounds [0..19] × [0..14]");
                continue;
            }

            // Grid indices come straight from (x, y) plus the border widths, without the row flip
            // that getPosition applies.
            int tx = mapX + FOG_OF_WAR;
            int ty = mapY + TOP_BORDER;
            // The center lands at (64, 64) in the group, left at x 0, right at x 128, top at y 128
            // and bottom at y 0.
            final float xOffset = (position[0] * TILE_WIDTH) + TILE_WIDTH;
            final float yOffset = (-position[1] * TILE_HEIGHT) + TILE_HEIGHT;

            // Indices 0 to 2 are the three tile layers added in the constructor.
            for (int layerIndex = 0; layerIndex < 3; layerIndex++) {
                MapLayer layerData = getLayers().get(layerIndex);

                TiledMapTileLayer.Cell cell = null;
                if (layerData instanceof TiledMapTileLayer) {
                    cell = ((TiledMapTileLayer) layerData).getCell(tx, ty);
                }
                // Если это не слой тайлов — пропускаем
                else {
                    continue;
                }

                if (cell == null) {
                    continue;
                }

                final TpmapTile tpmapTile = (TpmapTile) cell.getTile();
                if (tpmapTile == null) {
                    continue;
                }

                // The actor keeps its own reference to the tile, so clearing or refilling the cell
                // later does not change what it draws.
                Actor actor = new Actor() {
                    @Override
                    public void draw (Batch batch, float parentAlpha) {
                        // Drawing uses the captured offsets, not the actor's position; setBounds
                        // below does not move the drawing.
                        float x = xOffset + tpmapTile.getOffsetX();
                        float y = yOffset + tpmapTile.getOffsetY();
                        batch.draw(tpmapTile.getTextureRegion(), x, y);
                    }
                };
                actor.setBounds(xOffset, yOffset, TILE_WIDTH, TILE_HEIGHT);
                group.addActor(actor);
            }
        }
    }

    /**
     * Posts the shared runnable to run on the render thread before the next frame; each post sorts
     * once.
     */
    public void sortObjects () {
        Gdx.app.postRunnable(sortRunnable);
    }

    /**
     * Turns each tile of an object layer into a TpmapObject at the spot a non-ground tile would be
     * drawn, using the tile set with the layer's name, and records it for getMapObject.
     */
    private void loadObjects (Group objectsLayer, TpmapData.LayerData layerData) {
        TiledMapTileSet tileSet = getTileSets().getTileSet(layerData.className);

        for (TpmapData.TileData tileData : layerData.tiles.values()) {
            GridPoint2 gridPosition = getPosition(tileData.pos);
            TpmapTile tpmapTile = new TpmapTile((TpmapTile) tileSet.getTile(tileData.frame));

            TpmapObject mapObject = new TpmapObject(tpmapTile.getTextureRegion());
            mapObject.setPosition(tileData.pos);

            float oX = -tpmapTile.getOriginalOffsetX() + tileData.oX;
            float oY = TILE_HEIGHT - tpmapTile.getTextureRegion().getRegionHeight() +
                    tpmapTile.getOriginalOffsetY() - tileData.oY;

            // Example: position 0 with oX 0, registration (0, 0) and a 64-pixel-high region puts
            // the object at (64, 960).
            mapObject.setX(gridPosition.x * TILE_WIDTH + oX);
            mapObject.setY(gridPosition.y * TILE_HEIGHT + oY);

            objectsLayer.addActor(mapObject);

            mapObjects.add(mapObject);
        }
    }

    /**
     * Linear search: returns the first object whose position matches, or null.
     */
    public TpmapObject getMapObject (int position) {
        for (TpmapObject object : mapObjects) {
            if (object.getPosition() == position) {
                return object;
            }
        }

        return null;
    }

    /**
     * With zone change allowed, x = -1 and x = 22 count as walkable for any y, so a path can step
     * off either side; otherwise anything off the grid is blocked.
     */
    public boolean walkable (int x, int y) {
        if (canChangeZone && (x == -1 || x == TOTAL_COLUMNS)) {
            return true;
        } else if (x < 0 || y < 0 || x >= TOTAL_COLUMNS || y >= TOTAL_ROWS) {
            return false;
        }

        return moveMap[y][x].walkable;
    }

    /**
     * Returns null off the 22 by 17 grid rather than throwing.
     */
    public TiledNode getNode (int x, int y) {
        if (x < 0 || y < 0 || x >= TOTAL_COLUMNS || y >= TOTAL_ROWS) {
            return null;
        }

        return moveMap[y][x];
    }

    /**
     * 1408 pixels by default (22 columns of 64); the setters change only this field, not the
     * layers.
     */
    public int getWidth () {
        return width;
    }

    public void setWidth (int width) {
        this.width = width;
    }

    /**
     * 1088 pixels by default (17 rows of 64).
     */
    public int getHeight () {
        return height;
    }

    public void setHeight (int height) {
        this.height = height;
    }

    /**
     * Every map layer is cast to a tile layer, which holds for the three the constructor adds. The
     * group is cleared too, which also drops entities added with addEntity.
     */
    public void clearObjects () {
        for (MapLayer layer : getLayers()) {
            for (int j = 0; j < TOTAL_ROWS; j++) {
                for (int i = 0; i < TOTAL_COLUMNS; i++) {
                    TiledMapTileLayer.Cell cell = ((TiledMapTileLayer) layer).getCell(i, j);
                    cell.setTile(null);
                }
            }
        }

        objectsLayer.clear();
        mapObjects.clear();
    }

    /**
     * Column is position % 20 plus the left side column, and row counts up from the bottom world
     * row, e.g. 45 gives x 6, y 13.
     */
    public static GridPoint2 getPosition (int position) {
        int x = position % COLUMNS;
        int y = position / COLUMNS;

        return new GridPoint2(x + FOG_OF_WAR, ROWS - y - 1 + TOP_BORDER);
    }

    public boolean canChangeZone () {
        return canChangeZone;
    }

    public Group getObjectsLayer () {
        return objectsLayer;
    }

    public static class SortObjects implements Runnable {
        private final Tpmap map;

        public SortObjects (Tpmap map) {
            this.map = map;
        }

        @Override
        public void run () {
            // Higher y comes first, so actors with smaller y draw later, on top; among Entities at
            // equal y the lower priority draws first, and other ties compare as 0.
            map.getObjectsLayer().getChildren().sort(new Comparator<Actor>() {
                @Override
                public int compare (Actor o1, Actor o2) {
                    // first compare y
                    if (o1.getY() > o2.getY()) return -1;
                    if (o1.getY() < o2.getY()) return 1;

                    // then priority
                    if (o1 instanceof Entity && o2 instanceof Entity) {
                        Entity e1 = (Entity) o1;
                        Entity e2 = (Entity) o2;

                        if (e1.getPriority() < e2.getPriority()) return -1;
                        if (e1.getPriority() > e2.getPriority()) return 1;
                    }

                    return 0;
                }
            });
        }
    }
}
