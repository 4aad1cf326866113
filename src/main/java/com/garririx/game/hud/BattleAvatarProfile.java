/*
 * Battle-screen card for one participant: an avatar icon beside a column holding the name and a
 * readiness label with its icon. The align argument mirrors the layout, putting the icon on the
 * left for Align.left or on the right for Align.right. setAvatar fills in the level, portrait,
 * name and name colour, and setReady toggles the readiness icon. The two public vectors are left
 * at zero here for other code to fill and use.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

public class BattleAvatarProfile extends Table {

    private final Storage storage = Storage.getInstance();
    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();

    private AvatarIcon avatarIcon;
    private Label name;
	private Label readiness;
	private ReadinessIcon readinessIcon;

    /**
     * cpy gives each instance its own vector, so changing it never alters the shared Vector2.Zero
     * constant.
     */
    public final Vector2 originPosition = Vector2.Zero.cpy();
    public final Vector2 hidePosition = Vector2.Zero.cpy();

    public BattleAvatarProfile(int align) {
        // Lets transforms such as scale or rotation on this table apply to its children when
        // drawn.
        this.setTransform(true);

        avatarIcon = new AvatarIcon(align);

        // A style of its own per card, since setAvatar changes its fontColor directly.
        Label.LabelStyle nameStyle = new Label.LabelStyle();
        nameStyle.font = assets.getFont().centryGothicBold20;
        name = new Label("", nameStyle);
        name.setAlignment(align);

	    Label.LabelStyle readinessStyle = new Label.LabelStyle();
	    readinessStyle.font = assets.getFont().arial14;
	    readiness = new Label(model.lang.get("window.battle.readiness"), readinessStyle);

	    readinessIcon = new ReadinessIcon();

	    Table state = new Table();
	    state.add(readiness).expand();
	    state.add(readinessIcon).expand().padTop(2).padLeft(2);

	    Table info = new Table();
	    info.add(name).expand().align(align).row();
	    info.add(state).expand().align(align);

        // Any align other than left or right adds no children, leaving the card empty.
        switch (align){
            case Align.left:
                add(avatarIcon);
                add(info).expand().top().padLeft(4);
                break;
            case Align.right:
	            add(info).expand().top().padRight(4);
	            add(avatarIcon);
                break;
        }
    }

	public void setReady(boolean value) {
		readinessIcon.setReady(value);
	}

	public void setAvatar(AvatarData avatar) {
		avatarIcon.update(avatar.level);
		avatarIcon.updateIcon(avatar);
		name.setText(avatar.name);
		// This one name gets light grey instead of its faction colour.
		if (avatar.name.equals("Dark Illusion"))
			name.getStyle().fontColor = Color.LIGHT_GRAY;
		else
			name.getStyle().fontColor = Color.valueOf(storage.faction.getColor(avatar.fractionId));
	}

}
