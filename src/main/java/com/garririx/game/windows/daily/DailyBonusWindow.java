/*
 * Shows the daily bonus just received as a row of cards. The current day is drawn at full size,
 * with neighbouring days scaled down and joined by arrow images, and a wrapped description sits
 * below. openHandler finds the received bonus's position in the ordered list from storage and
 * picks the neighbours to show from that position. BonusCard draws one day as a background image,
 * a day label and an energy amount.
 */
package com.garririx.game.windows.daily;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.windows.DefaultWindow;

import java.util.List;

import packet.Avatars;
import packet.Static;

public class DailyBonusWindow extends DefaultWindow {
    /**
     * Only the bonus id of this data is used, to look up the static bonus definition.
     */
    private final Avatars.DailyBonusData dailyBonus;

    public DailyBonusWindow(Avatars.DailyBonusData dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.daily_bonus.title"));

        soundSystem.fx.play("sound/fx/23. Successfull_mine, dig, pryanik.mp3");

        List<Static.StaticDailyBonus> bonuses = storage.bonus.getAll();
        Static.StaticDailyBonus current = storage.bonus.get(dailyBonus.getBonusId());
        // Position of today's bonus in the ordered list; it drives all four neighbour branches
        // below.
        final int index = bonuses.indexOf(current);

        TextureAtlas atlas = assets.getCommonAtlas();
        TextureRegion arrowRegion = atlas.findRegion("daily_bonus_arrow");

        Table bonusSetout = new Table();
        bonusSetout.defaults().space(6);

        // At the last position, two earlier cards are shown so the row still holds three. For
        // example, with 7 bonuses and index 6 the row shows indices 4, 5 and 6. This block runs
        // before the index > 0 block so that the older card comes first.
        if (index == bonuses.size() - 1) {
            BonusCard prevBonus = new BonusCard(bonuses.get(index - 2));
            prevBonus.setScale(0.9f);
            bonusSetout.add(prevBonus);
            bonusSetout.add(new Image(arrowRegion));
        }
        // For a middle index such as 3, this adds index 2, and the next-card branch below adds
        // index 4, giving 2, 3 and 4.
        if (index > 0) {
            BonusCard prevBonus = new BonusCard(bonuses.get(index - 1));
            prevBonus.setScale(0.9f);
            bonusSetout.add(prevBonus);
            bonusSetout.add(new Image(arrowRegion));
        }

        bonusSetout.add(new BonusCard(current));

        if (index < bonuses.size() - 1) {
            bonusSetout.add(new Image(arrowRegion));
            BonusCard nextBonus = new BonusCard(bonuses.get(index + 1));
            nextBonus.setScale(0.9f);
            bonusSetout.add(nextBonus).padLeft(6);
        }
        // Mirror of the last-position case: at index 0 the row becomes 0, 1 and 2, with the
        // index+2 card appended after the index+1 card from the branch above.
        if (index == 0) {
            bonusSetout.add(new Image(arrowRegion));
            BonusCard nextBonus = new BonusCard(bonuses.get(index + 2));
            nextBonus.setScale(0.9f);
            bonusSetout.add(nextBonus).padLeft(6);
        }

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.WHITE);
        Label description = new Label(model.lang.get("bonus.daily"), style);
        description.setAlignment(Align.center);
        description.setWrap(true);

        Table main = new Table();
        main.defaults().space(10);
        main.add(bonusSetout).expand().row();
        main.add(description).width(300).padBottom(6);
        getContentTable().add(main).expand().padLeft(20).padRight(20).padTop(6).padBottom(6).row();
    }

    private class BonusCard extends Stack {

        public BonusCard(Static.StaticDailyBonus staticDailyBonus) {
            // Transform must be enabled for setScale to affect how the Stack's children are drawn.
            setTransform(true);
            align(Align.center);
            TextureAtlas atlas = assets.getCommonAtlas();

            TextureRegion region = atlas.findRegion("daily_bonus");
            // The filter is set on the whole atlas page texture, so it applies to every region on
            // that page; linear filtering keeps the cards smooth when drawn at 0.9 scale.
            region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Image image = new Image(region);
            Container<Image> background = new Container<Image>(image);

            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
            Label day = new Label(model.lang.format("window.daily_bonus.day", staticDailyBonus.getDay()), style);

            region = atlas.findRegion("energy_icon_small");
            region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Image energyIcon = new Image(region);
            Label energy = new Label("+" + staticDailyBonus.getEnergy(), style);

            Table info = new Table();
            info.add(day).top().row();
            HorizontalGroup bonus = new HorizontalGroup();
            bonus.space(6);
            bonus.addActor(energyIcon);
            bonus.addActor(energy);
            info.add(bonus).expand().bottom();

            // Stack layers its children in the order they are added, so the info table is drawn
            // over the background.
            add(background);
            add(info);
        }

        @Override
        public float getPrefWidth() {
            // Scale alone changes only drawing, not layout size. Multiplying the preferred size
            // makes the parent table reserve the scaled footprint; for example, a scale of 0.9 on
            // a preferred width of 100 reserves 90.
            return getScaleX() * super.getPrefWidth();
        }

        @Override
        public float getPrefHeight() {
            return getScaleY() * super.getPrefHeight();
        }
    }
}
