/*
 * Gate map building. On its home planet a click fetches gate statistics from the server and shows
 * them in the faction gate window; elsewhere it opens the gate window for this gate. The request
 * and its reply are joined by a one-shot message listener.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.game.windows.FractionGateWindow;
import com.garririx.game.windows.gate.GateWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.planet.PlanetData;

import packet.Fraction;
import packet.Static;

public class Gate extends Building implements MessageListener {

	private PlanetData planet;

	
	public Gate(Static.StaticBuilding data) {
		super(data);

		planet = storage.planet.get(storage.zone.get(data.getZoneId()).getPlanetId());
		// On a home planet, the planet's faction replaces the one taken from the building data.
		if (storage.planet.isHomePlanet(planet))
			fraction = storage.faction.get(planet.factionId);
		
		Array<TextureRegion> regions = assets.extractRegions(atlas, "gate");
		for (TextureRegion r : regions)
			buildingStates.add(new TextureRegionDrawable(r));
		
		texture.setDrawable(buildingStates.first());
		texture.setPosition(-16, -54);
		texture.pack();
		addActor(texture);	
		
		Static.StaticZone zone = storage.zone.get(data.getZoneId());
		// The label appends the zone position after the type name.
		nameLabel.setText(buildingType.getName() + " №" + zone.getPosition());
		name.pack();
		name.setPosition(64 - name.getWidth() / 2, 102);
		addActor(name);			
	}
	
	@Override
	public void action() {
		if (storage.planet.isHomePlanet(planet)){
			// The listener is registered before the request is sent, so the reply has a receiver.
			Model.getInstance().addListener(this, Cmd.GateStatsList.getCode());
			Commander.getInstance().GetGateStats();
		}else{
			GateWindow wnd = new GateWindow(data);
			windowManager.open(wnd);			
		}
	}

	@Override
	public void handleMessage(int code, Object data, GamePacket msg) {
		Cmd cmd = Cmd.Enums.byInt(code);
		switch(cmd) {
		
			case GateStatsList:
				// Removing the listener makes each registration one-shot; every click registers it
				// again.
				Model.getInstance().removeListeners(this);
				windowManager.open(new FractionGateWindow(Fraction.GateStatsList.parseFrom(msg.getData())));
				break;
				
			default:
				break;	
		}
		
	}

}
