/*
 * Maps an artefact's code to atlas region names for three icon sets (profile, workshop slot and
 * workshop item) and looks them up with a fallback. Each region method pairs a name mapper with
 * that set's default name, so an unknown code and a region missing from the atlas both end at the
 * dead ray style icon.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garririx.storage.avatar.ArtefactType;

public final class ArtefactUi {

    private ArtefactUi() {
    }

    public static TextureRegion profileRegion(TextureAtlas atlas, ArtefactType artefact) {
        return region(atlas, profileIcon(artefact), "dead_ray_icon");
    }

    public static TextureRegion workshopSlotRegion(TextureAtlas atlas, ArtefactType artefact) {
        return region(atlas, workshopSlotIcon(artefact), "artefact_ray_icon");
    }

    public static TextureRegion workshopItemRegion(TextureAtlas atlas, ArtefactType artefact) {
        return region(atlas, workshopItemIcon(artefact), "artefact_ray_item_icon");
    }

    /**
     * Returns null when the named region is missing and either no fallback is given or the
     * fallback is missing too.
     */
    public static TextureRegion region(TextureAtlas atlas, String name, String fallbackName) {
        TextureRegion region = atlas.findRegion(name);
        if (region == null && fallbackName != null) {
            region = atlas.findRegion(fallbackName);
        }
        return region;
    }

    public static String profileIcon(ArtefactType artefact) {
        // Switching on a String throws NullPointerException if artefact.code is null; any code not
        // listed falls to the default.
        switch (artefact.code) {
            case "double_power":
                return "double_power_icon";
            case "dynamic_shield":
                return "dynamic_shield_icon";
            case "heal":
                return "heal_icon";
            case "double_target":
                return "double_target_icon";
            case "dead_ray":
            default:
                return "dead_ray_icon";
        }
    }

    public static String workshopSlotIcon(ArtefactType artefact) {
        // Same codes as profileIcon; the default name matches the fallback used by
        // workshopSlotRegion.
        switch (artefact.code) {
            case "double_power":
                return "artefact_power_icon";
            case "dynamic_shield":
                return "artefact_shield_icon";
            case "heal":
                return "artefact_heal_icon";
            case "double_target":
                return "artefact_double_target_icon";
            case "dead_ray":
            default:
                return "artefact_ray_icon";
        }
    }

    public static String workshopItemIcon(ArtefactType artefact) {
        // Unlisted codes map to the same name that workshopItemRegion falls back to.
        switch (artefact.code) {
            case "double_power":
                return "artefact_power_item_icon";
            case "dynamic_shield":
                return "artefact_shield_item_icon";
            case "heal":
                return "artefact_heal_item_icon";
            case "double_target":
                return "artefact_double_target_item_icon";
            case "dead_ray":
            default:
                return "artefact_ray_item_icon";
        }
    }
}
