/*
 * Mine map building. It loads its frames, labels itself with its type name and zone number, and
 * opens the mine window for this building's data on a click.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.windows.MineWindow;

import packet.Static;

public class Mine extends Building {

	public Mine(Static.StaticBuilding data) {
		super(data);
		
		Array<TextureRegion> regions = assets.extractRegions(atlas, "mine");
		for (TextureRegion r : regions)
			buildingStates.add(new TextureRegionDrawable(r));		      	
		
		texture.setDrawable(buildingStates.first());
		texture.setPosition(-42, -64);
		texture.pack();
		addActor(texture);	
		
		Static.StaticZone zone = storage.zone.get(data.getZoneId());
		nameLabel.setText(buildingType.getName() + " №" + zone.getPosition());
		name.pack();
		// The plate sits low at y 70, centred as 64 minus half its width.
		name.setPosition(64 - name.getWidth() / 2, 70);
		addActor(name);			
	}
	
	@Override
	public void action() {
		MineWindow wnd = new MineWindow(data);
		windowManager.open(wnd);
	}
}
