/*
 * Builds an avatar badge from four layers: a portrait, a frame drawn over it, a level plate and a
 * level number centred on that plate. The default constructor puts the plate at the frame's right
 * edge, and the align constructor can move it to the left. updateIcon swaps the portrait according
 * to the avatar's skin, and update changes only the number. The group's size comes from its
 * children once they are placed.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.GroupUtil;
import com.garririx.storage.Storage;

import packet.Static;

public class AvatarIcon extends Group {

    private final Assets assets = Assets.getInstance();
    private final TextureAtlas atlas = assets.get("ui/hud.atlas");

    private Label level;
    private Image levelBg;
    private Image bg;
    private Image icon;

    public AvatarIcon() {
        icon = new Image();
        // Added first, so the frame added next is drawn on top of the portrait.
        icon.setPosition(14, 11);
        addActor(icon);

        bg = Component.getImage(atlas, "avatar_bg");
        addActor(bg);

        levelBg = Component.getImage(atlas, "avatar_level_bg");
        levelBg.setX(bg.getWidth() - levelBg.getWidth());//На право
        addActor(levelBg);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFont().centryGothicBold20;
        style.fontColor = Color.WHITE;
        level = new Label("00", style);
        level.setAlignment(Align.center);
        level.setWidth(20);
        // Centres the label on the plate. With a plate 30 wide and a label 20 wide, x is the
        // plate's x plus 5.
        level.setX(levelBg.getX() + ((levelBg.getWidth() - level.getWidth()) / 2));
        // The extra 2 pixels lift the number a little above the exact vertical centre.
        level.setY(levelBg.getY() + ((levelBg.getHeight() - level.getHeight()) / 2) + 2);
        addActor(level);

        // Measured here only. Moving the plate in the align constructor does not recompute the
        // size.
        setSize(GroupUtil.getWidth(this), GroupUtil.getHeight(this));
    }

    public AvatarIcon(int align) {
        this();
        // Align.left keeps the plate at the right edge, as in the default layout, and Align.right
        // moves it to x 0. Any other value leaves the default.
        switch (align) {
            case Align.left:
                levelBg.setX(bg.getWidth() - levelBg.getWidth());
                break;
            case Align.right:
                levelBg.setX(0);
                break;
        }
        // Recentres the number over the plate after it may have moved.
        level.setX(levelBg.getX() + ((levelBg.getWidth() - level.getWidth()) / 2));
    }

    public void updateIcon(AvatarData avatarData) {
        // The skin is looked up by skin id and faction id; its tag plus a fixed suffix gives the
        // region name, so a tag "x" gives "x_round_icon_small".
        Static.StaticSkin skin = Storage.getInstance().skins.getOrStd(avatarData.skinId, avatarData.fractionId);
        String imageName = skin.getTag() + "_round_icon_small";
        icon.setDrawable(Assets.getInstance().getDrawable(atlas, imageName));
        // Forced to 62×62 whatever the size of the region.
        icon.setSize(62, 62);
    }

    public void update(int level) {
        this.level.setText(String.valueOf(level));
    }

}
