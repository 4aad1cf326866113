/*
 * Renders one building task as a row. It shows a type icon, a name made of the planet name and
 * zone position in the building's faction colour, and a status label on the right. The static
 * building, its zone, the zone's planet and the building's type are resolved from Storage through
 * chained ids starting at the DTO's building id. The status shows the occupant's name and level
 * when the DTO carries a name. Otherwise it shows whether the selected avatar may take the
 * building.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Guild;
import packet.Static;

public class TaskBuildingLine extends Table {
    private Assets assets;
    private Storage storage;
    private Model model;
    private final Static.StaticBuilding building;

    public TaskBuildingLine(Guild.TaskBuildingInfoDto dto) {
        assets = Assets.getInstance();
        storage = Storage.getInstance();
        model = Model.getInstance();

        // Each lookup feeds the next: the building id gives the zone, and the zone gives the
        // planet. The building also gives its type.
        building = storage.building.get(dto.getBuildingId());
        AvatarData avatar = model.player.selectedAvatar;
        Static.StaticZone zone = storage.zone.get(building.getZoneId());
        PlanetData planet = storage.planet.get(zone.getPlanetId());
        Static.StaticBuildingType buildingType = storage.buildingType.get(building.getBuildingTypeId());

        TextureAtlas atlas = assets.get("ui/common.atlas");
        setBackground(assets.getDrawable(atlas, "task_bg"));

        Image icon = null;
        // Only the codes mine and gate add an icon cell.
        switch (buildingType.getCode()) {
            case "mine":
                icon = new Image(assets.getDrawable(atlas, "building_mine_icon"));
                add(icon);
                break;
            case "gate":
                icon = new Image(assets.getDrawable(atlas, "building_gate_icon"));
                add(icon);
                break;
        }
        // Inaccessible buildings get a gray-tinted icon.
        if (!avatar.checkBuildingAvail(building.getId())) {
            icon.setColor(Color.GRAY);
        }

        Color buildingColor = Color.valueOf(storage.faction.getColor(building.getFactionId()));
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, buildingColor);
        // Planet name Kora with zone position 3 yields Kora-3.
        Label buildingName = new Label(String.format("%s-%d", planet.name, zone.getPosition()), style);
        buildingName.setAlignment(Align.left);
        add(buildingName).expandX().left();

        // The occupant check comes first, so an occupied building shows its holder even when the
        // avatar lacks access. The red and white labels appear only for unoccupied buildings.
        if (dto.hasName()) {
            Color fractionColor = Color.valueOf(storage.faction.getColor(dto.getFractionId().longValue()));
            style = new Label.LabelStyle(assets.getFont().arialBold14, fractionColor);
            Label avatarName = new Label(String.format("%s[%d]", dto.getName(), dto.getLevel()), style);
            add(avatarName).expandX().right().padRight(6);
        } else if (!avatar.checkBuildingAvail(building.getId())) {
            style = new Label.LabelStyle(assets.getFont().arialBold14, Color.RED);
            Label notAvail = new Label("Недоступно", style);
            add(notAvail).expandX().right().padRight(6);
        } else {
            style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
            Label avail = new Label("Свободно", style);
            add(avail).expandX().right().padRight(6);
        }
    }

    /**
     * Returns the static building record resolved in the constructor.
     */
    public Static.StaticBuilding getBuilding() {
        return building;
    }
}
