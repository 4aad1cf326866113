/*
 * Builds one planet card for the portal list: title, planet button, and size, mine and gate counts
 * read from Storage. Whether the planet is available to the selected avatar is decided once in the
 * constructor. A locked card gets a gray button, a covering label and no input, while an open
 * card's button sends a move request, plays a sound and closes the owning window.
 */
package com.garririx.game.windows.portal;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class PlanetWidget extends Stack {
	private Assets assets = Assets.getInstance();
	private Model model = Model.getInstance();
	private Commander commander = Commander.getInstance();
	private Storage storage = Storage.getInstance();
	private WindowManager windowManager = WindowManager.getInstance();
	private TextureAtlas atlas = assets.get("ui/common.atlas");

	/**
	 * The owning window, closed after a successful move request.
	 */
	private GameWindow window;
	private PlanetData planet;
	private Label titleLabel;
	private PlanetButton planetBtn;
	private Label sizeNameLabel;
	private Label sizeLabel;
	private boolean locked;

	public PlanetWidget(GameWindow window, PlanetData planet) {
		super();
		this.window = window;
		this.planet = planet;
		
		final Table planetTable = new Table();

		this.add(planetTable);

		// check available planet
		AvatarData avatar = model.player.selectedAvatar;
		// Checked once for the currently selected avatar; the card is not rebuilt if availability
		// changes later.
		locked = !storage.planet.planetIsAvail(planet, avatar);

		Label.LabelStyle titleStyle = new Label.LabelStyle();
		titleStyle.font = assets.getFont().arialBold16;
		titleLabel = new Label(planet.name, titleStyle);
		// The negative bottom pad pulls the button up so it overlaps the title row.
		planetTable.add(titleLabel).colspan(2).center().padBottom(-10).row();

		// Two-digit padding: id 7 gives "planet_icon0007" and id 12 gives "planet_icon0012"; an id
		// of 100 or more adds three digits after the "00".
		String iconResourceName = "planet_icon00" + (planet.id < 10 ? "0" + planet.id : planet.id);
		TextureRegionDrawable up = new TextureRegionDrawable(atlas.findRegion("planet_bg0001"));
		TextureRegionDrawable down = new TextureRegionDrawable(atlas.findRegion("planet_bg0002"));
		ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
		btnStyle.up = up;
		btnStyle.down = down;
		planetBtn = new PlanetButton(btnStyle, new Image(atlas.findRegion(iconResourceName)), locked);

		// Only a positive faction id gets a badge, and one of two icons is chosen by the faction's
		// code.
		if (planet.factionId > 0) {
			Static.StaticFaction fraction = storage.faction.get(planet.factionId);
			Image fractionIcon = new Image(atlas.findRegion(storage.faction.isOseon(fraction.getCode()) ? "oseon_icon" : "wayland_icon"));
			planetBtn.setFreactionIcon(fractionIcon);
		}

		if (locked) {
			Table lock = new Table();
			lock.setBackground(assets.getNinePatchDrawable(atlas, "blurred_background", 20, 20, 0, 0));
			Label.LabelStyle lockStyle = new Label.LabelStyle();
			lockStyle.font = assets.getFont().arialBold14;
			lockStyle.fontColor = Color.FIREBRICK;
			Label lockLabel = new Label(model.lang.get("window.portal.planet_not_avail"), lockStyle);
			lock.add(lockLabel).width(80);

			// The whole card ignores input and the button gets no listener, so a locked planet
			// cannot be clicked; the lock table is stacked over the button.
			planetTable.setTouchable(Touchable.disabled);
			planetTable.add(new Stack(new Container<>(planetBtn), new Container<>(lock))).colspan(2).padBottom(-14).row();
		} else {
			planetBtn.addListener(new ClickListenerExtension());
			planetTable.add(planetBtn).colspan(2).padBottom(-14).row();
		}

		Label.LabelStyle fieldStyle = new Label.LabelStyle();
		fieldStyle.font = assets.getFont().arial14;
		sizeNameLabel = new Label(model.lang.get("window.portal.planet_size"), fieldStyle);
		planetTable.add(sizeNameLabel).left().padLeft(18).padBottom(2);
		// Planet size comes from zone storage by planet id and is shown as a plain integer.
		sizeLabel = new Label(Integer.toString(storage.zone.getSizePlanet(planet.id)), fieldStyle);
		sizeLabel.setAlignment(Align.right);
		planetTable.add(sizeLabel).center().row();

		// Building counts by kind for this planet, shown in the next two rows.
		int mineNum = storage.building.getNumBuilding(planet.id, "mine");
		int gateNum = storage.building.getNumBuilding(planet.id, "gate");
		Label mineNameLabel = new Label(model.lang.get("window.portal.mines"), fieldStyle);
		planetTable.add(mineNameLabel).left().padLeft(18).padBottom(2);
		Label mineNumLabel = new Label(Integer.toString(mineNum), fieldStyle);
		mineNumLabel.setAlignment(Align.right);
		planetTable.add(mineNumLabel).center().row();

		Label gateNameLabel = new Label(model.lang.get("window.portal.gates"), fieldStyle);
		planetTable.add(gateNameLabel).left().padLeft(18).padBottom(2);
		Label gateNumLabel = new Label(Integer.toString(gateNum), fieldStyle);
		gateNumLabel.setAlignment(Align.right);
		planetTable.add(gateNumLabel).center();
	}

	/**
	 * Handles clicks on an open planet's button.
	 */
	private final class ClickListenerExtension extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// With zero created units the avatar may only go to its home planet; any other target
			// shows an info warning and sends nothing.
			if (model.player.selectedAvatar.getNumCreatedUnits() == 0 && !storage.planet.isHomePlanet(planet)) {
				WarningWindow wnd = WarningWindow.create(WarningWindow.Type.INFO, "window.portal", "window.portal.need_army", "window.confirm.ok");
				windowManager.open(wnd, true);
				return;
			}
			// The window closes right after the request is sent, without waiting for the server's
			// answer.
			commander.MoveToPlanet(planet.id);
			SoundSystem.getInstance().fx.play("sound/fx/5. Teleport (move to a new planet, enter the game).mp3");
			windowManager.close(window);
		}
	}
}
