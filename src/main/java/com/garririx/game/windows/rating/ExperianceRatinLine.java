/*
 * Builds one row of the experience rating from plain values rather than a packet object: a
 * position or cup, the player name with level coloured by fraction, and the experience points.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.Assets;

public class ExperianceRatinLine extends RatingLine {

    public ExperianceRatinLine(Assets assets, String name, int level, long fractionId, int exp, int pos) {
        super(assets);

        String format;
        Container<Image> container;
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);

        if (pos <= 3) {
            Drawable cup = assets.getDrawable(atlas, "rating_cup", pos);
            Image ratingCup = new Image(cup);
            container = new Container<Image>(ratingCup);
            add(container).width(46);
        } else {
            Label position = new Label(String.valueOf(pos), style);
            position.setAlignment(Align.center);
            add(position).width(46).center();
        }

        // Name "Bob" with level 12 becomes "Bob[12]".
        format = String.format("%s[%d]", name, level);
        // The label gets a copy of the shared style because its font colour is changed next.
        // Editing the shared instance would recolour the position and score labels too.
        Label nameLabel = new Label(format, new Label.LabelStyle(style));
        nameLabel.getStyle().fontColor = colorForFraction(fractionId);
        add(nameLabel).width(200).padLeft(10);

        // The score column shows exp as a plain integer, aligned right in a 90-wide cell.
        Label score = new Label(String.valueOf(exp), style);
        score.setAlignment(Align.right);
        add(score).width(90);
    }
}
