/*
 * Draws one stat row: an icon, a text label with the total, an up button that the owning window
 * wires to an upgrade command, and a row of 25 bar images. updateParameters rebuilds the bars each
 * time by removing the old images, adding red bars for the base value, yellow for tech, green for
 * upgrade points and empty ones for the rest, then laying them out left to right.
 */
package com.garririx.game.windows.barrack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;

class UnitParameterLine extends Group {

    private Assets assets = Assets.getInstance();

    private TextureAtlas atlas = assets.get("ui/barrack.atlas");

    public ImageButton btnUp;

    /**
     * The bar images currently added to this group, kept so they can be removed before the next
     * rebuild.
     */
    private Array<Image> parameters;

    private Label label;
    private String text;

    public UnitParameterLine(String iconName, String text) {
        this.text = text;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = assets.getFont().arial14;
        labelStyle.fontColor = Color.valueOf("#F0E9CF");

        Image parameterIcon = Component.getImage(atlas, iconName);

        addActor(parameterIcon);

        label = new Label(text, labelStyle);
        label.setX(30);
        label.setY(10);
        addActor(label);

        btnUp = Component.getImageButton(atlas, "btn_up");
        btnUp.setX(314);
        addActor(btnUp);

        parameters = new Array<Image>();
    }

    public void updateParameters(int base, int tech, int upgradePoints) {
        int value = base + tech + upgradePoints;
        label.setText(text + value);

        clearParameters();
        addParameters(base, "red_line_params");
        addParameters(tech, "yellow_line_params");
        addParameters(upgradePoints, "green_line_params");
        // Empty bars fill the row to 25, e.g. base 10, tech 3, points 2 gives 15 colored and 10
        // empty; a total above 25 adds no empty bars.
        addParameters(25 - value, "empty_line_parameter");
        displayParameters();
    }

    private void addParameters(int value, String lineName) {
        // Zero or negative counts add no images.
        for(int i = 0; i < value; i++) {
            Image lineParams = Component.getImage(atlas, lineName);
            parameters.add(lineParams);
        }
    }

    private void displayParameters() {
        // Bars start at x 30 and step by 11, so 25 bars span from x 30 to x 294, left of the up
        // button at 314.
        int offsetX = 30;
        int stepX = 11;
        for(Image lineParams:parameters) {
            lineParams.setX(offsetX);
            addActor(lineParams);
            offsetX += stepX;
        }
    }

    private void clearParameters() {
        for(Image lineParams:parameters) {
            removeActor(lineParams);
        }
        parameters.clear();
    }


}
