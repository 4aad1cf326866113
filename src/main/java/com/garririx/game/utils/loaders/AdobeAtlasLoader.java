/*
 * Loads a JSON frame description into an AdobeAtlas bound to its texture through libGDX's
 * AssetManager. getDependencies first declares the texture: either the parameter's texturePath, or
 * the JSON path with its extension swapped for ".png". The manager loads that texture before
 * calling load. load works out the same path, fetches the loaded texture, reads the file as
 * UTF-16LE text and passes it to get, which builds one atlas region per frame. Both methods must
 * pick the same texture path, or the texture lookup in load fails.
 */
package com.garririx.game.utils.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.garririx.game.maps.data.AdobeAtlas;

import java.util.Map;

public class AdobeAtlasLoader extends SynchronousAssetLoader<AdobeAtlas, AdobeAtlasLoader.AdobeAtlasParameter> {

    public AdobeAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * Parses the JSON into AdobeAtlas. For each entry of frames it adds a region named by the
     * entry key, taking the frame rectangle, rotation flag and source offset, then flips it as
     * requested. The built atlas and texture are stored on the parsed object, which is returned.
     */
    private AdobeAtlas get(Texture texture, String value, boolean flipX, boolean flipY) {
        AdobeAtlas.FrameData f;
        TextureAtlas atlas = new TextureAtlas();
        Json json = new Json();
        AdobeAtlas data = json.fromJson(AdobeAtlas.class, value);

        for (Map.Entry<String, AdobeAtlas.FrameData> entry : data.frames.entrySet()) {
            String k = entry.getKey();
            f = entry.getValue();

            TextureAtlas.AtlasRegion region = atlas.addRegion(k, texture, f.frame.x, f.frame.y, f.frame.w, f.frame.h);

            // Rotation is only switched on here, never off, so unrotated frames keep the region's
            // default.
            if (f.rotated) {
                region.rotate = true;
            }

            region.offsetX = f.spriteSourceSize.x;
            region.offsetY = f.spriteSourceSize.y;
            region.flip(flipX, flipY);
        }

        data.atlas = atlas;
        data.texture = texture;
        return data;
    }

    @Override
    public AdobeAtlas load(AssetManager assetManager, String fileName, FileHandle file, AdobeAtlasParameter parameter) {
        // Default texture sits beside the JSON file, e.g. "maps/city.json" gives "maps/city.png".
        String texturePath = file.pathWithoutExtension() + ".png";
        boolean flipX = false, flipY = false;

        if (parameter != null) {
            if (parameter.texturePath != null) {
                texturePath = parameter.texturePath;
            }
            flipX = parameter.flipX;
            flipY = parameter.flipY;
        }

        Texture texture = assetManager.get(texturePath, Texture.class);

        // The file has to be encoded as UTF-16LE, otherwise parsing sees garbled text.
        return get(texture, file.readString("UTF-16LE"), flipX, flipY);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AdobeAtlasParameter parameter) {
        Array<AssetDescriptor> deps = new Array<>();

        // With a parameter, its textureParam goes to the texture load; without one the texture
        // uses default parameters.
        if (parameter != null) {
            if (parameter.texturePath != null) {
                deps.add(new AssetDescriptor(parameter.texturePath, Texture.class, parameter.textureParam));
            } else {
                deps.add(new AssetDescriptor(file.pathWithoutExtension() + ".png", Texture.class, parameter.textureParam));
            }
        } else {
            deps.add(new AssetDescriptor(file.pathWithoutExtension() + ".png", Texture.class));
        }

        return deps;
    }

    public static class AdobeAtlasParameter extends AssetLoaderParameters<AdobeAtlas> {

        public String texturePath;
        public boolean flipX, flipY;
        /**
         * Created with every parameter instance, so getDependencies gets a non-null texture
         * parameter unless a caller replaces it.
         */
        public TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();

        /**
         * No flipping; a null texturePath falls back to the ".png" beside the JSON file.
         */
        public AdobeAtlasParameter(String texturePath) {
            this(texturePath, false, false);
        }

        public AdobeAtlasParameter(String texturePath, boolean flipX, boolean flipY) {
            this.texturePath = texturePath;

            this.flipX = flipX;
            this.flipY = flipY;
        }
    }

}
