/*
 * Lets the player switch two push notification settings, each a radio-style image button bound to
 * a LocalSettings key. Toggling the game setting subscribes to or unsubscribes from the push
 * service's game channel. Toggling the personal setting sends the push token, or an empty string,
 * to the server through the inherited comander. Everything is built in openHandler, which must
 * create the shared styles and leftTable before addSettingButton reads them.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garririx.Teleports;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.LocalSettings;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.payment.Billing;
import com.garririx.platform.ApplicationContext;

public class NotificationWindow extends DefaultWindow {

   private final LocalSettings settings = LocalSettings.getInstance();
   private final Assets assets = Assets.getInstance();
   private final Billing billing = Billing.getInstance();

   private Table leftTable;

   private ImageButton.ImageButtonStyle imageButtonStyle;
   private Label.LabelStyle labelStyle;

   private TextureAtlas mainMenuAtlas;

   public NotificationWindow(TextureAtlas mainMenuAtlas) {
      this.mainMenuAtlas = mainMenuAtlas;
   }

   @Override
   public void openHandler() {
      setTitle("Уведомления");
      getContentTable().defaults().padLeft(12).padRight(12).padBottom(20).padTop(20);

      labelStyle = new Label.LabelStyle();
      labelStyle.font = assets.getFont().arialBold16;
      labelStyle.fontColor = Color.WHITE;

      imageButtonStyle = new ImageButton.ImageButtonStyle();
      imageButtonStyle.up = new TextureRegionDrawable(mainMenuAtlas.findRegion("radio_btn0002"));
      imageButtonStyle.checked = new TextureRegionDrawable(mainMenuAtlas.findRegion("radio_btn0001"));

      leftTable = new Table();
      leftTable.defaults().space(10);

      // The running application listener is cast to Teleports to reach its context and push
      // service.
      final ApplicationContext context = ((Teleports)Gdx.app.getApplicationListener()).context;

      // When nothing has been stored yet, game notifications default to off and personal ones to
      // on.
      final ImageButton gameNotification = addSettingButton("Уведомления игры", "main_notifications", false);
      gameNotification.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            // The Button's own listener toggles the checked state before this one runs, so
            // isChecked already holds the new value; the setting is written, then read back to
            // choose the channel call.
            settings.enable("main_notifications", gameNotification.isChecked());
            if (settings.get("main_notifications", false)) {
               context.getPushService().subscribeGameChannel();
            } else {
               context.getPushService().unsubscribeGameChannel();
            }
         }
      });

      final ImageButton playerNotification = addSettingButton("Личные уведомления", "player_notifications", true);
      playerNotification.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            settings.enable("player_notifications", playerNotification.isChecked());
            // When the setting is off, an empty string is sent in place of a token.
            String token = settings.get("player_notifications", true) ? context.getPushService().getToken() : "";
            comander.PlayerUpdateToken(token);
         }
      });
      // With no push token there is nothing to register, so the personal toggle is disabled.
      playerNotification.setDisabled(context.getPushService().getToken() == null);

      getContentTable().add(leftTable).pad(20).padTop(20);
   }

   /**
    * Adds a label cell and a button cell to leftTable and ends the row; the button starts checked
    * from the stored value, or from defaultValue when none is stored.
    */
   private ImageButton addSettingButton(String text, String settingName, boolean defaultValue) {
      Label btn = new Label(text, labelStyle);
      leftTable.add(btn).expandX().left();
      ImageButton button = new ImageButton(imageButtonStyle);
      button.setChecked(settings.get(settingName, defaultValue));
      leftTable.add(button).expandX().row();
      return button;
   }
}
