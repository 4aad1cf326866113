/*
 * Builds a scrollable column of artefact offers, one WorkshopArtefactItem per given artefact type.
 * The list is built once with the value 5 and, for avatars whose maxLevel is at least 5, a second
 * time with the value 100. For example, three types and a maxLevel of 6 give six rows, while a
 * maxLevel of 4 gives three.
 */
package com.garririx.game.windows.workshop.artefact;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.storage.avatar.ArtefactType;

public class WorkshopArtefactView extends Table{

    public WorkshopArtefactView(Array<ArtefactType> artefactTypes){
        Table table = new Table();
        // The spacing of 8 applies between all rows of both passes, because both add cells to this
        // one table.
        table.defaults().space(8);

        for(int i = 0; i < artefactTypes.size; i++) {
            final ArtefactType artefactType = artefactTypes.get(i);
            final WorkshopArtefactItem artefactItem = new WorkshopArtefactItem(artefactType, 5);
            table.add(artefactItem).expand().row();
        }

        final int maxLevel = Model.getInstance().player.selectedAvatar.maxLevel;
        // The second pass repeats the same type order, so the rows built with 100 follow all the
        // rows built with 5.
        if(maxLevel >= 5) {
            for (int i = 0; i < artefactTypes.size; i++) {
                final ArtefactType artefactType = artefactTypes.get(i);
                final WorkshopArtefactItem artefactItem = new WorkshopArtefactItem(artefactType, 100);
                table.add(artefactItem).expand().row();
            }
        }

        ScrollPane scrollPane = new ScrollPane(table);
        // childrenOnly lets the items inside take touches while the pane itself does not.
        scrollPane.setTouchable(Touchable.childrenOnly);

        // The height is fixed at 290, so when there are more rows than fit, the pane scrolls
        // instead of growing the view.
        add(scrollPane).height(290).growX();
    }
}
