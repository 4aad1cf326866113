/*
 * Shows a time value as one centred label inside a Table; update turns milliseconds into whole
 * seconds and formats them with TimeUtils.convertShortTime.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.TimeUtils;

public class TextTimer extends Table
{
    protected Label text;

    public TextTimer(BitmapFont font, Color color)
    {
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = color;

        text = new Label("10:00", style);
        text.setAlignment(Align.center);

        add(text);
        // Transform is enabled so the table can be scaled or rotated as a whole.
        setTransform(true);
    }

    public void update(long timeInMills)
    {
        // The cast binds before the division, so the long is narrowed to int first; for example,
        // 65000 ms becomes 65 seconds.
        text.setText(TimeUtils.convertShortTime((int) timeInMills / 1000));
    }
}
