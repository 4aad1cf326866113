/*
 * Portal map building that draws its frames and name plate and opens the portal window on a click,
 * passing no building data to it.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.windows.portal.PortalWindow;

import packet.Static;

public class Portal extends Building {

	public Portal(Static.StaticBuilding data) {
		super(data);
		
		Array<TextureRegion> regions = assets.extractRegions(atlas, "portal");
		for (TextureRegion r : regions)
			buildingStates.add(new TextureRegionDrawable(r));		      	
		
		texture.setDrawable(buildingStates.first());
		texture.setPosition(-8, -74);
		texture.pack();
		addActor(texture);	
		
		name.pack();
		// Centred on the 128-pixel width at a height of 80.
		name.setPosition(64 - name.getWidth() / 2, 80);
		addActor(name);			
	}
	
	@Override
	public void action() {
		PortalWindow window = new PortalWindow();
		windowManager.open(window);	
	}

}
