/*
 * Plain data holders that mirror a sprite-sheet description: named frames with their rectangle,
 * rotation and trim data, source size and a registration point, plus metadata about the sheet
 * image, its size and scale. The class also has slots for a TextureAtlas and a Texture. It
 * contains no logic; callers fill and read the public fields directly.
 */
package com.garririx.game.maps.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.TreeMap;

public class AdobeAtlas {
    /**
     * A TreeMap keeps the frame names in sorted key order, so iterating this map yields the frames
     * sorted by name.
     */
    public TreeMap<String, FrameData> frames;
    public MetaData meta;
    public TextureAtlas atlas;
    public Texture texture;

    public static class FrameData {
        public RectData frame;
        public boolean rotated;
        public boolean trimmed;
        public RectData spriteSourceSize;
        public SizeData sourceSize;
        public Point regPoint;
    }

    public static class RectData {
        public int x;
        public int y;
        public int w;
        public int h;
    }
    public static class SizeData {   public int w; public int h; }
    public static class Point {   public float x; public float y; }
    public static class MetaData {
        public String app;
        public String version;
        public String image;
        public String format;
        public SizeData size;
        public float scale;
    }
}
