/*
 * An AssetManager that loads, in one blocking call, what is needed before the preloader can
 * appear: a 16 px bold Arial font generated with FreeType and registered directly, a preloader
 * background texture, and the i18n bundle for the saved or detected locale. load must run before
 * getPreloader, because only load sets preloaderPath, and its finishLoading call is what makes the
 * queued texture available.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class StartingAssets extends AssetManager {

    private String preloaderPath;

    public StartingAssets() {
        super();
    }

    public StartingAssets(FileHandleResolver resolver, boolean defaultLoaders) {
        super(resolver, defaultLoaders);
    }

    public StartingAssets(FileHandleResolver resolver) {
        super(resolver);
    }

    public void load() {
        // load fonts

        FreeTypeFontGenerator.FreeTypeFontParameter fontParameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
        fontParameters.size = 16;
        fontParameters.magFilter = FreeTypeFonts.uiMagFilter();
        fontParameters.minFilter = Texture.TextureFilter.Linear;
        fontParameters.characters = FreeTypeFonts.defaultAndCyrillic();

        // addAsset registers the already built font under the key ARIAL_BOLD_16 without a loader,
        // so it is available at once and, being Disposable, is disposed by the manager when
        // unloaded or cleared.
        addFont(Constants.ARIAL_BOLD_16, FreeTypeFonts.generate(Constants.ARIAL_BOLD_FONT_PATH, fontParameters));

        // load preloader background

        TextureLoader.TextureParameter textureParms = new TextureLoader.TextureParameter();
        textureParms.minFilter = Texture.TextureFilter.Linear;
        textureParms.magFilter = Texture.TextureFilter.Linear;
        if (HolidayUtils.isItHallowenDay()) {
            preloaderPath = Constants.PRELOADER_HALLOWEN_BACKGROUND_PATH;
        } else {
            preloaderPath = Constants.PRELOADER_BACKGROUND_PATH;
        }
        // The path is chosen once per load call, so a session started on 30 October keeps the
        // normal background after midnight.
        load(preloaderPath, Texture.class, textureParms);

        // load language bundle

        Locale lang = LocalSettings.getInstance().getLocale();
        Gdx.app.log(getClass().getSimpleName(), "Lang " + lang);
        I18NBundleLoader.I18NBundleParameter params = new I18NBundleLoader.I18NBundleParameter(lang);
        load(Constants.DEFAULT_BUNDLE_PATH, I18NBundle.class, params);

        // Blocks until the queued texture and bundle are loaded; without this call getPreloader
        // and bundle lookups would fail because the assets are not loaded yet.
        finishLoading();
    }

    public Texture getPreloader() {
        return get(preloaderPath, Texture.class);
    }

    public void addFont(String key, BitmapFont font) {
        addAsset(key, BitmapFont.class, font);
    }

}
