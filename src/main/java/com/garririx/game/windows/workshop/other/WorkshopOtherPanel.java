/*
 * Frames a single WorkshopOtherView in the window atlas's content background, at a fixed 360 by
 * 381 size.
 */
package com.garririx.game.windows.workshop.other;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.game.utils.Assets;

public class WorkshopOtherPanel extends Table{

	private static final Assets assets = Assets.getInstance();

	private final Table currentView;
	
	public WorkshopOtherPanel(){
		defaults().space(10);
		
		TextureAtlas atlas = assets.getWindowAtlas();
		
		currentView = new Table();
		currentView.setBackground(assets.getNinePatchDrawable(atlas, "content_background",
				10, 10, 6, 6));
		currentView.pad(6);
		// The view is aligned to the top and fills the width, so a short list sits at the top of
		// the frame instead of being centred.
		currentView.add(new WorkshopOtherView()).expand().fillX().top();

		add(currentView).size(360, 381);
	}
}
