/*
 * Shared base for map buildings. It resolves faction, grid cell and type from static data, places
 * the actor on a 64-pixel grid, and builds the lighting image and the name plate that subclasses
 * pack and place. Subclasses fill buildingStates with frames, and updateStatus swaps between the
 * liberated and usurped frames. applyBorder collects tiles around the building, and
 * findNearestNode searches them for a walkable target.
 */
package com.garririx.game.maps.buildings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.entity.TpmapEntity;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

abstract public class Building extends TpmapEntity {
	public static final int BUILDING_STATUS_USURP = 1;  
	public static final int BUILDING_STATUS_LIB   = 2; 	
	public final static Color nameColor = Color.valueOf("E0C96D");	
	
	protected final Assets assets = Assets.getInstance();
	protected final WindowManager windowManager = WindowManager.getInstance();
	protected final TextureAtlas atlas = assets.get("buildings/buildings.atlas");
	protected final Storage storage = Storage.getInstance();
	
	protected Array<Drawable> buildingStates = new Array<>();
	protected Image lighting;
	protected Table name;
	protected Label nameLabel;
	protected Image texture = new Image(); 
	/**
	 * Starts as liberated, so a first updateStatus with BUILDING_STATUS_LIB changes nothing.
	 */
	protected int currentStatus = BUILDING_STATUS_LIB;
	protected Static.StaticBuilding data;
	protected Static.StaticFaction fraction;
	protected GridPoint2 point;
	protected Array<TiledNode> border = new Array<>(8);
	protected Static.StaticBuildingType buildingType;
	
	public Building(Static.StaticBuilding data){
		
		this.data = data;
		
		fraction = storage.faction.get(data.getFactionId());
		point = Tpmap.getPosition(data.getPosition());

		// Converts the grid cell to pixels at 64 per tile, so cell (3, 5) sits at (192, 320); the
		// 128 size set below spans two tiles each way.
		setPosition(point.x * 64, point.y * 64);
		setPriority(5);
		
		lighting = new Image(atlas.findRegion("building_lighting"));
		lighting.setPosition(-1, -65);
		
		buildingType = storage.buildingType.get(data.getBuildingTypeId());
		Label.LabelStyle style = new Label.LabelStyle(assets.getFont().centryGothicBold14, nameColor);
		
		name = new Table();		
		Drawable bg = assets.getDrawable(atlas, "name_building_bg");
		name.setBackground(bg);		
		nameLabel = new Label(buildingType.getName(), style);
		name.add(nameLabel).expand();
		setSize(128, 128);
	}
	
	public void updateStatus(int status){
		if (currentStatus == status || fraction == null) return;		
		
		Static.StaticZone zone = storage.zone.get(data.getZoneId());
		PlanetData planet = storage.planet.get(zone.getPlanetId());
		// Frames only change for buildings on a home planet.
		if (!storage.planet.isHomePlanet(planet)) return;
	
		// The usurp frame is index 1 for an Oseon faction code and 2 otherwise, so these buildings
		// need at least three frames; any status other than the two constants is stored without a
		// frame change.
		final int frameUsurp = storage.faction.isOseon(fraction.getCode())?1:2;
        if (status == BUILDING_STATUS_LIB) {
        	texture.setDrawable(buildingStates.first());
	    } else if (status == BUILDING_STATUS_USURP) {
	    	texture.setDrawable(buildingStates.get(frameUsurp));
	    }
        texture.pack();
        currentStatus = status;		
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
        // Any point in the 128 by 128 local box hits the building, even where the texture is
        // transparent; outside it the normal child lookup runs.
        if (x >= 0 && y >= 0 && x <= 128 && y <= 128) {
        	return this; 
        }
        return super.hit(x, y, touchable);
	}

	public void select(){
		 // Index 0 draws the glow beneath the texture and name plate, which were added earlier.
		 addActorAt(0, lighting);
	}
	
	public void unselect(){
		lighting.remove();
	}
	
	/**
	 * Appends eight tiles: two at column x - 1, two at column x + 2, two on row y + 1 and two on
	 * row y - 2. Each call appends again, so the map nodes must already exist.
	 */
	public void applyBorder(Tpmap map){
		border.add(map.getNode(point.x - 1, point.y), map.getNode(point.x - 1, point.y + 1));
		border.add(map.getNode(point.x + 2, point.y), map.getNode(point.x + 2, point.y + 1));
		border.add(map.getNode(point.x, point.y + 1), map.getNode(point.x + 1, point.y + 1));
		border.add(map.getNode(point.x, point.y - 2), map.getNode(point.x + 1, point.y - 2));
	}
	
	public TiledNode findNearestNode(TiledNode startNode){
		
		TiledNode nearestNode = null; 
		int minDistance = Integer.MAX_VALUE;
		
		// Manhattan distance to the closest walkable border node
		for (TiledNode node: border){			
			int distance = Math.abs(node.x - startNode.x) + Math.abs(node.y - startNode.y);
			// Strict less-than keeps the first of equally near tiles in border order, and the
			// result is null if no border tile is walkable. Example: from (0, 0), a tile at (3, 4)
			// scores 7.
			if (distance < minDistance && node.walkable){
			  nearestNode = node;
			  minDistance = distance;
			}
		}
		
		return nearestNode;
	}
	
	abstract public void action();
	
	public boolean inNode(TiledNode node){
		// True only for the four nodes with x in {cell x - 1, cell x} and y in {cell y - 1, cell y
		// - 2}; for cell (10, 20) that means x 9 or 10 with y 19 or 18.
		return ((point.y - 1 == node.y || point.y - 1 - 1 == node.y) && (point.x - 1 == node.x || point.x - 1 + 1 == node.x));
	}
	
	public GridPoint2 getCell(){
		return point;
	}
	
	public Static.StaticBuilding getData(){
		return data;
	}
}
