/*
 * Builds one row of the invasion list: a numeric position, the player name with level coloured by
 * fraction, and the invasion time in place of a score.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.TimeUtils;

import packet.Rating;

public class InvasionRatingLine extends RatingLine {

    public InvasionRatingLine(Assets assets, Rating.AvatarInvasionDto inv, int pos) {
        super(assets);

        String format;
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);

        // Unlike the other rating lines, no cup is shown for the top three, and every position is
        // a number.
        Label position = new Label(String.valueOf(pos), style);
        position.setAlignment(Align.center);
        add(position).width(46).center();

        format = String.format("%s[%d]", inv.getName(), inv.getLevel());
        Label name = new Label(format, new Label.LabelStyle(style));
        name.getStyle().fontColor = colorForFraction(inv.getFractionId());
        add(name).width(200).padLeft(10);

        // The time is formatted by TimeUtils.shortWithoutYear and aligned right.
        Label dateTime = new Label(TimeUtils.shortWithoutYear(inv.getTime()), style);
        dateTime.setAlignment(Align.right);
        add(dateTime).width(90);
    }

}
