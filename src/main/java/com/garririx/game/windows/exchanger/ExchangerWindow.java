/*
 * Builds a window that lists crystal-to-energy exchange offers and sends the chosen exchange to
 * the server. openHandler adds a description label and a panel, then appends one ExchangerPosition
 * button for each entry from storage.exchanger. Each button lays out the crystal price, an arrow
 * and the energy amount with its bonuses. On click it checks the player's crystals and asks for
 * confirmation, then sends the request, plays a sound and closes the current window. The tint
 * shader is loaded in openHandler before any button is built, and every button reads it for its
 * pressed look.
 */
package com.garririx.game.windows.exchanger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.Colors;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;

import java.util.List;

import packet.Static;

/**
 * Окно обмена кристаллов на энергию
 */
public class ExchangerWindow extends DefaultWindow {
    private final WindowManager windowManager = WindowManager.getInstance();
    private ShaderProgram shader;

    public ExchangerWindow() {
        super("Обменник");
    }

    @Override
    public void openHandler() {
        // Loaded before the positions are created, because ExchangerPosition.draw reads this field
        // whenever a button is pressed.
        shader = assets.get("tint_shader");
        Label.LabelStyle descriptionStyle = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
        Label description = new Label("Позиции могут иметь базовый бонус, общая сумма энергии увеличивается на 5% за каждый уровень", descriptionStyle);
        description.setWrap(true);
        getContentTable().add(description).width(252).padTop(20).row();

        Table main = new Table();
        main.defaults().space(6);
        main.setBackground(assets.getNinePatchDrawable(assets.getWindowAtlas(), "content_background", 10, 10, 10, 10));
        getContentTable().add(main).growX().pad(20, 20, 10, 20);

        // Rows follow the order of the returned list; an empty list leaves the panel with no rows.
        List<Static.StaticExchangerPosition> all = storage.exchanger.getAll();
        for (Static.StaticExchangerPosition sep : all) {
            main.add(new ExchangerPosition(sep)).growX().row();
        }
    }

    @Override
    public void closeHandler() {
        super.closeHandler();
    }


    class ExchangerPosition extends Button {

        public ExchangerPosition(final Static.StaticExchangerPosition sep) {
            defaults().space(10);
            TextureAtlas commonAtlas = assets.getCommonAtlas();
            ButtonStyle buttonStyle = new ButtonStyle();
            buttonStyle.up = assets.getDrawable(commonAtlas, "exchanger_pos");
            setStyle(buttonStyle);
            pad(4f);


            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE);
            Label price = new Label(String.valueOf(sep.getCrystals()), style);
            price.setAlignment(Align.right);
            // The fixed width keeps the price column aligned across all rows, whatever the digit
            // count.
            add(price).width(32).right();
            Image crystalIcon = new Image(commonAtlas.findRegion("crystal_icon"));
            add(crystalIcon);

            Image arrow = new Image(commonAtlas.findRegion("exchanger_arrow"));
            add(arrow);

            Table energyTable = new Table();
            // A copy of the style is used so that setting fontColor below does not recolor the
            // price label, which holds the original style object.
            Label energy = new Label(String.valueOf(sep.getCrystals()), new Label.LabelStyle(style));
            energy.getStyle().fontColor = Colors.ENERGY_COLOR;
            energyTable.add(energy).expandX().right().row();

            // Reassigning the local only affects labels created from here on; price and energy
            // already hold their own styles.
            style = new Label.LabelStyle(assets.getFont().arial14, Colors.ENERGY_COLOR);
            // The level bonus is 5% of base energy per level above 1, with multiplication done
            // before integer division so precision is kept: energy 100 at level 3 gives
            // 100*5*2/100 = 10; at level 1 it is 0 and no level bonus is shown.
            int lvlEnergy = sep.getEnergy() * 5 * (model.player.selectedAvatar.level - 1) / 100;
            // The base bonus appears only when the position gives more energy than it costs: 120
            // energy for 100 crystals shows "+20".
            String bonus = sep.getEnergy() > sep.getCrystals() ? "+" + (sep.getEnergy() - sep.getCrystals()) : "";
            // With both bonuses the text reads like "+20 +10"; with neither, the label is empty.
            Label extraEnergy = new Label(bonus + (lvlEnergy > 0 ? " +" + lvlEnergy : ""), style);
            energyTable.add(extraEnergy).expandX().right();
            add(energyTable).width(60).right();

            Image energyIcon = new Image(commonAtlas.findRegion("energy_icon"));
            add(energyIcon);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Nothing else happens here when checkCrystals returns false.
                    if (FinanceManager.checkCrystals(model.player, sep.getCrystals())) {
                        FinanceManager.showConfirmWindow(sep.getCrystals(), new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                // This inner listener runs only when the purchase is confirmed,
                                // and the request identifies the position only by its id.
                                comander.ExchangeEnergyRequest(sep.getId());
                                soundSystem.fx.play("sound/fx/29. Exchange_crystal_to_energy.mp3");
                                windowManager.closeCurrentWindow();
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (isPressed()) {
                // The uniform is set after setShader so it goes to the program the batch has just
                // switched to.
                batch.setShader(shader);
                shader.setUniformf("u_color", Color.LIGHT_GRAY);
            }
            super.draw(batch, parentAlpha);
            // Reset on every draw, pressed or not, so actors drawn after this one use the batch's
            // default shader.
            batch.setShader(null);
        }
    }
}
