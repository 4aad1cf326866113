/*
 * Loads a TpmapData asset synchronously by reading the file as text and turning each
 * whitespace-separated token into one row of digits in moveMap. The loader declares no
 * dependencies.
 */
package com.garririx.game.utils.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.maps.data.TpmapData;

// a plain map holds no tiles, only the walkable grid: one line of digits per row, 0 = walkable
public class TpmapLoader extends SynchronousAssetLoader<TpmapData, AssetLoaderParameters<TpmapData>> {

    public TpmapLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public TpmapData load(AssetManager assetManager, String fileName, FileHandle file, AssetLoaderParameters<TpmapData> parameter) {
        TpmapData data = new TpmapData();
        // After trimming, the text is split on any run of whitespace, so CRLF line ends and blank
        // lines fall away. Rows keep their own lengths, so moveMap can be jagged. An empty file
        // gives one row of length 0.
        String[] rows = file.readString().trim().split("\\s+");
        data.moveMap = new int[rows.length][];
        for (int j = 0; j < rows.length; j++) {
            data.moveMap[j] = new int[rows[j].length()];
            for (int k = 0; k < rows[j].length(); k++) {
                // Subtracting '0' turns '0'–'9' into 0–9. Any other character is not checked and
                // gives its own offset instead.
                data.moveMap[j][k] = rows[j].charAt(k) - '0';
            }
        }
        return data;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<TpmapData> parameter) {
        // null tells the manager this asset has nothing to load first.
        return null;
    }
}
