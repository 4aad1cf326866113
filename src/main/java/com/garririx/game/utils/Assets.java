/*
 * Assets is the single asset manager for the game. Its constructor registers loaders for the
 * custom map, terrain-atlas and Spine skeleton types. load() builds the fonts at once and queues
 * the atlases, maps, sounds, tint shader and skeletons, which the manager reads as update() is
 * called. Because the fonts are already built, the skin at the end of the queue can be handed
 * copies of two of them. The getters read from the finished manager, and getUi() builds its button
 * styles lazily from the skin, so it needs the skin to be loaded first.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.utils.SkeletonDataLoader;
import com.garririx.game.maps.data.AdobeAtlas;
import com.garririx.game.maps.data.TpmapData;
import com.garririx.game.utils.loaders.AdobeAtlasLoader;
import com.garririx.game.utils.loaders.TpmapLoader;

public class Assets extends AssetManager {

    private static final String SKIN_PATH = "ui/skin.json";
    private static final String ARIAL_FONT_PATH = "fonts/arial.ttf";
    private static final String UNITS_ATLAS_PATH = "units/units.atlas";

    /**
     * Created on the first getInstance() call and then returned on every later call.
     */
    private static Assets instance;

    /**
     * Filled by load(); every field stays null until load() has run.
     */
    private final Fonts fonts = new Fonts();
    /**
     * Built on the first getUi() call and cached after that.
     */
    private Ui ui;

    public static Assets getInstance() {
        if (instance == null) {
            instance = new Assets();
        }
        return instance;
    }

    /**
     * The custom loaders must be registered before any load(path, type) call for AdobeAtlas,
     * TpmapData or SkeletonData, because AssetManager refuses types it has no loader for.
     */
    private Assets() {
        setLoader(AdobeAtlas.class, new AdobeAtlasLoader(getFileHandleResolver()));
        setLoader(TpmapData.class, new TpmapLoader(getFileHandleResolver()));
        setLoader(SkeletonData.class, new SkeletonDataLoader(getFileHandleResolver()));
    }

    // queues everything, the loading screen follows update() and getProgress()
    public void load() {
        // addFont generates each font right here instead of queueing it, so these fields are
        // usable as soon as load() returns. The skin font copies below depend on that.
        fonts.arial12 = addFont(Constants.ARIAL_12_FONT_PATH, ARIAL_FONT_PATH, 12);
        fonts.arial14 = addFont(Constants.ARIAL_14_FONT_PATH, ARIAL_FONT_PATH, 14);
        fonts.arial16 = addFont(Constants.ARIAL_16_FONT_PATH, ARIAL_FONT_PATH, 16);
        fonts.arialBold14 = addFont(Constants.ARIAL_14_BOLD_FONT_PATH, Constants.ARIAL_BOLD_FONT_PATH, 14);
        fonts.arialBold16 = addFont(Constants.ARIAL_BOLD_16, Constants.ARIAL_BOLD_FONT_PATH, 16);
        fonts.centryGothic15 = addFont(Constants.CENTRY_GOTHIC_15_FONT_PATH, Constants.CENTRY_GOTHIC_FONT_PATH, 15);
        fonts.centryGothic20 = addFont(Constants.CENTRY_GOTHIC_20_FONT_PATH, Constants.CENTRY_GOTHIC_FONT_PATH, 20);
        fonts.centryGothicBold14 = addFont(Constants.CENTRY_GOTHIC_BOLD_14, Constants.CENTRY_GOTHIC_BOLD_FONT_PATH, 14);
        fonts.centryGothicBold20 = addFont(Constants.CENTRY_GOTHIC_BOLD_20_FONT_PATH, Constants.CENTRY_GOTHIC_BOLD_FONT_PATH, 20);
        fonts.centryGothicBold25 = addFont(Constants.CENTRY_GOTHIC_BOLD_25_FONT_PATH, Constants.CENTRY_GOTHIC_BOLD_FONT_PATH, 25);
        fonts.centryGothicBold40 = addFont(Constants.CENTRY_GOTHIC_BOLD_40, Constants.CENTRY_GOTHIC_BOLD_FONT_PATH, 40);
        // These four fonts are not kept in Fonts; callers fetch them by key with get(key,
        // BitmapFont.class).
        addFont(Constants.ARIAL_25_BOLD_NUMBERS_FONT_PATH, Constants.ARIAL_BOLD_FONT_PATH, 25);
        addFont(Constants.CENTRY_GOTHIC_24, Constants.CENTRY_GOTHIC_FONT_PATH, 24);
        addFont(Constants.VERDANA_BOLD_12, Constants.VERDANA_BOLD_FONT_PATH, 12);
        addFont(Constants.VERDANA_BOLD_14, Constants.VERDANA_BOLD_FONT_PATH, 14);

        String[] atlases = {Constants.COMMON_ATLAS_PATH, Constants.WINDOW_ATLAS_PATH, Constants.HUD_ATLAS_PATH,
                Constants.PROFILE_ATLAS_PATH, Constants.BARRACK_ATLAS_PATH, Constants.WORKSHOP_ATLAS_PATH,
                Constants.ENTITY_ELEMENTS_IMAGE_PATH, Constants.STD_OSEON_IMAGE_PATH, Constants.STD_WAYLAND_IMAGE_PATH,
                Constants.WRESTLER_IMAGE_PATH, Constants.MARINE_IMAGE_PATH, Constants.BUILDINGS_ATLAS_PATH,
                Constants.BATTLE_ATLAS_PATH, Constants.MAP_ARTEFACTS_ATLAS_PATH};
        // load(path, type) only queues the file; it is read later, while update() runs.
        for (String path : atlases) {
            load(path, TextureAtlas.class);
        }

        load(Constants.GRASS_IMAGE_PATH, AdobeAtlas.class);
        load(Constants.AQUA_IMAGE_PATH, AdobeAtlas.class);
        load(Constants.STONES_IMAGE_PATH, AdobeAtlas.class);
        load(Constants.TREE_IMAGE_PATH, AdobeAtlas.class);
        // Queues one TpmapData per entry of Constants.MAPS, each parsed by TpmapLoader.
        for (String path : Constants.MAPS) {
            load(path, TpmapData.class);
        }

        String[] sounds = {Constants.OPEN_WINDOW_PATH, Constants.CLOSE_WINDOW_PATH, Constants.BUY_SOUND_PATH,
                Constants.SELL_SOUND_PATH, Constants.TELEPORT_PATH, Constants.MAIL_INCOMING_PATH, Constants.CLICK_USUAL_PATH,
                Constants.SELECT_UNIT_PATH, Constants.DYNAMIC_SHIELD_PATH, Constants.DOUBLE_STRENGTH_PATH,
                Constants.HEALING_PATH, Constants.BEAM_OF_DEATH_PATH, Constants.HAMMER_BEAM_PATH,
                Constants.HIT_INTO_SHIELD_PATH, Constants.UNIT_DEATH_PATH, Constants.STRIKER_HIT_PATH,
                Constants.BLASER_SHOT_PATH, Constants.CAPTURE_GATE_PATH, Constants.CAPTURE_MINE_PATH,
                Constants.CAPTURE_CITADEL_PATH, Constants.LEAVE_BUILDING_PATH, Constants.START_TREASURE_DIG_PATH,
                Constants.REWARD_MINE_COOKIE_PATH, Constants.JOIN_GUILD_PATH, Constants.BUY_TIME_BUSTER_PATH,
                Constants.BUY_TIME_SLOWER_PATH, Constants.SET_POINT_PATH, Constants.BUY_CRYSTAL_PATH,
                Constants.CRYSTAL_TO_ENERGY_PATH, Constants.TIMER_10_PATH, Constants.ALERT_PATH,
                Constants.BATTLE_END_PATH, Constants.NEW_LEVEL_PATH, Constants.NEW_ROUND_PATH, Constants.BATTLE_START_PATH};
        for (String path : sounds) {
            load(path, Sound.class);
        }

        ShaderProgramLoader.ShaderProgramParameter shaderParams = new ShaderProgramLoader.ShaderProgramParameter();
        shaderParams.vertexFile = "shaders/tint.vert";
        shaderParams.fragmentFile = "shaders/tint.frag";
        // The parameter names the vertex and fragment files outright, so the key does not have to
        // match either file name.
        load(Constants.TINT_SHADER, ShaderProgram.class, shaderParams);

        String[] skeletons = {Constants.UNIT_FARN_BACK_IMAGE_PATH, Constants.UNIT_FARN_FRONT_IMAGE_PATH,
                Constants.UNIT_HAMER_BACK_IMAGE_PATH, Constants.UNIT_HAMER_FRONT_IMAGE_PATH,
                Constants.UNIT_HAVY_BACK_IMAGE_PATH, Constants.UNIT_HAVY_FRONT_IMAGE_PATH,
                Constants.UNIT_FARN_BACK_OSEON_IMAGE_PATH, Constants.UNIT_FARN_FRONT_OSEON_IMAGE_PATH,
                Constants.UNIT_HAMER_BACK_OSEON_IMAGE_PATH, Constants.UNIT_HAMER_FRONT_OSEON_IMAGE_PATH,
                Constants.UNIT_HAVY_BACK_OSEON_IMAGE_PATH, Constants.UNIT_HAVY_FRONT_OSEON_IMAGE_PATH};
        // One parameter object is shared by all twelve skeletons, so every skeleton takes its
        // regions from the units atlas.
        SkeletonDataLoader.SkeletonDataParameter skeletonParams = new SkeletonDataLoader.SkeletonDataParameter(UNITS_ATLAS_PATH);
        for (String path : skeletons) {
            load(path, SkeletonData.class, skeletonParams);
        }

        // the skin goes last: getDefaultSkin() != null means the windows can be built
        // it gets font copies that do not own their textures, as the skin disposes its resources
        ObjectMap<String, Object> skinFonts = new ObjectMap<>();
        // Each copy is built from the generated font's data and regions. The third argument is
        // libGDX's integer flag, which rounds glyph positions to whole pixels.
        skinFonts.put("title", new BitmapFont(fonts.centryGothicBold20.getData(), fonts.centryGothicBold20.getRegions(), true));
        skinFonts.put("button", new BitmapFont(fonts.arialBold16.getData(), fonts.arialBold16.getRegions(), true));
        // SkinLoader adds these resources to the skin before it parses the JSON, so the skin file
        // can refer to the fonts as "title" and "button".
        load(SKIN_PATH, Skin.class, new SkinLoader.SkinParameter(skinFonts));
    }

    /**
     * If the key is already loaded, the existing font is returned and nothing is generated again,
     * so a second load() call reuses the earlier fonts.
     */
    private BitmapFont addFont(String key, String path, int size) {
        if (isLoaded(key)) {
            return get(key, BitmapFont.class);
        }
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
        fontParameters.size = size;
        // The magnifying filter comes from FreeTypeFonts and the minifying filter is fixed to
        // Linear. The character set includes Cyrillic, which the Russian labels in the windows
        // need.
        fontParameters.magFilter = FreeTypeFonts.uiMagFilter();
        fontParameters.minFilter = Texture.TextureFilter.Linear;
        fontParameters.characters = FreeTypeFonts.defaultAndCyrillic();
        BitmapFont font = FreeTypeFonts.generate(path, fontParameters);
        // addAsset registers the finished font under the key, so isLoaded(key) becomes true and
        // the manager can unload it like a queued asset.
        addAsset(key, BitmapFont.class, font);
        return font;
    }

    // April fools avatars, loaded on demand
    public void loadExtraSkin() {
        // Queues entity/1.png through entity/25.png, 25 textures in all.
        for (int i = 1; i <= 25; i++) {
            load("entity/" + i + ".png", Texture.class);
        }
        // finishLoading blocks until the whole queue is empty, including anything still pending
        // from load().
        finishLoading();
    }

    public Skin getDefaultSkin() {
        // Returns null until the skin has finished loading.
        return isLoaded(SKIN_PATH) ? get(SKIN_PATH, Skin.class) : null;
    }

    public TextureAtlas getCommonAtlas() {
        return get(Constants.COMMON_ATLAS_PATH, TextureAtlas.class);
    }

    public TextureAtlas getWindowAtlas() {
        return get(Constants.WINDOW_ATLAS_PATH, TextureAtlas.class);
    }

    public TextureRegionDrawable getDrawable(TextureAtlas atlas, String name) {
        return new TextureRegionDrawable(atlas.findRegion(name));
    }

    public TextureRegionDrawable getDrawable(TextureAtlas atlas, String name, int index) {
        // Looks up the atlas region with this name and this index, as the atlas file numbers them.
        return new TextureRegionDrawable(atlas.findRegion(name, index));
    }

    public NinePatchDrawable getNinePatchDrawable(TextureAtlas atlas, String name, int left, int right, int top, int bottom) {
        return Component.getNinePatchDrawable(atlas, name, left, right, top, bottom);
    }

    @SuppressWarnings("unchecked")
    public <T extends TextureRegion> Array<T> extractRegions(TextureAtlas atlas, String prefix) {
        // The cast through Array<?> copies nothing and checks nothing, so a wrong T only fails
        // with a ClassCastException when an element is used.
        return (Array<T>) (Array<?>) Component.extractRegions(atlas, prefix);
    }

    public Fonts getFont() {
        return fonts;
    }

    public Ui getUi() {
        // The skin must already be loaded: before that, getDefaultSkin() returns null and skin.get
        // throws. Once built, the styles are cached and are never reread from the skin.
        if (ui == null) {
            Skin skin = getDefaultSkin();
            ui = new Ui();
            ui.redButtonStyle = skin.get("red-btn", TextButton.TextButtonStyle.class);
            ui.buyButtonStyle = skin.get("buy-btn", TextButton.TextButtonStyle.class);
            ui.yellowButtonStyle = skin.get("yellow-btn", TextButton.TextButtonStyle.class);
        }
        return ui;
    }

    /**
     * Eleven fonts set by load(); all of them are null before it runs.
     */
    public static class Fonts {
        public BitmapFont arial12, arial14, arial16, arialBold14, arialBold16;
        public BitmapFont centryGothic15, centryGothic20;
        public BitmapFont centryGothicBold14, centryGothicBold20, centryGothicBold25, centryGothicBold40;
    }

    public static class Ui {
        public TextButton.TextButtonStyle redButtonStyle, buyButtonStyle, yellowButtonStyle;
    }
}
