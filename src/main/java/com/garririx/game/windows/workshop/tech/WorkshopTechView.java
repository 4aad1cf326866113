/*
 * Lists techs in a 290-pixel-high scrolling column of WorkshopTechItem slots and keeps each slot's
 * buy or sell state matched to the selected avatar; slots are built once and update only re-reads
 * ownership.
 */
package com.garririx.game.windows.workshop.tech;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;

import java.util.List;

import packet.Static;

public class WorkshopTechView extends Table {

    private static Model model = Model.getInstance();

    private ScrollPane scrollPane;
    private Table table;


    private Array<WorkshopTechItem> list = new Array<WorkshopTechItem>();


    public WorkshopTechView(List<Static.StaticUnitTech> techList) {
        AvatarData avatarData = model.player.selectedAvatar;


        table = new Table();
        table.defaults().space(8);

        for (int i = 0; i < techList.size(); i++) {
            Static.StaticUnitTech sut = techList.get(i);
            WorkshopTechItem techItem = new WorkshopTechItem(sut);
            table.add(techItem).expand().row();

            // Called straight after construction because each item's button starts blank until
            // updateStatus runs.
            techItem.updateStatus(avatarData.hasUnitTech(sut.getId()));
            list.add(techItem);
        }

        scrollPane = new ScrollPane(table);
        // With childrenOnly the pane itself is skipped by hit testing and only its children
        // receive touches.
        scrollPane.setTouchable(Touchable.childrenOnly);

        add(scrollPane).height(290).growX();
    }


    public void update() {

        // Re-read on every call, so a change of selected avatar is reflected in the refreshed
        // states.
        AvatarData avatarData = model.player.selectedAvatar;
        for (WorkshopTechItem workshopTechItem : list) {
            Static.StaticUnitTech unitTech = workshopTechItem.getUnitTech();
            workshopTechItem.updateStatus(avatarData.hasUnitTech(unitTech.getId()));
        }

    }
}
