/*
 * Shows a given array of avatars as one horizontal row of slots in a fixed 640 by 300 scroll pane
 * under a title. The constructor only stores the array, and openHandler builds the widgets from
 * it.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.action.AvatarSlotWithButton;

public class TopAvatarList extends DefaultWindow {

    private Model model = Model.getInstance();
    private ScrollPane scrollPane;
    private Table content;
    private Array<AvatarData> avatars;

    public TopAvatarList(Array<AvatarData> avatars){

        super("");
        this.avatars = avatars;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.rating.btn.avatars"));

        Table main = new Table();
        getContentTable().add(main).expand().left().pad(10, 20, 10, 20).top();
        content = new Table();
        content.align(Align.left);
        // Adding content to the window is undone when the ScrollPane adopts it below, because an
        // actor has one parent.
        addActor(content);

        // No row() is called, so each avatar takes a 160-wide cell in one row, and the pane
        // scrolls sideways once the row is wider than 640.
        for(AvatarData avatar : avatars){
            AvatarSlotWithButton as = new AvatarSlotWithButton(avatar, true);
            content.add(as).width(160).padLeft(10).left();
        }

        scrollPane = new ScrollPane(content);
        scrollPane.layout();
        Table container = new Table();
        container.add(scrollPane).size(640, 300).expand().top();
        main.add(container).grow().left().top();
    }

    @Override
    public void closeHandler() {
        super.closeHandler();
    }
}
