/*
 * Draws a locked slot the player can buy, as a button whose face is one atlas region, with
 * localized "buy" and "cost" captions, a crystal icon and a price figure. After construction only
 * the price can change, through updatePrice.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;

/**
 * Виджет покупки нового слота.
 */
public class LockedSlot extends Button {

   private Label priceLabel;

   public LockedSlot(Assets assets, TextureAtlas menuAtlas, int price) {
      TextureRegionDrawable up = new TextureRegionDrawable(menuAtlas.findRegion("locked_slot"));
      TextureRegionDrawable down = new TextureRegionDrawable(menuAtlas.findRegion("locked_slot"));

      // Up and checked share one drawable, and down uses a second drawable over the same region,
      // so pressing changes nothing visually.
      ButtonStyle style = new ButtonStyle(up, down, up);
      setStyle(style);
      // The button is sized to its image, and all the child offsets below are measured from that
      // size.
      setSize(getPrefWidth(), getPrefHeight());

      Label buyLabel = new Label(Model.getInstance().lang.get("window.menu.buy_slot"),
                                 new Label.LabelStyle(assets.getFont().centryGothic20, Color.WHITE));
      buyLabel.setY(getHeight() - buyLabel.getHeight() - 52);
      buyLabel.setX((getWidth() - buyLabel.getWidth()) / 2 + 2);
      addActor(buyLabel);

      Label costLabel = new Label(Model.getInstance().lang.get("window.menu.cost"),
                                  new Label.LabelStyle(assets.getFont().centryGothic15, Color.WHITE));
      costLabel.setAlignment(Align.center);
      costLabel.setPosition((getWidth() - costLabel.getWidth()) / 2, 76);
      addActor(costLabel);

      TextureAtlas commonAtlas = assets.get("ui/common.atlas");
      Image crystalIcon = new Image(commonAtlas.findRegion("crystal_icon"));
      crystalIcon.setPosition(getWidth() - crystalIcon.getWidth() - 30, 44);
      addActor(crystalIcon);

      priceLabel = new Label(String.valueOf(price), new Label.LabelStyle(assets.getFont().centryGothic20, Color.WHITE));
      priceLabel.setAlignment(Align.right);
      // Centres the price and the icon as one block: with a width of 200, a label of 30 and an
      // icon of 20, x = (200 - 30 - 20) / 2 = 75.
      priceLabel.setPosition((getWidth() - priceLabel.getWidth() - crystalIcon.getWidth()) / 2, 46);
      addActor(priceLabel);
   }

   /**
    * Changes only the text; the label keeps the bounds it got at construction, along with its
    * right alignment.
    */
   public void updatePrice(int price) {
      priceLabel.setText(String.valueOf(price));
   }
}
