/*
 * HUD header for the player's selected avatar: an icon with its level, an experience bar, the name
 * in its faction colour and an optional clan badge. The constructor reads the selected avatar
 * once. update refreshes the level, portrait, bar and name from any avatar passed in.
 * updateClanTag reads the selected avatar again to show or hide the badge and move the name to
 * match. The atlas and singletons are static, so they are resolved when the class first loads.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.GroupUtil;
import com.garririx.game.utils.StringUtils;
import com.garririx.storage.Storage;

public class AvatarProfile extends Group {

    private static final Model model = Model.getInstance();
    private static final Storage storage = Storage.getInstance();
    private static final Assets assets = Assets.getInstance();
    /**
     * Resolved during static initialisation, so the atlas must be loaded before the class is first
     * used.
     */
    private static final TextureAtlas atlas = assets.get("ui/hud.atlas");

    private AvatarIcon avatarIcon;
    private Image expLine;

    private Label avatarName;
    private Image clanBg;
    private Label clanTag;//Маленький ярлычок клана

    public AvatarProfile() {
        // Must be non-null here; its skin, faction and name fill the initial layout.
        AvatarData avatar = model.player.selectedAvatar;

        avatarIcon = new AvatarIcon();
        avatarIcon.updateIcon(avatar);
        avatarIcon.setY(3);
        avatarIcon.setX(4);
        addActor(avatarIcon);

        clanBg = Component.getImage(atlas, "clan_tag_bg");//фон для ClanTag
        clanBg.setX(100);
        clanBg.setY(65);
        addActor(clanBg);
        Image expBg = Component.getImage(atlas, "exp_bg");
        expBg.setX(106);
        expBg.setY(44);
        addActor(expBg);

        // A nine-patch, so the width set in update stretches the bar instead of scaling the image.
        expLine = new Image(Component.getNinePatchDrawable(atlas,"exp_line",0,5,0,0));
        expLine.setX(111);
        expLine.setY(47);
        addActor(expLine);

        // Added after the fill line so the border is drawn over it.
        Image expBorder = Component.getImage(atlas, "exp_border");
        expBorder.setX(105);
        expBorder.setY(44);
        addActor(expBorder);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFont().centryGothicBold20;
        // The faction's colour string is parsed by Color.valueOf for the name text.
        style.fontColor =Color.valueOf(storage.faction.getColor(avatar.fractionId));
        avatarName = new Label(avatar.name, style);
        avatarName.setX(168);
        avatarName.setY(65);
        addActor(avatarName);

        style = new Label.LabelStyle(assets.getFont().centryGothicBold20, Color.WHITE);
        // Built but not added here; updateClanTag decides whether it appears, and "WWW" is only
        // placeholder text.
        clanTag = new Label("WWW", style);
        clanTag.setAlignment(Align.center);
        clanTag.setWidth(48);
        clanTag.setX(108);
        clanTag.setY(65);

        // The group is measured before the tag label is ever added, so the tag does not count
        // towards the size.
        setSize(GroupUtil.getWidth(this), GroupUtil.getHeight(this));

    }

    /**
     * Если есть TAG, то выводи его
     */
    public void updateClanTag() {
        AvatarData avatar = model.player.selectedAvatar;
        if (!StringUtils.isNullOrEmpty(avatar.clanTag)) {//Проверка - состоит ли в клане?
            clanTag.setText(avatar.clanTag);
            // Re-adding moves both actors to the end of the child list, so they draw on top, and a
            // repeated call does not add duplicates.
            addActor(clanBg);
            addActor(clanTag);
            // Leaves room for the badge, which starts at x 100.
            avatarName.setX(168);
        } else {
            clanBg.remove();//убираем плашку, если аватар не состоит в клане
            clanTag.remove();
            // With no badge, the name moves left into the space the badge would take.
            avatarName.setX(109);
        }
    }

    /**
     * Обновление прогрес бара
     */
    public void update(AvatarData avatar) {
        avatarIcon.update(avatar.level);
        avatarIcon.updateIcon(avatar);
        // Bar width is progress times 1.25, so 40 gives 50 pixels; a negative value is clamped to
        // 0.
        expLine.setWidth(Math.max(avatar.getProgressLevel() * 1.25f, 0));
        avatarName.setText(avatar.name);
    }

    public Label getAvatarName() {
        return avatarName;
    }

}
