/*
 * Central table of fixed values shared by the client: the 1024x576 reference screen size, relative
 * asset paths for textures, atlases, maps, fonts, sounds and music, and a few bare names such as
 * the tint shader and the sound toggle regions. Nothing here loads anything; the strings are
 * handed to libGDX loaders elsewhere. For example, StartingAssets passes the preloader, font and
 * bundle paths to its AssetManager, and ScaleScreen divides the window size by the screen size.
 * The paths are relative, so they are resolved by whatever FileHandleResolver the asset manager is
 * built with.
 */
package com.garririx.game.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Reference resolution the UI is laid out for; ScaleScreen divides the real window size by
     * these, so a 2048x1152 window gives a scale of exactly 2. The ratio 576/1024 = 0.5625 is the
     * threshold that decides whether width or height drives that scale.
     */
    public static final int SCREEN_WIDTH = 1024;
    public static final int SCREEN_HEIGHT = 576;

    /**
     * StartingAssets picks the second path only when HolidayUtils reports 31 October and the first
     * on every other day; either one is loaded as a linear-filtered texture at startup.
     */
    public static final String PRELOADER_BACKGROUND_PATH = "preloader_bg.png";
    public static final String PRELOADER_HALLOWEN_BACKGROUND_PATH = "preloader_hallowen.png";

    // shaders
    public static final String TINT_SHADER = "tint_shader";

    // maps
    public static final String GRASS_IMAGE_PATH = "maps/grass.json";
    /**
     * These three and the grass path above are .json files, not images or atlases, whatever the
     * constant names say.
     */
    public static final String TREE_IMAGE_PATH = "maps/trees.json";
    public static final String STONES_IMAGE_PATH = "maps/stones.json";
    public static final String AQUA_IMAGE_PATH = "maps/aqua.json";
    /**
     * The .atlas extension is the libGDX TextureAtlas descriptor format; each such file names its
     * page images and regions, and the page images are resolved relative to the atlas file's own
     * folder.
     */
    public static final String BUILDINGS_ATLAS_PATH = "buildings/buildings.atlas";
    public static final String ENTITY_ELEMENTS_IMAGE_PATH = "entity/entity_elements.atlas";
    public static final String STD_OSEON_IMAGE_PATH = "entity/std_oseon.atlas";
    public static final String STD_WAYLAND_IMAGE_PATH = "entity/std_wayland.atlas";
    public static final String WRESTLER_IMAGE_PATH = "entity/wrestler.atlas";
    public static final String MARINE_IMAGE_PATH = "entity/marine.atlas";

    /**
     * Six unit files for three unit types; each BACK constant points at a file ending _b and each
     * FRONT constant at one ending _f.
     */
    public static final String UNIT_FARN_BACK_IMAGE_PATH = "units/unit_FAR_ALL_b.json";
    public static final String UNIT_FARN_FRONT_IMAGE_PATH = "units/unit_FAR_ALL_f.json";
    public static final String UNIT_HAMER_BACK_IMAGE_PATH = "units/unit_CLOSE_ALL_b.json";
    public static final String UNIT_HAMER_FRONT_IMAGE_PATH = "units/unit_CLOSE_ALL_f.json";
    public static final String UNIT_HAVY_BACK_IMAGE_PATH = "units/unit_HEAVY_ALL_b.json";
    public static final String UNIT_HAVY_FRONT_IMAGE_PATH = "units/unit_HEAVY_ALL_f.json";

    /**
     * Same six file names as the block above, but under units/oseon/; the two sets differ only by
     * folder.
     */
    public static final String UNIT_FARN_BACK_OSEON_IMAGE_PATH = "units/oseon/unit_FAR_ALL_b.json";
    public static final String UNIT_FARN_FRONT_OSEON_IMAGE_PATH = "units/oseon/unit_FAR_ALL_f.json";
    public static final String UNIT_HAMER_BACK_OSEON_IMAGE_PATH = "units/oseon/unit_CLOSE_ALL_b.json";
    public static final String UNIT_HAMER_FRONT_OSEON_IMAGE_PATH = "units/oseon/unit_CLOSE_ALL_f.json";
    public static final String UNIT_HAVY_BACK_OSEON_IMAGE_PATH = "units/oseon/unit_HEAVY_ALL_b.json";
    public static final String UNIT_HAVY_FRONT_OSEON_IMAGE_PATH = "units/oseon/unit_HEAVY_ALL_f.json";

    public static final String MAIN_MENU_ATLAS_PATH = "menu/main_menu.atlas";

    public static final String LOGIN_ATLAS_PATH = "login/login.atlas";

    /**
     * Bare region names with no folder or extension, unlike the path constants around them, so
     * they are not file paths.
     */
    public static final String SOUND_ON_REGION_NAME = "sound_on";
    public static final String SOUND_OFF_REGION_NAME = "sound_off";

    /**
     * TrueType sources; StartingAssets passes the Arial bold one to FreeTypeFonts.generate to
     * build its 16 px startup font.
     */
    public static final String CENTRY_GOTHIC_FONT_PATH = "fonts/Century Gothic.ttf";
    /**
     * The upper-case file name must match the asset exactly, because Android assets and most Linux
     * file systems compare paths case-sensitively.
     */
    public static final String CENTRY_GOTHIC_BOLD_FONT_PATH = "fonts/GOTHICB.TTF";
    public static final String VERDANA_BOLD_FONT_PATH = "fonts/Verdana-Bold.ttf";
    public static final String ARIAL_BOLD_FONT_PATH = "fonts/arialbd.ttf";

    /**
     * File-like names that are not under fonts/; ARIAL_BOLD_16 is used by StartingAssets.addFont
     * as the key of a generated BitmapFont registered in the AssetManager, so a lookup by that key
     * returns the generated font rather than reading a file.
     */
    public static final String VERDANA_BOLD_12 = "Verdana-Bold_12.ttf";
    public static final String VERDANA_BOLD_14 = "Verdana-Bold_14.ttf";
    public static final String CENTRY_GOTHIC_24 = "CenturyGothic_24.ttf";
    public static final String ARIAL_BOLD_16 = "arialbd_16.ttf";
    public static final String CENTRY_GOTHIC_BOLD_40 = "CenturyGothic_40.ttf";
    public static final String CENTRY_GOTHIC_BOLD_14 = "CenturyGothic_14.ttf";

    /**
     * .fnt files are prebuilt bitmap-font descriptors, the format BitmapFont reads, each with its
     * glyph page image alongside; unlike the .ttf entries, their size is fixed when the file is
     * made.
     */
    public static final String ARIAL_12_FONT_PATH = "fonts/arial_12.fnt";
    public static final String ARIAL_14_FONT_PATH = "fonts/arial_14.fnt";
    public static final String ARIAL_16_FONT_PATH = "fonts/arial_16.fnt";
    public static final String ARIAL_14_BOLD_FONT_PATH = "fonts/arial_14_bold.fnt";
    public static final String ARIAL_25_BOLD_NUMBERS_FONT_PATH = "fonts/arial_25_bold_numbers.fnt";
    public static final String CENTRY_GOTHIC_15_FONT_PATH = "fonts/centry_gothic_15.fnt";
    public static final String CENTRY_GOTHIC_20_FONT_PATH = "fonts/centry_gothic_20.fnt";
    public static final String CENTRY_GOTHIC_BOLD_25_FONT_PATH = "fonts/centry_gothic_bold_25.fnt";
    public static final String CENTRY_GOTHIC_BOLD_20_FONT_PATH = "fonts/centry_gothic_bold_20.fnt";

    public static final String BATTLE_ATLAS_PATH = "units/battle_elements.atlas";

    /**
     * Fixed-size list of 52 map files built by Arrays.asList, so add or remove throws
     * UnsupportedOperationException. Entries are grouped by name prefix, and the gate maps come in
     * small, middle and large sets of four per side.
     */
    public static final List<String> MAPS = Arrays.asList(
            "maps/oseon_1.tpmap",
            "maps/wayland_1.tpmap",

            "maps/eris_1.tpmap",
            "maps/eris_2.tpmap",
            "maps/eris_3.tpmap",
            "maps/eris_4.tpmap",

            "maps/dogras_1.tpmap",
            "maps/dogras_2.tpmap",
            "maps/dogras_3.tpmap",
            "maps/dogras_4.tpmap",

            "maps/sentaris_1.tpmap",
            "maps/sentaris_2.tpmap",
            "maps/sentaris_3.tpmap",
            "maps/sentaris_4.tpmap",
            "maps/sentaris_5.tpmap",

            "maps/kae_1.tpmap",
            "maps/kae_2.tpmap",
            "maps/kae_3.tpmap",

            "maps/shead_1.tpmap",
            "maps/shead_2.tpmap",

            "maps/mauro_1.tpmap",
            "maps/mauro_2.tpmap",
            "maps/mauro_3.tpmap",
            "maps/mauro_4.tpmap",
            "maps/mauro_5.tpmap",
            "maps/mauro_6.tpmap",
            "maps/mauro_7.tpmap",
            "maps/mauro_8.tpmap",

            "maps/oseon_small_gate_1.tpmap",
            "maps/oseon_small_gate_2.tpmap",
            "maps/oseon_small_gate_3.tpmap",
            "maps/oseon_small_gate_4.tpmap",

            "maps/wayland_small_gate_1.tpmap",
            "maps/wayland_small_gate_2.tpmap",
            "maps/wayland_small_gate_3.tpmap",
            "maps/wayland_small_gate_4.tpmap",

            "maps/oseon_middle_gate_1.tpmap",
            "maps/oseon_middle_gate_2.tpmap",
            "maps/oseon_middle_gate_3.tpmap",
            "maps/oseon_middle_gate_4.tpmap",

            "maps/wayland_middle_gate_1.tpmap",
            "maps/wayland_middle_gate_2.tpmap",
            "maps/wayland_middle_gate_3.tpmap",
            "maps/wayland_middle_gate_4.tpmap",

            "maps/oseon_large_gate_1.tpmap",
            "maps/oseon_large_gate_2.tpmap",
            "maps/oseon_large_gate_3.tpmap",
            "maps/oseon_large_gate_4.tpmap",

            "maps/wayland_large_gate_1.tpmap",
            "maps/wayland_large_gate_2.tpmap",
            "maps/wayland_large_gate_3.tpmap",
            "maps/wayland_large_gate_4.tpmap"
            );

    public static final String MAP_ARTEFACTS_ATLAS_PATH = "maps/map_artefacts.atlas";

    public static final String COMMON_ATLAS_PATH = "ui/common.atlas";
    public static final String BARRACK_ATLAS_PATH = "ui/barrack.atlas";
    public static final String WINDOW_ATLAS_PATH = "ui/window.atlas";
    public static final String PROFILE_ATLAS_PATH = "ui/profile.atlas";
    public static final String WORKSHOP_ATLAS_PATH = "ui/workshop.atlas";
    public static final String HUD_ATLAS_PATH = "ui/hud.atlas";

    // bundle
    public static final String DEFAULT_BUNDLE_PATH = "i18n/bundle";


    // sounds FX

    public static final String OPEN_WINDOW_PATH = "sound/fx/1. Open_Window.mp3";
    /**
     * Sound file names keep their numeric prefixes, spaces, commas and parentheses verbatim. The
     * constants are not declared in prefix order (8 and 9 come after 17), which does not matter
     * because each path is looked up by its full name.
     */
    public static final String CLOSE_WINDOW_PATH = "sound/fx/2. Close_Window.mp3";
    public static final String BUY_SOUND_PATH = "sound/fx/3. Buy.mp3";
    public static final String SELL_SOUND_PATH = "sound/fx/4. Sell.mp3";
    public static final String TELEPORT_PATH = "sound/fx/5. Teleport (move to a new planet, enter the game).mp3";
    public static final String MAIL_INCOMING_PATH = "sound/fx/6. Mail_Incoming.mp3";
    public static final String CLICK_USUAL_PATH = "sound/fx/7. Click_Usual.mp3";
    public static final String SELECT_UNIT_PATH = "sound/fx/13. Select_Unit (train_unit).mp3";
    public static final String DYNAMIC_SHIELD_PATH = "sound/fx/14. Artifact - Dynamic_Shield.mp3";
    public static final String DOUBLE_STRENGTH_PATH = "sound/fx/15. Artifact - Double_Strength.mp3";
    public static final String HEALING_PATH = "sound/fx/16. Artifact - Healing.mp3";
    public static final String BEAM_OF_DEATH_PATH = "sound/fx/17. Artifact - Beam_of_Death.mp3";
    public static final String HAMMER_BEAM_PATH = "sound/fx/10. Hummer_Beam.mp3";
    public static final String HIT_INTO_SHIELD_PATH = "sound/fx/11. Hit_into_shield.mp3";
    public static final String UNIT_DEATH_PATH = "sound/fx/12. Unit_death.mp3";
    public static final String STRIKER_HIT_PATH = "sound/fx/8. Striker_Hit.mp3";
    public static final String BLASER_SHOT_PATH = "sound/fx/9. Blaser_Shot.mp3";
    public static final String CAPTURE_GATE_PATH = "sound/fx/18. Capture_a_Portal.mp3";
    public static final String CAPTURE_MINE_PATH = "sound/fx/19. Capture_a_Mine.mp3";
    public static final String CAPTURE_CITADEL_PATH = "sound/fx/20. Capture_a_Citadel.mp3";
    public static final String LEAVE_BUILDING_PATH = "sound/fx/21. Leave portal, mine, digg.mp3";
    public static final String START_TREASURE_DIG_PATH = "sound/fx/22. Start_treasure_digging.mp3";
    public static final String REWARD_MINE_COOKIE_PATH = "sound/fx/23. Successfull_mine, dig, pryanik.mp3";
    public static final String JOIN_GUILD_PATH = "sound/fx/24. Join_guild.mp3";
    public static final String BUY_TIME_BUSTER_PATH = "sound/fx/25. Buy_time_booster.mp3";
    public static final String BUY_TIME_SLOWER_PATH = "sound/fx/26. Buy_time_slower.mp3";
    public static final String SET_POINT_PATH = "sound/fx/27. Set_slot.mp3";
    public static final String BUY_CRYSTAL_PATH = "sound/fx/28. Buy_crystal.mp3";
    public static final String CRYSTAL_TO_ENERGY_PATH = "sound/fx/29. Exchange_crystal_to_energy.mp3";
    public static final String TIMER_10_PATH = "sound/fx/30. Timer_10 sec.mp3";


    // Music

    public static final String MAIN_THEME_PATH = "sound/music/01 - Main Theme.mp3";
    /**
     * Music file names are kept exactly as on disk, including the spaced dash, so any rename of a
     * track must be mirrored here.
     */
    public static final String WAYLAND_PATH = "sound/music/02 - Vailand.mp3";
    public static final String OSEON_PATH = "sound/music/03 - Oseon.mp3";
    public static final String FREE_PLANET_PATH = "sound/music/04 - Free Planet.mp3";
    public static final String PORTALS_PATH = "sound/music/05 - Portals.mp3";
    public static final String MINE_PLANET_PATH = "sound/music/06 - Mine Planet.mp3";
    public static final String BATTLE_THEME_1 = "sound/music/07 - Battle Theme 1.mp3";
    public static final String BATTLE_THEME_2 = "sound/music/08 - Battle Theme 2.mp3";
    public static final String ALERT_PATH = "sound/music/10 - Alert.mp3";
    public static final String START_LOOP_PATH = "sound/music/11 - Start loop.mp3";
    public static final String BATTLE_END_PATH = "sound/music/12 - Battle end.mp3";
    public static final String END_LOOP_PATH = "sound/music/13 - End loop.mp3";
    public static final String NEW_LEVEL_PATH = "sound/music/14 - New level.mp3";

    /**
     * These two files sit in the music folder without the numbered prefix used by the tracks
     * above.
     */
    public static final String NEW_ROUND_PATH = "sound/music/Battle new round.mp3";
    public static final String BATTLE_START_PATH = "sound/music/Battle start.mp3";


}
