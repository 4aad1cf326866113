/*
 * Shows all given building tasks, with no faction split, in one TasksBuildingWidget inside a
 * 320-high scroll pane on a nine-patch panel background.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.game.utils.Assets;

import java.util.List;

import packet.Guild;

public class MineTasksWidget extends Table {
    private Assets assets = Assets.getInstance();

    public MineTasksWidget(List<Guild.TaskBuildingInfoDto> msg) {
        TextureAtlas atlas = assets.get("ui/common.atlas");
        this.setBackground(assets.getNinePatchDrawable(atlas, "element_back", 4, 4, 4, 4));

        Table table = new TasksBuildingWidget(msg);

        ScrollPane scrollPane = new ScrollPane(table);
        this.add(scrollPane).height(320) ;
    }
}
