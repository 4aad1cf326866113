/*
 * Builds the main menu card for a free avatar slot: a button with a fixed background and a centred
 * caption. It adds no listener, so the owner supplies what happens on a click.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;

/**
 * Свободный слот: создание нового персонажа.
 */
public class EmptySlot extends Button {

   public EmptySlot(Assets assets, TextureAtlas menuAtlas) {
      TextureRegionDrawable up = new TextureRegionDrawable(menuAtlas.findRegion("empty_slot"));
      // One drawable for up, down and checked, so pressing the card does not change its look.
      setStyle(new ButtonStyle(up, up, up));
      // Sized from the background first, since the label is centred against getWidth and
      // getHeight.
      setSize(getPrefWidth(), getPrefHeight());

      Label label = new Label(Model.getInstance().lang.get("window.menu.create_avatar"),
                              new Label.LabelStyle(assets.getFont().centryGothic20, Color.WHITE));
      label.setPosition((getWidth() - label.getWidth()) / 2, (getHeight() - label.getHeight()) / 2);
      addActor(label);
   }
}
