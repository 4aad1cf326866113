/*
 * Builds a checkable tab button for one unit type from nine-patch tab drawables. It holds either a
 * tinted label for "all" or a tinted unit icon for any other code.
 */
package com.garririx.game.windows.workshop.tech;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;

public class WorkshopUnitTab extends Button {

    public WorkshopUnitTab(String unitTypeCode, Color color) {
        Assets assets = Assets.getInstance();
        Model model = Model.getInstance();
        TextureAtlas windowAtlas = assets.getWindowAtlas();

        ButtonStyle style = new ButtonStyle();
        style.up = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_up", 4, 4, 4, 4);
        style.over = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_over", 4, 4, 4, 4);
        // The checked state reuses the down image, so a selected tab stays drawn pressed.
        style.checked = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_down", 4, 4, 4, 4);
        setStyle(style);

        Actor content;
        if (unitTypeCode.equals("all")) {
            content = new Label(model.lang.get("window.workshop.all"), new Label.LabelStyle(assets.getFont().arialBold14, color));
        } else {
            // Codes other than "farn" and "havy" fall back to frame "0001".
            String frame = unitTypeCode.equals("farn") ? "0002" : unitTypeCode.equals("havy") ? "0003" : "0001";
            TextureAtlas atlas = assets.get("ui/barrack.atlas");
            // When the selected avatar's fractionId is 1, the "_oseon" set is used; for example,
            // "havy" then gives "unit_icon_oseon0003".
            Image icon = new Image(assets.getDrawable(atlas, "unit_icon" + (model.player.selectedAvatar.fractionId == 1 ? "_oseon" : "") + frame));
            icon.setScaling(Scaling.fit);
            icon.setColor(color);
            content = icon;
        }
        // Disabled so hits land on the tab itself rather than on the label or image.
        content.setTouchable(Touchable.disabled);
        add(content).size(48).pad(4);
    }
}
