/*
 * Renders one battle-chronicle entry as a card: a nine-patch background stacked under a content
 * table. The table shows both fighters' names and levels coloured by faction, energy and
 * experience rewards, a win, defeat or draw icon, a message button and the battle start time. The
 * arena bit in the entry's flags changes how illusion opponents are named and coloured. The
 * message button opens a MessageWindow addressed to whichever fighter is not the selected avatar.
 */
package com.garririx.game.windows.chroncle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.massage.MessageWindow;
import com.garririx.storage.Storage;

import packet.Battle;

public class ChronicleWidget extends Table {
    /**
     * Bit mask tested against the entry flags; for example flags 0x03 have bit 0x01 set and count
     * as an arena battle, while 0x02 does not.
     */
    private static final int ARENA_BATTLE = 0x01;

    private final Model model = Model.getInstance();

    public ChronicleWidget(Assets assets, Storage storage, final Battle.BattleChronicleDto bcd) {
        TextureAtlas atlas = assets.get("ui/common.atlas");

        Image back = new Image(assets.getNinePatchDrawable(atlas, "battle_chronicle_bg",4,4,22,0));
        Table content = new Table();
        content.pad(2,6,6,6);
        content.defaults().space(6);
        
        boolean isArenaBattle = (bcd.getFlags() & ARENA_BATTLE) != 0;

        Table top = new Table();

        Color fracrionColor = Color.valueOf(storage.faction.getColor(bcd.getFractionId1()));
        
        String name1 = bcd.getName1();
        // Any first name containing "default_illusion" shows as "Citadel Illusion", but in an
        // arena battle the nested check below overrides both the name and the colour.
        if (bcd.getName1().contains("default_illusion"))
            name1 = "Citadel Illusion";
        if (isArenaBattle)
	        if (bcd.getName1().contains("default_illusion")) {
	            fracrionColor = Color.BLACK;
	            name1 = "Dark Illusion";
	        }

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold16, fracrionColor);
        // For example name "Bob" at level 12 shows as "Bob[12]".
        Label avatarName1 = new Label(String.format("%s[%d]", name1, bcd.getLevel1()), style);
        // Both name cells have the same fixed width of 130, so the growX "VS" cell between them
        // stays centered.
        top.add(avatarName1).width(130).top();

        Label vs = new Label("VS", new Label.LabelStyle(assets.getFont().arialBold16, Color.valueOf("#EFD774")));
        vs.setAlignment(Align.center);
        top.add(vs).growX().center().top();

        // The colour variable is reused and recomputed from the second fighter's faction.
        fracrionColor = Color.valueOf(storage.faction.getColor(bcd.getFractionId2()));
        
        String name2 = bcd.getName2();
        // The second fighter is renamed only in arena battles, and a name that is already "Dark
        // Illusion" also gets the light grey colour.
        if (isArenaBattle)
	        if (bcd.getName2().contains("default_illusion") || bcd.getName2().contains("Dark Illusion")) {
	            fracrionColor = Color.LIGHT_GRAY;
	            name2 = "Dark Illusion";
	        }

        style = new Label.LabelStyle(assets.getFont().arialBold16, fracrionColor);
        Label avatarName2 = new Label(String.format("%s[%d]", name2, bcd.getLevel2()), style);
        avatarName2.setAlignment(Align.right);
        top.add(avatarName2).width(130).right().top().row();

        content.add(top).expandX().fillX().row();
        
        Image energyIcon = new Image(atlas.findRegion("energy_icon_small"));
        Image expIcon = new Image(atlas.findRegion("xp"));

        style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
        Label energy = new Label(String.valueOf(bcd.getEnergy()), style);
        Label exp = new Label(String.valueOf(bcd.getExperience()), style);

        Table reward = new Table();
        reward.defaults().spaceBottom(10);
        reward.add(energyIcon).expandX().left();
        reward.add(energy).expandX().right().row();
        reward.add(expIcon).expandX().left();
        reward.add(exp).expandX().right().row();

        Table middle = new Table();
        middle.add(reward).growX().padTop(6).padBottom(6);
        
        Image resultIcon;
        // The sign of the experience picks the icon: -5 shows defeat, 7 shows win and 0 shows
        // draw.
        if (bcd.getExperience() < 0)
        	resultIcon = new Image(assets.getDrawable(atlas, "defeat_icon"));
        else
	        if (bcd.getExperience() > 0)
	        	resultIcon = new Image(assets.getDrawable(atlas, "win_icon"));
	        else
	        	resultIcon = new Image(assets.getDrawable(atlas, "draw_icon"));
        middle.add(resultIcon).expand();

        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "message_btn_up");
        btnStyle.down = assets.getDrawable(atlas, "message_btn_down");
        ImageButton msgBtn = new ImageButton(btnStyle);
        msgBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Model model = Model.getInstance();
                AvatarData avatar = model.player.selectedAvatar;
                // If the selected avatar is fighter 1, the message goes to fighter 2; any other
                // case, including an avatar matching neither name, addresses fighter 1.
                String avatarName = avatar.name.equals(bcd.getName1()) ? bcd.getName2() : bcd.getName1();

                MessageWindow wnd = new MessageWindow(avatarName);
                WindowManager.getInstance().open(wnd, true);
            }
        });
        middle.add(msgBtn).expand().right().padRight(26);

        content.add(middle).expandX().fillX().row();

        style = new Label.LabelStyle(assets.getFont().arial14, Color.WHITE);
        Label startTime = new Label(model.lang.get("window.chronicle.date") + " " + TimeUtils.convertTime(bcd.getStartTime()), style);
        startTime.setAlignment(Align.left);
        content.add(startTime).expandX().left();
        
        // Stack draws the background first and the content on top, sizing both to the larger of
        // the two.
        add(new Stack(back, content));
    }
}
