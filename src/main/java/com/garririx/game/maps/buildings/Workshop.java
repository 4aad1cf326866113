/*
 * Workshop map building that opens the workshop window unless the selected avatar's faction is
 * occupied. In that case it shows a fixed info warning instead. Its frames come from the atlas
 * regions named workshop.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.game.windows.workshop.WorkshopWindow;

import packet.Static;

public class Workshop extends Building {

	public Workshop(Static.StaticBuilding data) {
		super(data);
		
		Array<TextureRegion> regions = assets.extractRegions(atlas, "workshop");
		for (TextureRegion r : regions)
			buildingStates.add(new TextureRegionDrawable(r));				      	
		
		// The first frame is the liberated look that the base updateStatus returns to.
		texture.setDrawable(buildingStates.first());
		texture.setPosition(-40, -64);
		texture.pack();
		addActor(texture);				
		
		name.pack();
		name.setPosition(64 - name.getWidth() / 2, 146);
		addActor(name);		
	}
	
	@Override
	public void action() {
		AvatarData avatar = Model.getInstance().player.selectedAvatar;
		
		// Unlike the barrack, an occupied faction blocks access at any level and whatever the
		// shield state.
		if (avatar.worldStatus.fractionIsOccupied(data.getFactionId())){
			String title = storage.buildingType.get(data.getBuildingTypeId()).getName();
			String text = "Фракция захвачена, доступ к мастерской закрыт! Для восстановления доступа необходимо освободить планету.";
			WarningWindow warningWindow = new WarningWindow(WarningWindow.Type.INFO, title, text, "Ок");
			windowManager.open(warningWindow);			
		}else{		
		     WorkshopWindow window = new WorkshopWindow();
		     windowManager.open(window);
		}
	}

}
