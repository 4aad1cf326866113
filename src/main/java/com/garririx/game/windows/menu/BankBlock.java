/*
 * Shows the player's crystal balance in the main menu as one row: a bank caption, a crystal icon,
 * the amount and an add button. A click anywhere on the row opens a new BankWindow through the
 * WindowManager. The amount is read from the model only when update runs, so the owner must call
 * update after the balance changes. dispose only detaches the block from its parent.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.bank.BankWindow;

/**
 * Кристаллы игрока в главном меню; по нажатию открывается банк.
 */
public class BankBlock extends Table implements Disposable {

   /**
    * Text is set by update, never in the constructor.
    */
   private final Label crystals;

   public BankBlock(TextureAtlas menuAtlas) {
      Assets assets = Assets.getInstance();
      setBackground(new TextureRegionDrawable(menuAtlas.findRegion("bank_bg")));
      // Extra left padding, 12 against 4 elsewhere, keeps the caption off the background edge.
      pad(4, 12, 4, 4).defaults().space(8);

      Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE);
      add(new Label(Model.getInstance().lang.get("window.bank"), style));
      add(new Image(assets.getCommonAtlas().findRegion("crystal_icon")));
      crystals = new Label("", style);
      add(crystals);
      add(Component.getImageButton(assets.get("ui/hud.atlas"), "add_btn"));
      // Fills the amount once so the block has its final size before it is placed.
      update();

      // The listener sits on the whole table, so clicks on any child, the add button included,
      // bubble up to it and open the bank.
      addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            WindowManager.getInstance().open(new BankWindow());
         }
      });
   }

   /**
    * pack follows the text change because the width grows with the number of digits, for example
    * from "9" to "1200".
    */
   public void update() {
      crystals.setText(String.valueOf(Model.getInstance().player.crystals));
      pack();
   }

   /**
    * Only removes the block from its parent; the atlas and fonts are left loaded.
    */
   @Override
   public void dispose() {
      remove();
   }
}
