/*
 * Client copy of the zone the selected avatar is in. joinZone rebuilds the lists of buildings,
 * battle marks and other avatars from a ZoneDto. Later zone events append battles, remove them by
 * id or update single buildings in those lists. Lookups are linear scans by id.
 */
package com.garririx.domain.avatar;

import com.badlogic.gdx.utils.Array;
import com.garririx.net.DataConverter;

import packet.Avatars;
import packet.Building;
import packet.Zone;

public class ZoneData {

    public long zoneId;
    public Array<BuildingData> buildings = new Array<>();
    public Array<BattleMarkData> battles = new Array<>();
    public Array<AvatarData> avatars = new Array<>();

    public void joinZone(AvatarData selectedAvatar, Zone.ZoneDto msg) {
        this.zoneId = msg.getZoneId();

        battles.clear();
        buildings.clear();
        avatars.clear();

        // Building timer state survives only a rejoin of the same zone. This check must run before
        // zoneId is assigned below, or it would never fire.
        if (selectedAvatar.zoneId != this.zoneId) {
            selectedAvatar.buildingStatus.reset();
        }

        selectedAvatar.zoneId = this.zoneId;

        for (Avatars.AvatarDto avatarDto : msg.getAvatarsList()) {
            AvatarData avatar = DataConverter.fromAvatarDto(avatarDto);
            // The selected avatar itself is left out of the avatars list.
            if (avatar.id != selectedAvatar.id) {
                avatars.add(avatar);
            }
        }
        for (Zone.BattleMarkDto bmd : msg.getBattlesList()) {
            battles.add(DataConverter.fromBattleMarkDto(bmd));
        }
        for (Building.BuildingDto buildingDto : msg.getBuildingsList()) {
            BuildingData building = new BuildingData();
            building.id = buildingDto.getId();
            // Buildings without an avatar in the DTO store null.
            building.avatar = buildingDto.hasAvatar() ? DataConverter.fromAvatarDto(buildingDto.getAvatar()) : null;
            buildings.add(building);
        }
    }

    public void zoneEventBattle(Zone.BattleMarkDto msg) {
        this.battles.add(DataConverter.fromBattleMarkDto(msg));
    }

    public void buildingUpdate(Building.BuildingDto buildingDto) {
        BuildingData buildingData = getBuildingData(buildingDto.getId());
        // An unknown building id is appended, so an update can also add a building; a known one is
        // changed in place.
        if (buildingData == null) {
            buildingData = new BuildingData();
            buildings.add(buildingData);
        }
        buildingData.id = buildingDto.getId();
        buildingData.avatar = buildingDto.hasAvatar() ? DataConverter.fromAvatarDto(buildingDto.getAvatar()) : null;
    }

    public BattleMarkData getBattleMarkData(long id) {
        for (BattleMarkData bmd : battles) {
            if (bmd.id == id) {
                return bmd;
            }
        }
        return null;
    }

    public void zoneRemoveBattle(Zone.ZoneEventBattleRemove msg) {
        // Removes only the first mark with this battle id; an unknown id changes nothing.
        for (int i = 0; i < battles.size; i++) {
            BattleMarkData bmd = battles.get(i);
            if (bmd.id == msg.getBattleId()) {
                battles.removeIndex(i);
                return;
            }
        }
    }

    public BuildingData getBuildingData(long buildingId) {
        for (BuildingData b : this.buildings) {
            if (b.id == buildingId) {
                return b;
            }
        }
        return null;
    }
}
