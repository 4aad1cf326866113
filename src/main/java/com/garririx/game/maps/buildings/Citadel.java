/*
 * Citadel map building whose click result depends on whether the selected avatar belongs to the
 * citadel's faction and whether that faction is occupied. A foreign, unoccupied citadel offers a
 * capture that sends a usurp command. An occupied foreign one only shows info, and an avatar's own
 * free citadel opens the citadel window. It also uses a four-frame status scheme in place of the
 * base one.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.citadel.CitadelWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;

import packet.Static;

public class Citadel extends Building {
	
	private Model model;

	public Citadel(Static.StaticBuilding data) {
		super(data);
		
		model = Model.getInstance();
		
		Array<TextureRegion> regions = assets.extractRegions(atlas, "citadel");
		for (TextureRegion r : regions)
			buildingStates.add(new TextureRegionDrawable(r));		      	
		
		texture.setDrawable(buildingStates.first());
		texture.setPosition(-34, -64);
		texture.pack();
		addActor(texture);	
		
		name.pack();
		name.setPosition(64 - name.getWidth() / 2, 180);
		addActor(name);		
		
		
	}
	
	@Override
	public void action() {
	
		Static.StaticBuildingType buildingType = storage.buildingType.get(data.getBuildingTypeId());
		AvatarData avatar = Model.getInstance().player.selectedAvatar;
		
		if ( data.getFactionId()  != avatar.fractionId ){
			String title = "";
			String text = "";
			WarningWindow warningWindow;
			
			if ( avatar.worldStatus.fractionIsOccupied(data.getFactionId()) ){
				
				// Wins needed default to 3; level 7 needs 1 and level 8 needs 2.
				int needWins = 3;
				switch(avatar.level) {
					case 7:
						needWins = 1;
						break;				
					case 8:
						needWins = 2;
						break;				
				}
				
				title = buildingType.getName();
				// The second argument counts free invader slots out of six, so with 4 invaders it
				// is 2.
				text = model.lang.format("window.citadel.captured", needWins, 6 - avatar.fractionStatus.numInvaders);
				
				warningWindow = new WarningWindow(WarningWindow.Type.INFO, title, text, "Ok");
				windowManager.open(warningWindow, true);				
			}
			else{

				title = buildingType.getName(); 
				text  = "Захватите цитадель и дождитесь закрытия пути на планету чтобы "
						+ "получить задание гильдии опустошителей. "
						+ "Командование вашей фракции вознаградит вас за каждую победу на планете врага!";
				
				warningWindow = new WarningWindow(WarningWindow.Type.INFO, title, text, "Захватить");
				
				// Confirming sends the usurp command with this citadel's id and then closes the
				// warning; closing without confirming sends nothing.
				warningWindow.setActionlistener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						 Commander.getInstance().CitadelActionUsurp(Citadel.this.data.getId());	
						 warningWindow.closeHandler();
					}
				});
				windowManager.open(warningWindow, true);
			}
		}else{
			// For the avatar's own faction, occupation alone closes access, with no level or
			// shield test as the barrack has.
			if (avatar.worldStatus.fractionIsOccupied(data.getFactionId())){
				String title = buildingType.getName();
				String text = "Фракция захвачена, доступ к цитадели закрыт! Для восстановления доступа необходимо освободить планету.";
				WarningWindow warningWindow = new WarningWindow(WarningWindow.Type.INFO, title, text, "Ok");
				windowManager.open(warningWindow, true);			
			}else{
				CitadelWindow wnd = new CitadelWindow();
				windowManager.open(wnd);
			}
		}
	}

	@Override
	public void updateStatus(int status) {
		
		if (currentStatus == status || fraction == null) return;		
				
		// Oseon factions use frames 0 (liberated) and 2 (usurped), others use 1 and 3, so the
		// atlas needs four citadel regions. Unlike the base method, there is no home planet check.
		final int frameUsurp = storage.faction.isOseon(fraction.getCode())?2:3;
        if (status == BUILDING_STATUS_LIB) {
        	texture.setDrawable(buildingStates.get(storage.faction.isOseon(fraction.getCode())?0:1));
	    } else if (status == BUILDING_STATUS_USURP) {
	    	texture.setDrawable(buildingStates.get(frameUsurp));
	    }
        currentStatus = status;	
		
	}

}
