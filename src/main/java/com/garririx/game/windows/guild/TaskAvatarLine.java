/*
 * Renders one treasure hunter as a row on the task background. The row holds a map icon followed
 * by the hunter's name and level, drawn in its faction colour.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

import packet.Guild;

public class TaskAvatarLine extends Table {
    private Assets assets;
    private Storage storage;

    public TaskAvatarLine(Guild.TreasureHunterInfoDto dto) {
        assets = Assets.getInstance();
        storage = Storage.getInstance();

        TextureAtlas atlas = assets.get("ui/common.atlas");
        setBackground(assets.getDrawable(atlas, "task_bg"));

        Image icon = new Image(assets.getDrawable(atlas, "trea_map_icon"));
        add(icon).padLeft(6);

        // Storage.faction maps the DTO's fraction id to a colour string that Color.valueOf parses,
        // so hunters of the same faction share a name colour.
        Color fractionColor = Color.valueOf(storage.faction.getColor(dto.getFractionId()));
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, fractionColor);
        // Name followed by level in brackets: a hunter named Rex at level 12 reads Rex[12].
        Label avatarName = new Label(String.format("%s[%d]", dto.getName(), dto.getLevel()), style);
        avatarName.setAlignment(Align.left);
        add(avatarName).expandX().left().padLeft(6);
    }
}
