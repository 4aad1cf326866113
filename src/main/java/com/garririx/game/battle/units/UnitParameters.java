/*
 * Displays three numbers for a battle unit (damage, armor, health) in a two-column table over a
 * stretchable background. Each row pairs a value label with its icon, and the setters only replace
 * label text. Drawing forces standard alpha blending on the shared batch before the table and its
 * children render.
 */
package com.garririx.game.battle.units;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garririx.game.utils.Assets;

public class UnitParameters extends Table {

    private final Assets assets = Assets.getInstance();
    /**
     * Read when the field is initialised, so the atlas must already be loaded before any instance
     * is constructed.
     */
    private final TextureAtlas atlas = assets.get("units/battle_elements.atlas");

    private Label damage;
    private Label armor;
    private Label health;

    public UnitParameters() {
        // The 3-pixel border on each side keeps its size while the centre stretches to fit the
        // table.
        NinePatch ninePatch = new NinePatch(atlas.findRegion("parameters_bg"), 3, 3, 3, 3);
        setBackground(new NinePatchDrawable(ninePatch));

        BitmapFont font = assets.get("Verdana-Bold_14.ttf", BitmapFont.class);
        Color color = Color.WHITE;
        Label.LabelStyle style = new Label.LabelStyle(font, color);

        damage = new Label("00", style);
        // Each value sits in the left column; the row() after its icon starts the next value on a
        // new row.
        add(damage).pad(4);

        add(new Image(new TextureRegionDrawable(atlas.findRegion("damage_icon")))).row();

        armor = new Label("00", style);
        add(armor).pad(4);

        add(new Image(new TextureRegionDrawable(atlas.findRegion("armor_icon")))).row();

        health = new Label("00", style);
        add(health).pad(4);

        add(new Image(new TextureRegionDrawable(atlas.findRegion("health_icon"))));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Replaces whatever blend function an earlier draw left on the batch; it is not restored
        // afterwards.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        super.draw(batch, parentAlpha);
    }

    public void setDamage(int damage) {
        // Turns the number into text, so 12 shows as "12"; the "00" placeholder stays only until
        // the first call.
        this.damage.setText(String.valueOf(damage));
    }

    public void setArmor(int armor) {
        this.armor.setText(String.valueOf(armor));
    }

    public void setHealth(int health) {
        this.health.setText(String.valueOf(health));
    }

}
