/*
 * Splits building tasks into two tabs. A task goes to a defence list when its building's faction
 * equals the selected avatar's fractionId; every other task goes to an invade list. Each list gets
 * its own TasksBuildingWidget. A tab button is added to the header row only when its list is not
 * empty. One shared scroll pane swaps its actor between the two widgets when a tab is clicked, and
 * it starts on the defence widget when that widget exists.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import packet.Guild;
import packet.Static;

public class GateTasksWidget extends Table {
    private final Assets assets = Assets.getInstance();
    private final Storage storage = Storage.getInstance();
    private final Model model = Model.getInstance();
    private AvatarData avatar;

    private ButtonGroup<ImageTextButton> tabs;
    private TasksBuildingWidget defenceWidget;
    private TasksBuildingWidget invadeWidget;
    private ScrollPane scrollPane;

    public GateTasksWidget(List<Guild.TaskBuildingInfoDto> msg) {
        tabs = new ButtonGroup<>();

        avatar = model.player.selectedAvatar;

        TextureAtlas atlas = assets.get("ui/common.atlas");

        ImageTextButton.ImageTextButtonStyle btnStyle = new ImageTextButton.ImageTextButtonStyle();
        btnStyle.up = assets.getNinePatchDrawable(atlas, "defence_tab_up", 36, 6, 2, 2);
        btnStyle.checked = assets.getNinePatchDrawable(atlas, "defence_tab_down", 36, 6, 2, 2);
        btnStyle.checkedFontColor = Color.valueOf("#F0E9CF");
        // Color.valueOf returns a new Color each call, so these alpha writes affect only this
        // style. Checked tab text draws at 0.9 alpha and unchecked text at 0.4.
        btnStyle.checkedFontColor.a = 0.9f;
        btnStyle.font = assets.getFont().arialBold14;
        btnStyle.fontColor = Color.valueOf("#F0E9CF");
        btnStyle.fontColor.a = 0.4f;

        ImageTextButton defenceButton = new ImageTextButton("Оборона", btnStyle);
        defenceButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener reads the fields when the click happens, so it sees scrollPane and
                // the widgets assigned later in this constructor.
                scrollPane.setActor(defenceWidget);
            }
        });

        // The copy keeps the font and both font colours of the defence style. Only the up and
        // checked drawables change for the invade tab.
        btnStyle = new ImageTextButton.ImageTextButtonStyle(btnStyle);
        btnStyle.up = assets.getNinePatchDrawable(atlas, "invade_tab_up", 36, 6, 2, 2);
        btnStyle.checked = assets.getNinePatchDrawable(atlas, "invade_tab_down", 36, 6, 2, 2);
        ImageTextButton invadeButton = new ImageTextButton("Захват", btnStyle);
        invadeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                scrollPane.setActor(invadeWidget);
            }
        });

        // The ButtonGroup lets only one of the two tabs be checked at a time.
        tabs.add(defenceButton);
        tabs.add(invadeButton);

        List<Guild.TaskBuildingInfoDto> defenceList = new ArrayList<>();
        List<Guild.TaskBuildingInfoDto> invadeList = new ArrayList<>();

        for (Guild.TaskBuildingInfoDto tbid : msg) {
            // Each task is classified by comparing its static building's faction with the avatar's
            // fractionId. For example, a building of faction 2 seen by an avatar with fractionId 2
            // lands in defenceList, while one of faction 3 lands in invadeList.
            Static.StaticBuilding building = storage.building.get(tbid.getBuildingId());
            if (building.getFactionId() == avatar.fractionId) {
                defenceList.add(tbid);
            } else {
                invadeList.add(tbid);
            }
        }

        HorizontalGroup tabsGroup = new HorizontalGroup();
        // A widget is created only for a non-empty list, so a field left null marks a tab that is
        // not shown.
        if (!defenceList.isEmpty())
        {
            tabsGroup.addActor(defenceButton);
            defenceWidget = new TasksBuildingWidget(defenceList);
        }
        if (!invadeList.isEmpty())
        {
            tabsGroup.addActor(invadeButton);
            invadeWidget = new TasksBuildingWidget(invadeList);
        }

        this.add(tabsGroup).expandX().left().padLeft(2).row();

        // Shows defence first when it exists, otherwise invade.
        scrollPane = new ScrollPane(defenceWidget != null ? defenceWidget : invadeWidget);
        Container<ScrollPane> scrollContainer = new Container<>(scrollPane);
        scrollContainer.top();
        scrollContainer.setBackground(assets.getNinePatchDrawable(atlas, "element_back", 4, 4, 4, 4));
        this.add(scrollContainer).height(320);
    }
}
