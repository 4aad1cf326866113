/*
 * Builds the panel for naming a new avatar: a caption, a text field 200 pixels wide and a create
 * button, stacked on a background from the given atlas. The panel attaches no click handler; the
 * owner listens on the public createBtn and reads the typed name through getText.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;

/**
 * Ввод имени нового персонажа.
 */
public class AvatarInputName extends Table {

   /**
    * Public so the owner can add its own click listener; the panel never reacts to the press.
    */
   public final TextButton createBtn;
   private final TextField nameField;

   public AvatarInputName(TextureAtlas atlas) {
      Assets assets = Assets.getInstance();
      Model model = Model.getInstance();
      TextureAtlas commonAtlas = assets.getCommonAtlas();
      setBackground(new TextureRegionDrawable(atlas.findRegion("input_name_bg")));
      pad(16).defaults().space(10);

      add(new Label(model.lang.get("window.create_avatar.name"),
                    new Label.LabelStyle(assets.getFont().centryGothic20, Color.WHITE))).row();

      TextField.TextFieldStyle style = new TextField.TextFieldStyle();
      style.font = assets.getFont().arialBold16;
      // Dark text colour, since the field background comes from the common atlas rather than the
      // dark message style.
      style.fontColor = Color.valueOf("#15344A");
      style.cursor = Component.getNinePatchDrawable(commonAtlas, "cursor", 1, 1, 1, 1).tint(Color.BLACK);
      style.selection = Component.getNinePatchDrawable(commonAtlas, "text-field-selection", 1, 1, 1, 1).tint(Color.BLACK);
      style.background = Component.getNinePatchDrawable(commonAtlas, "text-field-background", 1, 1, 1, 1);
      nameField = new TextField("", style);
      add(nameField).width(200).row();

      createBtn = new TextButton(model.lang.get("window.create_avatar.create"), assets.getUi().yellowButtonStyle);
      add(createBtn);
      // Sizes the panel to its content so the owner can position it at once.
      pack();
   }

   /**
    * Returns the field text as typed, untrimmed, and an empty string when nothing was entered.
    */
   public String getText() {
      return nameField.getText();
   }
}
