/*
 * Modal window that announces a level-up and its reward. openHandler styles the content table and
 * adds a heading, a message and a reward block, then calls pack. Only after pack does it place the
 * header image and level number as free actors, positioned from the preferred size. A touch
 * outside closes the window, and opening plays a sound. It extends GameWindow directly, so it sets
 * up its own singleton fields and has no close button.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Colors;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;

import packet.Avatars;

/**
 * Окно на повышение уровня.
 */
public class LevelUpWindow extends GameWindow {

    protected static final Assets assets = Assets.getInstance();
    protected final Commander comander = Commander.getInstance();
    protected final Storage storage = Storage.getInstance();
    protected final Model model = Model.getInstance();
    /**
     * Read by openHandler for the level and by createRewardBlock for energy and upgrade points.
     */
    private Avatars.LevelUp levelReward;

    public LevelUpWindow(Avatars.LevelUp levelReward) {
        super("", assets.getDefaultSkin());
        this.levelReward = levelReward;
    }

    @Override
    public void openHandler() {
        setMovable(false);
        setKeepWithinStage(false);
        setModal(true);
        // Turning clipping off keeps child actors visible when they are placed beyond the window's
        // bounds.
        setClip(false);
        setTransform(true);

        padLeft(0);
        padRight(0);
        padBottom(0);

        getContentTable().background(getSkin().getDrawable("window_background"));
        Table main = new Table();
        {
            main.defaults().space(20);

            // The 40 px top padding leaves room for the header image added after packing.
            getContentTable().add(main).expandX().padLeft(20).padRight(20).padTop(40).padBottom(10);

            Label.LabelStyle congratulationsStyle = new Label.LabelStyle(assets.getFont().arialBold16, Color.valueOf("#EFD774"));
            Label congratulations = new Label(model.lang.get("window.level_up"), congratulationsStyle);
            congratulations.setAlignment(Align.center);
            main.add(congratulations).expandX().row();

            Label.LabelStyle descrStyle = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
            Label description = new Label(model.lang.get("window.level_up.message"), descrStyle);
            description.setWrap(true);
            description.setAlignment(Align.center);

            main.add(description).width(240).row();

            // Reward block
            main.add(createRewardBlock()).expandX().fill();
        }

        // Must run before the header is placed, because its position depends on getPrefWidth and
        // getPrefHeight.
        pack();

        // Header with level.
        TextureAtlas atlas = assets.getCommonAtlas();
        Image header = new Image(atlas.findRegion("level_up_header"));
        header.setY(getPrefHeight() - 52);
        // Centred horizontally and shifted 2 px right, e.g. a prefWidth of 280 and a header width
        // of 200 give x = 42.
        header.setX((getPrefWidth() - header.getWidth()) / 2 + 2);
        addActor(header);

        Label.LabelStyle levelStyle = new Label.LabelStyle(assets.getFont().centryGothicBold40, Color.WHITE);
        Label level = new Label(String.valueOf(levelReward.getLevel()), levelStyle);
        level.setAlignment(Align.center);
        level.setX((getPrefWidth() - level.getWidth()) / 2 + 2);
        // The level label sits 52 px above the header's bottom, which is the window's preferred
        // height.
        level.setY(header.getY() + 52);
        addActor(level);

        // Close the window on a touch outside its bounds.
        addListener(new InputListener() {
            // Local coordinates outside 0..width or 0..height mean the touch missed the window;
            // every touch-down is consumed.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > getWidth() || y < 0 || y > getHeight()) {
                    closeHandler();
                }
                return true;
            }
        });

        // Played on each call of openHandler.
        SoundSystem.getInstance().fx.play("sound/music/14 - New level.mp3");
    }

    /**
     * Builds the reward panel: a heading, then a points row, then an energy row. Each row has a
     * left label that expands and its value on the right; the energy row puts an icon before its
     * value.
     */
    private Table createRewardBlock() {
        Color color = Color.valueOf("#F0E9CF");
        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.getFont().arialBold14, color);
        Label rewardLabel = new Label("Награда", labelStyle);

        Table hEnergy = new Table();
        labelStyle = new Label.LabelStyle(assets.getFont().arial14, color);
        Label energyName = new Label("Энергия:", labelStyle);
        // expandX pushes the icon and value to the row's right edge.
        hEnergy.add(energyName).expandX().left();

        Table hPoints = new Table();
        Label pointsName = new Label("Поинты:", labelStyle);
        hPoints.add(pointsName).expandX().left();

        Image icon = new Image(assets.getCommonAtlas().findRegion("energy_icon_small"));
        hEnergy.add(icon).padRight(4);

        // The energy value is coloured with Colors.CRYSTALS_COLOR; the points value keeps the text
        // colour.
        labelStyle = new Label.LabelStyle(assets.getFont().arialBold14, Colors.CRYSTALS_COLOR);
        Label energy = new Label(String.valueOf(levelReward.getEnergy()), labelStyle);
        hEnergy.add(energy);

        labelStyle = new Label.LabelStyle(assets.getFont().arialBold14, color);
        Label points = new Label(String.valueOf(levelReward.getUpgradePoints()), labelStyle);
        hPoints.add(points);

        Table table = new Table();
        table.defaults().space(5);
        // Nine-patch from the window atlas with left, right, top and bottom borders of 10, 10, 6
        // and 6.
        table.setBackground(assets.getNinePatchDrawable(assets.getWindowAtlas(), "content_background", 10, 10, 6, 6));
        table.add(rewardLabel).padBottom(5).row();
        table.add(hPoints).growX().row();
        table.add(hEnergy).growX().row();

        return table;
    }

}
