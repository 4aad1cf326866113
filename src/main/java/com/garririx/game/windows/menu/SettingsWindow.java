/*
 * Builds the settings dialog each time it opens: a left column of toggle buttons, each tied to a
 * LocalSettings key, and a right column with a language picker, an email editor for certain login
 * types, and an optional avatar-removal link. Desktop and Android builds also get an
 * account-removal button in the button row. openHandler assigns the shared labelStyle and
 * imageButtonStyle fields before calling addSettingButton, which reads them and appends to
 * leftTable. Toggles write to LocalSettings on every click, and the music toggle also pauses or
 * resumes playback at once.
 */
package com.garririx.game.windows.menu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.Teleports;
import com.garririx.domain.Credentials;
import com.garririx.game.screens.LoginScreen;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.LocalSettings;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.net.Connection;
import com.garririx.platform.LoginManager;

public class SettingsWindow extends DefaultWindow {
	/**
	 * One shared settings store supplies each toggle's starting state and receives every change.
	 */
	private final LocalSettings settings = LocalSettings.getInstance();
	private final Assets assets = Assets.getInstance();
	private Table leftTable;
	/**
	 * This field and labelStyle are only assigned inside openHandler, so they must be set before
	 * the first addSettingButton call, which builds its widgets from them.
	 */
	private ImageButton.ImageButtonStyle imageButtonStyle;
	private Label.LabelStyle labelStyle;
	private TextureAtlas mainMenuAtlas;

	public SettingsWindow(TextureAtlas mainMenuAtlas) {
		this.mainMenuAtlas = mainMenuAtlas;
	}

	@Override
	public void openHandler() {
		setTitle(model.lang.get("window.settings.title"));
		getContentTable().defaults().padLeft(12f).padRight(12f).padBottom(20f).padTop(20f);
		labelStyle = new Label.LabelStyle();
		labelStyle.font = assets.getFont().arialBold16;
		labelStyle.fontColor = Color.WHITE;

		imageButtonStyle = new ImageButton.ImageButtonStyle();
		// The up drawable shows an unchecked toggle and the checked drawable a checked one, so the
		// picture always follows the button's checked flag, which mirrors the stored setting.
		imageButtonStyle.up = new TextureRegionDrawable(mainMenuAtlas.findRegion("radio_btn0002"));
		imageButtonStyle.checked = new TextureRegionDrawable(mainMenuAtlas.findRegion("radio_btn0001"));

		leftTable = new Table();
		leftTable.defaults().space(10f);
		// The third argument is used only when the key has never been stored, so four toggles
		// start on and level_icons starts off.
		this.addSettingButton(model.lang.get("window.settings.auto_open_chat"), "chat-auto-open", true);
		this.addSettingButton(model.lang.get("window.settings.vibration"), "vibration-in-battle", true);
		this.addSettingButton(model.lang.get("window.settings.sound"), "sound", true);
		this.addSettingButton(model.lang.get("window.settings.music"), "music", true);
		this.addSettingButton(model.lang.get("window.settings.level_icons"), "level_icons", false);

		Table rightTable = new Table();
		rightTable.defaults().space(10f).pad(10f);

		// Language select
		final TextureAtlas atlas = assets.getCommonAtlas();
		SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle();
		selectBoxStyle.background = assets.getNinePatchDrawable(atlas, "select_box", 4, 28, 2, 2);
		selectBoxStyle.font = assets.getFont().arialBold14;
		selectBoxStyle.fontColor = Color.WHITE;
		selectBoxStyle.scrollStyle = new ScrollPane.ScrollPaneStyle();
		selectBoxStyle.scrollStyle.background = assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2, 2);
		selectBoxStyle.listStyle = new List.ListStyle(assets.getFont().arialBold14, Color.WHITE, Color.WHITE,
				assets.getNinePatchDrawable(atlas, "text-field-selection", 2, 1, 1, 1).tint(Color.GRAY));

		final SelectBox<String> selectLanguage = new SelectBox<>(selectBoxStyle);
		Array<String> items = new Array<>();
		items.add("ru");
		items.add("en");
		selectLanguage.setItems(items);
		// Starts the list on the stored language so the box shows the current choice.
		selectLanguage.setSelected(settings.getLang());
		selectLanguage.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Stores the new pick under the "language" key on every change; this window's own
				// labels stay as they were built.
				settings.save("language", selectLanguage.getSelected());
			}
		});

		Table lang = new Table();
		Label language = new Label(model.lang.get("window.settings.language"), labelStyle);
		lang.add(language).expandX().left();
		lang.add(selectLanguage);
		// 120 * 1.5f gives a row width of 180.
		rightTable.add(lang).width(120 * 1.5f).expand().left().top().row();

		// The cast expects the running application listener to be Teleports; its context holds the
		// credentials of the current login.
		final Credentials credentials = ((Teleports) Gdx.app.getApplicationListener()).context.getCredentials();
		// The email block is built only for the two login service types tested here; every other
		// type sees no email field.
		if (credentials.getType() == LoginManager.ServiceType.VKONTAKTE
				|| credentials.getType() == LoginManager.ServiceType.VK_ID) {
			// User email
			Table emailTable = new Table();
			emailTable.setBackground(assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2, 2));
			emailTable.pad(8f);
			emailTable.defaults().space(6f);
			Label emailLabel = new Label("Email:", labelStyle);
			emailTable.add(emailLabel).padRight(6f);

			TextureAtlas commonAtlas = assets.get("ui/common.atlas");
			TextField.TextFieldStyle nameStyle = new TextField.TextFieldStyle();
			nameStyle.cursor = Component.getNinePatchDrawable(commonAtlas, "cursor", 1, 1, 1, 1).tint(Color.BLACK);
			nameStyle.selection = Component.getNinePatchDrawable(commonAtlas, "text-field-selection", 1, 1, 1, 1).tint(Color.BLACK);
			nameStyle.font = assets.getFont().arialBold16;
			nameStyle.fontColor = Color.valueOf("#15344A");
			nameStyle.background = Component.getNinePatchDrawable(commonAtlas, "text-field-background", 1, 1, 1, 1);
			// The field starts with the player's current email, and input is capped at 254
			// characters.
			final TextField email = new TextField(model.player.email, nameStyle);
			email.setMaxLength(254);
			emailTable.add(email).width(120 * 1.0f).row();
			TextButton emailBtn = new TextButton(model.lang.get("window.settings.save"), getSkin(), "yellow-btn");
			// Clicks on the label text pass through to the button, so the button's ChangeListener
			// still fires.
			emailBtn.getLabel().setTouchable(Touchable.disabled);
			emailBtn.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// The text is sent exactly as typed, empty included, and the window closes at
					// once without waiting for any reply.
					Commander.getInstance().PlayerUpdateEmail(email.getText());
					closeHandler();
				}
			});
			emailTable.row();
			emailTable.add(emailBtn).colspan(2).padTop(10f);
			rightTable.add(emailTable).row();
		}

		// Any other application type gets no removal button, and the button row keeps its default
		// padding.
		if (Gdx.app.getType().equals(Application.ApplicationType.Desktop)
				|| Gdx.app.getType().equals(Application.ApplicationType.Android)) {
			// Account removal on desktop and Android builds
			TextButton removeAccount = new TextButton(model.lang.get("window.settings.remove_account"), assets.getUi().redButtonStyle);
			removeAccount.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// Accounts that still have avatars can't be removed
					if (model.player.avatars.size > 0) {
						// The early return means the confirm dialog is never shown while any
						// avatar exists.
						WarningWindow wnd = WarningWindow.create(WarningWindow.Type.WARNING, "window.settings.remove_account",
								"window.settings.remove_account.has_avatars", "window.confirm.ok");
						WindowManager.getInstance().open(wnd, true);
						return;
					}
					WarningWindow wnd = new WarningWindow(WarningWindow.Type.WARNING,
							model.lang.get("window.settings.remove_account"),
							model.lang.get("window.settings.remove_account.confirm"),
							model.lang.get("window.confirm.ok"), new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Steps run in this order: close the confirm dialog, request deletion,
							// close the connection, close this window, sign out, then show a new
							// LoginScreen. The delete request is issued before the connection is
							// closed.
							WindowManager.getInstance().closeCurrentWindow();
							Commander.getInstance().DeleteAccount();
							Connection.getInstance().close();
							closeHandler();
							Teleports app = (Teleports) Gdx.app.getApplicationListener();
							app.context.getLoginManager().signOut();
							app.setScreen(new LoginScreen(app));
						}
					});
					WindowManager.getInstance().open(wnd, true);
				}
			});
			getButtonTable().add(removeAccount);
			getButtonTable().padBottom(6f);
		}

		// The removal link appears only when the player has at least one avatar, the same test
		// that blocks account removal.
		if (model.player.avatars.size > 0) {
			TextButton.TextButtonStyle tbStyle = new TextButton.TextButtonStyle();
			tbStyle.font = assets.getFont().arialBold16;
			tbStyle.fontColor = Color.GRAY;
			TextButton removeAvatarBtn = new TextButton(model.lang.get("window.settings.remove_avatar"), tbStyle);
			removeAvatarBtn.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					WindowManager.getInstance().open(new RemoveAvatarWindow(), true);
				}
			});
			rightTable.add(removeAvatarBtn).expandX().center();
		}

		// Both columns share one row of the content table, toggles on the left.
		getContentTable().add(leftTable).pad(20f).padTop(20f);
		getContentTable().add(rightTable).pad(20f).padTop(20f).fillY();
	}

	/**
	 * Adds one label and toggle pair as a row of leftTable; settingName is both the storage key
	 * and the value checked to decide whether music playback reacts.
	 */
	private void addSettingButton(String text, final String settingName, final boolean defaultValue) {
		Label label = new Label(text, labelStyle);
		leftTable.add(label).expandX().left();
		final ImageButton button = new ImageButton(imageButtonStyle);
		button.setChecked(settings.get(settingName, defaultValue));
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Button's own click handling is registered in its constructor, before this
				// listener, so the checked state has already flipped and isChecked() returns the
				// new value.
				settings.enable(settingName, button.isChecked());
				// Only the music setting needs an immediate effect here; other keys are just
				// stored.
				if (!"music".equals(settingName)) {
					return;
				}

				// Reads back the value just stored; defaultValue matters only if the key is
				// somehow absent.
				if (settings.get("music", defaultValue)) {
					soundSystem.music.resume();
				} else {
					soundSystem.music.pause();
				}
			}
		});
		leftTable.add(button).expandX().row();
	}
}
