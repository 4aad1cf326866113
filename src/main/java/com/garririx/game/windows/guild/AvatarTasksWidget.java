/*
 * Builds a treasure-hunter panel on a nine-patch background. Each entry in the list becomes a
 * TaskAvatarLine in a 250-wide column, and the column sits in a scroll pane 320 high. An empty
 * list instead shows a wrapped, centred text message.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.Assets;

import java.util.List;

import packet.Guild;

public class AvatarTasksWidget extends Table {
    private Assets assets = Assets.getInstance();

    public AvatarTasksWidget(List<Guild.TreasureHunterInfoDto> msg) {

        TextureAtlas atlas = assets.get("ui/common.atlas");
        setBackground(assets.getNinePatchDrawable(atlas, "element_back", 4, 4, 4, 4));

        Table table = new Table();
        table.defaults().space(4);

        for (Guild.TreasureHunterInfoDto thid : msg) {
            table.add(new TaskAvatarLine(thid)).width(250).top().row();
        }
        if (msg.isEmpty()) {
            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
            Label info = new Label("В данный момент на планете Мауро нет исследователей", style);
            info.setWrap(true);
            info.setAlignment(Align.center);
            table.add(info).width(260).expand();
        } else {
            // This empty cell takes the spare height, so the lines stay packed at the top of the
            // inner table and are not spread out.
            table.add().expandY();
        }

        // Only the inner table scrolls. The outer cell caps the visible height at 320.
        ScrollPane scrollPane = new ScrollPane(table);
        this.add(scrollPane).height(320).top();
    }
}
