/*
 * Builds one row of the guild rating: a position or cup, the guild name with level, the rating,
 * and a rank icon. The guild is found through the rating's task type id. The rank is found through
 * that guild's id and the rating score. The icon is drawn from the rank's frame among the
 * "guild_icon" regions.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.GuildStorage;

import packet.Rating;
import packet.Static;

public class GuildRatingLine extends RatingLine{

    public GuildRatingLine(Storage storage, Assets assets, Rating.GuildRatingDto rating, int pos) {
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

        format = String.format("%s[%d]", rating.getName(), rating.getLevel());
        Label name = new Label(format, new Label.LabelStyle(style));
        name.getStyle().fontColor = colorForFraction(rating.getFractionId());
        add(name).width(200).padLeft(10);

        Label score = new Label(String.valueOf(rating.getRating()), style);
        score.setAlignment(Align.right);
        // The score cell is narrowed to 58, plus 2 padding, so that with the 30-wide icon cell the
        // row adds up to the same 90 as the score column in the other lines.
        add(score).width(58).padRight(2);

        Static.StaticGuild guild = storage.guild.getGuildByTaskId(rating.getTaskTypeId());
        Static.StaticGuildRank guildRank = storage.guildRanks.getRankByScore(guild.getId(), (int) rating.getRating());
        // With no matching rank the icon cell is left out, so the row ends 30 units short.
        if (guildRank != null) {
            Container<Image> guildIconContainer = new Container<Image>(guildIcon(assets, guildRank));
            add(guildIconContainer).width(30);
        }
    }

    protected Image guildIcon(Assets assets, Static.StaticGuildRank guildRank) {
        int frame = GuildStorage.getGuildRankFrame(guildRank);
        TextureAtlas elements = assets.get("entity/entity_elements.atlas");
        Array<TextureAtlas.AtlasRegion> coins = assets.extractRegions(elements, "guild_icon");

        TextureRegion textureRegion = coins.get(frame);
        // A texture filter applies to the whole texture, so Linear filtering here also affects
        // every other region on the same atlas page. It smooths the icon when it is scaled to 0.8.
        textureRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image image = new Image(textureRegion);
        image.setScale(0.8f);
        return image;
    }

}
