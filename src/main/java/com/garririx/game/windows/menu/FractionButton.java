/*
 * Builds a group showing a faction's background and name, and keeps the faction object so a click
 * handler can ask which faction the button stands for. The background image and the label colour
 * both come from the shared Storage faction lookups. The group is sized last, so its own bounds
 * cover the children.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.GroupUtil;
import com.garririx.storage.Storage;

import packet.Static;

public class FractionButton extends Group {

   private final Static.StaticFaction fraction;

   public FractionButton(TextureAtlas atlas, Static.StaticFaction fraction) {
      this.fraction = fraction;

      Storage storage = Storage.getInstance();
      Assets assets = Assets.getInstance();

      Image bg = new Image(atlas.findRegion(storage.faction.isOseon(fraction.getCode()) ? "reg_fraction_oseon_bg" : "reg_fraction_wayland_bg"));
      // Children ignore touches, so hits fall through to the group itself and it becomes the event
      // target.
      bg.setTouchable(Touchable.disabled);
      addActor(bg);

      Label.LabelStyle style = new Label.LabelStyle();
      style.font = assets.getFont().centryGothic20;
      style.fontColor = Color.valueOf(storage.faction.getColor(fraction.getId()));

      Label nameFraction = new Label(fraction.getName(), style);
      // The label is centred horizontally, then nudged 10 px left; for example, a bg width of 200
      // and a label width of 80 give x = 50.
      nameFraction.setX((bg.getWidth() - nameFraction.getWidth()) / 2 - 10);
      nameFraction.setY(bg.getHeight() - nameFraction.getHeight() - 18);
      nameFraction.setTouchable(Touchable.disabled);
      addActor(nameFraction);

      // Without a size the group's own bounds would be zero wide and it could not be hit.
      setSize(GroupUtil.getWidth(this), GroupUtil.getHeight(this));
   }

   public Static.StaticFaction getFraction() {
      return fraction;
   }
}
