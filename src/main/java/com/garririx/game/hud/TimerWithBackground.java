/*
 * A TextTimer drawn over a nine-patch background taken from the shared common atlas.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.garririx.game.utils.Assets;

public class TimerWithBackground extends TextTimer
{
    /**
     * These field initialisers run only after super returns, so they can be used in this
     * constructor body but not in TextTimer's.
     */
    private final Assets assets = Assets.getInstance();
    private final TextureAtlas atlas = assets.getCommonAtlas();

    public TimerWithBackground(BitmapFont font, Color color)
    {
        super(font, color);

        setBackground(assets.getNinePatchDrawable(atlas, "blurred_background", 51, 51, 0, 0));

        // Packing after the background is set makes the size include the background's padding.
        pack();
    }
}
