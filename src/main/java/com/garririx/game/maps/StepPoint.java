/*
 * Draws an animated marker on the map where the player clicks to move, and plays a click sound.
 * create loads the frame animation from the map artefacts atlas; show moves the marker and replays
 * that animation from its first frame. The priority value comes from Entity and starts at zero.
 */
package com.garririx.game.maps;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garririx.game.maps.entity.AnimatedObject;
import com.garririx.game.maps.entity.Entity;
import com.garririx.game.utils.Assets;
import com.garririx.sound.SoundSystem;

public class StepPoint extends AnimatedObject implements Entity {
	
	private int priority;
	
	// ~ Public Methods
	// -----------------------------------------------------------------------------------------------------------

	public StepPoint(Animation<TextureRegion> animation) {
		super(animation);
		setPriority(0);
	}
	
	public void show(int x, int y) {
		// The marker is drawn 50 pixels right of and 18 pixels below the given point.
		super.setPosition(x + 50, y - 18);
		// Resetting the time before play makes each new click start the animation over, even if
		// the last one is still running.
		setTime(0);
		play();
		SoundSystem.getInstance().fx.play("sound/fx/7. Click_Usual.mp3", false);
	}
	
	// ~ Methods From Entity
	// -----------------------------------------------------------------------------------------------------------
	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public void setPriority(int priority) {
		this.priority = priority;
	}

	
	// ---------------------------------------------------------------------------------------------------------------------
	// STATIC
	// ---------------------------------------------------------------------------------------------------------------------
	
	public static StepPoint create() {
		Assets assets = Assets.getInstance();
		TextureAtlas atlas = assets.get("maps/map_artefacts.atlas", TextureAtlas.class);
		
		// Each frame lasts 0.03 seconds. In NORMAL mode the animation plays once and then holds
		// its last frame.
		Animation<TextureRegion> animation = new Animation<TextureRegion>(0.03f, assets.extractRegions(atlas, "step_point"));
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		return new StepPoint(animation);
	}
	
}
