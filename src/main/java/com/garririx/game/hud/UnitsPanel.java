/*
 * A clickable HUD button that shows the player's unit count over a nine-patch background. Each
 * click opens a new UnitsWindow through WindowManager. The label stays empty until setNumUnit is
 * called, which formats the count through the language key "unit".
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.unit.UnitsWindow;

public class UnitsPanel extends Button
{
	private final Model model;
	private final Assets assets;
	private final TextureAtlas atlas;
	private Label label;

	public UnitsPanel()
	{
		this.model = Model.getInstance();
		this.assets = Assets.getInstance();
		this.atlas = assets.get("ui/hud.atlas");

		setTransform(true);
		// A fresh ButtonStyle is set first so that its up drawable can be assigned on the next
		// line.
		setStyle(new ButtonStyle());

		getStyle().up = assets.getNinePatchDrawable(atlas, "army_add_bg", 15, 0, 0, 2);

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = assets.getFont().arialBold16;
		style.fontColor = Color.WHITE;
		label = new Label("", style);
		label.setAlignment(Align.center);

		// The cell expands horizontally, while the label keeps a fixed 80-unit width and sits at
		// the right with 4 units of padding.
		add(label).expandX().width(80F).right().padRight(4F);

		pack();

		addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Each click builds a new window instance.
				WindowManager.getInstance().open(new UnitsWindow());
			}
		});
	}

	public void setNumUnit(int num)
	{
		// The count is passed as a format argument, so the wording comes from the language data.
		label.setText(model.lang.format("unit", num));
	}
}
