/*
 * Shared colors parsed once from hex strings, for crystal and energy values.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.graphics.Color;

public class Colors {
    public static final Color CRYSTALS_COLOR = Color.valueOf("#B5FFFF");
    public static final Color ENERGY_COLOR = Color.valueOf("#FEF787");
}
