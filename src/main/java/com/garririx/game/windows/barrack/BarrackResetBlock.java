/*
 * A barrack panel showing available and used points above a reset button, laid out top to bottom
 * on a nine-patch background. The constructor fills the labels with their localized prefixes only.
 * update() rewrites both labels by appending the numbers to those prefixes. The button is left
 * package-private, so code in this package can attach its handler.
 */
package com.garririx.game.windows.barrack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;

class BarrackResetBlock extends Table {
    private final Assets assets;
    private final Model model;

    private TextureAtlas atlas;
    private Label availPoints;
    private Label usedPoints;
    /**
     * Package-private with no handler set here, so a click does nothing until code in this package
     * adds a listener.
     */
    TextButton resetPointBtn;

    public BarrackResetBlock() {
        this.assets = Assets.getInstance();
        this.model = Model.getInstance();

        atlas = assets.get("ui/common.atlas");

        // The nine-patch keeps 5 px on each side unstretched, so the border stays sharp at any
        // panel size.
        setBackground(assets.getNinePatchDrawable(atlas, "element_back", 5, 5, 5, 5));
        // Every cell gets 6 px spacing and a 10 px left pad, so all rows share the same left
        // inset.
        defaults().space(6).padLeft(10);

        // Messages
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = assets.getFont().arialBold14;
        labelStyle.fontColor = Color.valueOf("#EFD774");
        Label blockName = new Label(model.lang.get("window.barrack.points"), labelStyle);
        // Expands and pins the heading to the top-left, so spare height opens up below it, not
        // above.
        add(blockName).expand().top().left().row();

        LabelStyle textLabelStyle = new LabelStyle();
        textLabelStyle.font = assets.getFont().arial14;
        textLabelStyle.fontColor = Color.valueOf("#F0E9CF");
        availPoints = new Label(model.lang.get("window.barrack.points.avail"), textLabelStyle);
        add(availPoints).expandX().left().row();
        usedPoints = new Label(model.lang.get("window.barrack.points.used"), textLabelStyle);
        add(usedPoints).expandX().left().row();

        // Button
        resetPointBtn = new TextButton(model.lang.get("window.barrack.points.reset"), assets.getUi().buyButtonStyle);
        add(resetPointBtn).expand();
    }

    public void update(int availPoints, int usedPoints) {
        // The number follows the prefix directly, with no separator added here, so any spacing
        // must already be in the localized string.
        this.availPoints.setText(model.lang.get("window.barrack.points.avail") + availPoints);
        // The denominator is the fixed literal 15, whatever the arguments are. For example,
        // usedPoints 7 renders the prefix followed by "7/15".
        this.usedPoints.setText(model.lang.get("window.barrack.points.used") + usedPoints + "/" + 15);
    }

}
