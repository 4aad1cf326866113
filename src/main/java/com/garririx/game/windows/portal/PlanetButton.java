/*
 * An image button that carries a planet icon as a child and can carry a faction badge; when built
 * as locked it draws itself and its children through a shader tinted gray.
 */
package com.garririx.game.windows.portal;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.garririx.game.utils.Assets;

public class PlanetButton extends ImageButton {
	private final Assets assets = Assets.getInstance();
	private final Image icon;
	private final boolean locked;
	private ShaderProgram shader;

	public PlanetButton(ImageButtonStyle style, Image icon, boolean locked) {
		super(style);
		this.icon = icon;
		this.locked = locked;
		// Local offset (33, 36) within the button.
		icon.setPosition(33, 36);
		addActor(icon);
		if (locked) {
			// Only locked buttons load the shader, and draw uses it only when locked is true.
			shader = assets.get("tint_shader");
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (locked) {
			// The shader covers the background, icon and badge drawn by super.draw; setting null
			// afterwards restores the batch's default shader.
			batch.setShader(shader);
			shader.setUniformf("u_color", Color.GRAY);
			super.draw(batch, parentAlpha);
			batch.setShader(null);
		} else {
			super.draw(batch, parentAlpha);
		}
	}

	public void setFreactionIcon(Image fractionIcon) {
		// Added after the icon, so it is drawn on top of it, at offset (2, 4).
		fractionIcon.setPosition(2, 4);
		addActor(fractionIcon);
	}

	public Image getIcon() {
		return icon;
	}
}
