/*
 * Builds building entities from static storage data and keeps them in a list that mirrors the
 * Tpmap's entities. create(long) resolves the building, then its building type, and creates the
 * class that matches the type's code; unknown codes give null. Buildings are found by a linear
 * search, either by node or by type code. Status updates are passed to every building in the list.
 */
package com.garririx.game.managers;

import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.BuildingData;
import com.garririx.game.maps.Tpmap;
import com.garririx.game.maps.buildings.Barrack;
import com.garririx.game.maps.buildings.Building;
import com.garririx.game.maps.buildings.Citadel;
import com.garririx.game.maps.buildings.Gate;
import com.garririx.game.maps.buildings.Mine;
import com.garririx.game.maps.buildings.Portal;
import com.garririx.game.maps.buildings.Workshop;
import com.garririx.game.maps.pathfinding.TiledNode;
import com.garririx.storage.Storage;

import packet.Static;

public class BuildingManager
{
	
	private Storage storage;
	private Array<Building> buildings;
	private Tpmap map;
	
	public BuildingManager(Tpmap map)
	{
		this.storage = Storage.getInstance();
		this.map = map;
		this.buildings = new Array<Building>();
	}
	
	public Building create(long id)
	{
		final Static.StaticBuilding sb = storage.building.get(id);
		final Static.StaticBuildingType sbt = storage.buildingType.get(sb.getBuildingTypeId());
		
		switch (sbt.getCode())
		{
			case "barrack":
			{
				return new Barrack(sb);
			}
			case "citadel":
			{
				return new Citadel(sb);
			}
			case "gate":
			{
				return new Gate(sb);
			}
			case "mine":
			{
				return new Mine(sb);
			}
			case "portal":
			{
				return new Portal(sb);
			}
			case "workshop":
			{
				return new Workshop(sb);
			}
		}
		
		// Reached only when the type code matches none of the six cases above.
		return null;
	}

	public void create(Array<BuildingData> buildings)
	{
		for (BuildingData b : buildings)
		{
			// Only the id of each BuildingData is used; all other details come from storage.
			final Building building = create(b.id);
			add(building);
		}
	}
	
	public Building getBuilding(TiledNode node)
	{
		for (Building b : buildings)
		{
			// Returns the first building whose area contains the node, so overlaps are settled by
			// list order.
			if (b.inNode(node))
				return b;
		}
		return null;
	}
	
	public Building getBuildingByType(String code)
	{
		for (Building b : buildings)
		{
			final Static.StaticBuilding data = b.getData();
			final Static.StaticBuildingType type = storage.buildingType.get(data.getBuildingTypeId());
			
			// Returns the first match only; for example, "mine" yields the first mine in the list.
			if (type.getCode().equals(code))
				return b;
		}
		
		return null;
	}
	
	public void add(Building building)
	{
		buildings.add(building);
		map.addEntity(building);
		// The building is added to the map before its border is applied to that same map.
		building.applyBorder(map);
	}
	
	public void remove(Building building)
	{
		// Removal compares by identity, so only this exact instance is removed from the list.
		buildings.removeValue(building, true);
		map.removeEntity(building);
	}

	public void removeAll()
	{
		for (Building b : getBuildings())
		{
			map.removeEntity(b);
		}

		buildings.clear();
	}
	
	public Array<Building> getBuildings()
	{
		// Returns the live array, which removeAll and remove also change.
		return buildings;
	}

	public void updateBuildingStatus(int buildingStatus)
	{
		for(Building building : buildings){
			building.updateStatus(buildingStatus);
		}
	}
}
