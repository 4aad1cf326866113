/*
 * Builds one row of the clan rating table: a position cell, the clan name coloured by fraction,
 * and the clan's rating aligned right. Columns are 46 wide, then 200 after 10 padding, then 90,
 * the same widths the other rating lines use.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.Assets;

import packet.Rating;

public class ClanRatingLine extends RatingLine {

    public ClanRatingLine(Assets assets, Rating.ClanRatingDto rating, int pos) {
        super(assets);

        String format;
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);

        // Any pos up to 3, including zero or negative values, shows a cup image picked by pos
        // instead of a number.
        if (pos <= 3) {
            Drawable cup = assets.getDrawable(atlas, "rating_cup", pos);
            Image ratingCup = new Image(cup);
            add(new Container<Image>(ratingCup)).width(46);
        } else {
            Label position = new Label(String.valueOf(pos), style);
            position.setAlignment(Align.center);
            add(position).width(46).center();
        }

        // The tag comes first in brackets, so tag "ABC" and name "Foo" give "[ABC]Foo".
        format = String.format("[%s]%s", rating.getTag(), rating.getName());
        Label name = new Label(format, new Label.LabelStyle(style));
        name.getStyle().fontColor = colorForFraction(rating.getFractionId());
        add(name).width(200).padLeft(10);

        Label score = new Label(String.valueOf(rating.getRating()), style);
        score.setAlignment(Align.right);
        add(score).width(90);
    }
}
