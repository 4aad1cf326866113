/*
 * Map building that opens the barrack window unless the selected avatar is barred because its
 * faction is occupied. The constructor fills the inherited frame list from the atlas regions named
 * barrack, shows the first frame and places the name plate above it.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.barrack.BarrackWindow;
import com.garririx.game.windows.warning.WarningWindow;

import packet.Static;

public class Barrack extends Building {

	public Barrack(Static.StaticBuilding data) {
		super(data);
		Array<TextureRegion> regions = assets.extractRegions(atlas, "barrack");
		for (TextureRegion r : regions)
			buildingStates.add(new TextureRegionDrawable(r));		      	
		
		texture.setDrawable(buildingStates.first());
		texture.setPosition(-40, -70);
		texture.pack();
		addActor(texture);		
		
		name.pack();
		// Centres the plate on the 128-pixel-wide building, so an 80-pixel plate gets x = 64 - 40
		// = 24.
		name.setPosition(64 - name.getWidth() / 2, 148);
		addActor(name);		
		
		
	}

	@Override
	public void action() {
		AvatarData avatar = Model.getInstance().player.selectedAvatar;
		
		// All three conditions must hold to block access: level 5 or more, an occupied faction and
		// no active shield. A level 4 avatar always gets through.
		if (avatar.level >= 5 && avatar.worldStatus.fractionIsOccupied(data.getFactionId()) && !avatar.shieldIsActive()){
			String title = storage.buildingType.get(data.getBuildingTypeId()).getName();
			String text = "Фракция захвачена, доступ к баракам закрыт! Для восстановления доступа необходимо освободить планету.";
			
			windowManager.open(new WarningWindow(WarningWindow.Type.INFO, title, text, "Ок"));
			// Returning here keeps the barrack window from opening on top of the warning.
			return;
		}
	    BarrackWindow window = new BarrackWindow();
		windowManager.open(window);
	}

}
