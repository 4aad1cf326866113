/*
 * Shows the selected avatar's battle chronicles, newest first, as a vertical list of
 * ChronicleWidget cards inside a scroll pane. An avatar with no chronicles gets a centered
 * placeholder label instead. The list sits in a top-aligned container with a nine-patch background
 * and a fixed height.
 */
package com.garririx.game.windows.chroncle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.storage.Storage;

import java.util.Comparator;

import packet.Battle.BattleChronicleDto;

public class ChronicleWindow extends DefaultWindow {
    private Storage storage = Storage.getInstance();
	
    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.chronicle"));
        AvatarData avatar = model.player.selectedAvatar;
        
        Table content = new Table();
        content.defaults().space(6);

        // newest battles first
        final Array<BattleChronicleDto> chronicles = new Array<>(avatar.chronicles);
        chronicles.sort(new Comparator<BattleChronicleDto>() {
			@Override
			public int compare(BattleChronicleDto o1, BattleChronicleDto o2) {
				// The comparison is descending, so start times 100 and 200 are listed as 200 then
				// 100, and equal times compare as 0.
				if (o1.getStartTime() < o2.getStartTime()) return 1;
				if (o1.getStartTime() > o2.getStartTime()) return -1;
				return 0;
			}
		});
        
        for (BattleChronicleDto chroniclesData : chronicles) {
            ChronicleWidget cw = new ChronicleWidget(assets, storage, chroniclesData);
            content.add(cw).expand().row();
        }

        if (chronicles.isEmpty()) {
            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
            Label empty = new Label(model.lang.get("window.chronicle.empty"), style);
            empty.setAlignment(Align.center, Align.center);
            // The fixed 300 by 300 cell gives the placeholder a size close to that of a populated
            // list.
            content.add(empty).expand().size(300, 300);

        }

        TextureAtlas atlas = assets.get("ui/common.atlas");
        ScrollPane scrollPane = new ScrollPane(content);

        Container<ScrollPane> scrollContainer = new Container<ScrollPane>(scrollPane);
        // This keeps a short list pinned to the top of the 340-high area instead of centered in
        // it.
        scrollContainer.top();
        scrollContainer.setBackground(assets.getNinePatchDrawable(atlas, "element_back", 4,4,4,4));
        getContentTable().add(scrollContainer).pad(10).height(340).expand();
    }
}
