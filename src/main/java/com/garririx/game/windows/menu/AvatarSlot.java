/*
 * Builds the main menu card for one existing avatar as a button with a fixed background. The
 * avatar's full name is drawn near the top in its faction colour and the skin icon is drawn near
 * the bottom, both centred. The card keeps the avatar so a click handler added by the owner can
 * tell which one was chosen.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

/**
 * Карточка персонажа в главном меню.
 */
public class AvatarSlot extends Button {

   private final AvatarData avatar;

   public AvatarSlot(TextureAtlas menuAtlas, AvatarData avatar) {
      this.avatar = avatar;
      Assets assets = Assets.getInstance();
      Storage storage = Storage.getInstance();

      TextureRegionDrawable up = new TextureRegionDrawable(menuAtlas.findRegion("avatar_slot"));
      // The same drawable serves as the up, down and checked state, so the card does not change
      // look when pressed.
      setStyle(new ButtonStyle(up, up, up));
      // The size comes from the background now, because the child positions below are computed
      // from getWidth and getHeight.
      setSize(getPrefWidth(), getPrefHeight());

      Label name = new Label(avatar.getFullName(), new Label.LabelStyle(assets.getFont().centryGothic20,
                                                                     Color.valueOf(storage.faction.getColor(avatar.fractionId))));
      // Centred horizontally and placed 20 pixels below the top edge.
      name.setPosition((getWidth() - name.getWidth()) / 2, getHeight() - name.getHeight() - 20);
      addActor(name);

      // The icon region name is the skin tag with "_icon" appended, taken from the common atlas.
      String icon = storage.skins.getOrStd(avatar.skinId, avatar.fractionId).getTag() + "_icon";
      Image image = new Image(assets.getDrawable(assets.getCommonAtlas(), icon));
      // Centred horizontally, 40 pixels above the bottom edge.
      image.setPosition((getWidth() - image.getWidth()) / 2, 40);
      addActor(image);
   }

   public AvatarData getAvatar() {
      return avatar;
   }
}
