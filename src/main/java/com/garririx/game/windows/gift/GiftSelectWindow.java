/*
 * Lists every gift the player holds as a card with its rewards and a take button; pressing a
 * button sends that gift's id through the commander and closes the window.
 */
package com.garririx.game.windows.gift;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.player.PlayerGiftData;
import com.garririx.game.windows.DefaultWindow;

public class GiftSelectWindow extends DefaultWindow {

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.gift.select"));
        Table main = new Table();
        main.defaults().space(10);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        // Cards sit side by side in one row, since no row() is called between them; with no gifts
        // only the title shows.
        for (final PlayerGiftData gift : model.player.gifts) {
            Table card = new Table();
            card.add(GiftWindow.content(gift.getType())).row();
            TextButton take = new TextButton(model.lang.get("window.gift.take"), getSkin(), "yellow-btn");
            take.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The loop variable is final, so each listener keeps the gift of its own card.
                    comander.TakeGift(gift.id);
                    closeHandler();
                }
            });
            card.add(take).padTop(6);
            main.add(card);
        }
    }
}
