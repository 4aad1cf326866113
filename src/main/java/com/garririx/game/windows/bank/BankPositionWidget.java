/*
 * Builds one bank offer tile. It layers a background, a crystal icon centred on the background's
 * top edge, the crystal count beside its caption, an optional bonus line, and a buy label that
 * shows the store's local price in front of it when pricing information is given. The group takes
 * the background's size, and a touch listener fades the whole tile while it is pressed. The
 * creator adds the purchase click handling and may call best() to overlay a highlight.
 */
package com.garririx.game.windows.bank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;

import packet.Static;

public class BankPositionWidget extends Group {
    private final Assets assets;
    private final Model model;
    /**
     * Kept as a field because best() places its overlay against the background's height after the
     * constructor has finished.
     */
    private Image backImage;

    public BankPositionWidget(Static.StaticBankPosition sbp, Information info) {
        this.assets = Assets.getInstance();
        this.model = Model.getInstance();
        TextureAtlas atlas = assets.getCommonAtlas();
        backImage = new Image(atlas.findRegion("bank_position_bg"));
        addActor(backImage);

        Image crystal = new Image(atlas.findRegion("bank_crystal"));
        // Centres the icon horizontally: for a 200 px background and a 60 px crystal, x = (200 -
        // 60) / 2 = 70. The next line puts the icon's top edge on the background's top edge.
        crystal.setX((backImage.getWidth() - crystal.getWidth()) / 2);
        crystal.setY(backImage.getHeight() - crystal.getHeight());
        addActor(crystal);

        // Crystals number
        Table crystalTable = new Table();
        crystalTable.defaults().space(6);
        BitmapFont font = assets.getFont().arialBold16;
        LabelStyle style = new LabelStyle(font, Color.valueOf("#B5FFFF"));
        Label num = new Label(String.valueOf(sbp.getCrystals()), style);
        crystalTable.add(num).left().expandX();
        font = assets.getFont().arialBold14;
        style = new LabelStyle(font, Color.valueOf("#00A1FB"));
        Label crystalText = new Label(model.lang.get("window.bank.crystals"), style);
        crystalTable.add(crystalText).right().expandX();
        crystalTable.pack();
        // The table is packed first so its width is known, then centred horizontally at y = 46,
        // above the bonus row at 31 and the buy label at 3.
        crystalTable.setPosition((backImage.getWidth() - crystalTable.getWidth()) / 2, 46);
        addActor(crystalTable);

        // Extra crystals
        if (sbp.getExtraCrystals() > 0) {
            font = assets.getFont().arialBold14;
            style = new LabelStyle(font, Color.valueOf("#FEF787"));
            Label bonus = new Label("+" + sbp.getExtraCrystals() + " " + model.lang.get("window.bank.bonus"), style);
            // Right-aligns the bonus text with a 14 px margin from the background's right edge,
            // using the label's own preferred width.
            bonus.setPosition(backImage.getWidth() - bonus.getWidth() - 14, 31);
            addActor(bonus);
        }

        font = assets.getFont().arialBold16;
        style = new LabelStyle(font, Color.WHITE);
        String priceText = model.lang.get("window.bank.buy");
        // When the store has no information for this item, the label reads only the localized buy
        // word with no price.
        if (info != null) {
            priceText = info.getLocalPricing() + " " + model.lang.get("window.bank.buy");
        }
        Label buy = new Label(priceText, style);
        buy.setPosition((backImage.getWidth() - buy.getWidth()) / 2, 3);
        addActor(buy);

        // A Group has no size of its own, so the tile takes the background's size and the table
        // cell measures the tile by it.
        setSize(backImage.getWidth(), backImage.getHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing first stops a fade that is still running, so the new fade starts from
                // the current alpha and two fades never compete. Returning true makes scene2d
                // deliver the matching touchUp to this listener.
                clearActions();
                addAction(Actions.alpha(0.8f, 0.3f, Interpolation.pow4Out));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                clearActions();
                addAction(Actions.alpha(1f, 0.3f, Interpolation.pow4Out));
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    public void best() {
        // Best image
        TextureAtlas atlas = assets.getCommonAtlas();
        Image best = new Image(atlas.findRegion("bank_position_best"));
        // Sets the overlay 2 px above the background's top and 2 px left of its edge, so it hangs
        // slightly over the top-left corner.
        best.setY(backImage.getHeight() - best.getHeight() + 2);
        best.setX(-2);
        addActor(best);
    }
}
