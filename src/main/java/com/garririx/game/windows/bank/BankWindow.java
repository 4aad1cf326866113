/*
 * Lists every bank position as a purchasable tile, ordered from cheapest to most expensive, with
 * store pricing fetched for each item from the billing manager. The tiles go into one table: three
 * on the first row and any others on the second. The fourth tile gets the best highlight. On
 * desktop a click opens the bank web page, adding the first avatar's name when the player has one.
 * On other platforms a click starts an in-app purchase of the tile's item id.
 */
package com.garririx.game.windows.bank;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.payment.Billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import packet.Static;

public class BankWindow extends DefaultWindow {
    private final Billing billing;

    public BankWindow() {
        super("");
        billing = Billing.getInstance();
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.bank"));

        Table main = new Table();
        main.defaults().space(20);

        getContentTable().add(main).expand().padLeft(20).padRight(20).padTop(10).padBottom(10);

        List<Static.StaticBankPosition> positions =  storage.bank.getAll();
        // Sorts a copy, so the list returned by storage keeps its own order.
        positions = new ArrayList<>(positions);
        Collections.sort(positions, new Comparator<Static.StaticBankPosition>() {
            @Override
            public int compare(Static.StaticBankPosition o1, Static.StaticBankPosition o2) {
                // Ascending by price. Collections.sort is stable, so positions with equal prices
                // stay in storage order.
                if (o1.getPrice() < o2.getPrice()) return -1;
                else if (o1.getPrice() > o2.getPrice()) return 1;
                else return 0;
            }
        });
        for (int i = 0, size = positions.size(); i < size; i++) {
            // Declared final so the anonymous click listener below can capture it.
            final Static.StaticBankPosition sbp = positions.get(i);
            // May be null when billing has no data for the item. The widget then shows the buy
            // label without a price.
            Information information = billing.getManager().getInformation(sbp.getItemId());
            BankPositionWidget positionWidget = new BankPositionWidget(sbp, information);
            positionWidget.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Desktop builds buy through the website instead of in-app billing
                    if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                        Model model = Model.getInstance();
                        String link = "https://game.example/bank.html";
                        if (!model.player.avatars.isEmpty()) {
                            link += "?name=" + model.player.avatars.get(0).name;
                        }
                        Gdx.net.openURI(link);
                    } else {
                        billing.getManager().purchase(sbp.getItemId());
                    }
                }
            });
            main.add(positionWidget);
            // Breaks the row after the third tile. With five positions, indices 0 to 2 fill row
            // one and 3 to 4 fill row two. Every tile past the third also lands on row two,
            // because no further row() call is made.
            if (i == 2) main.row();

            // Marks the fourth cheapest position, the first tile on row two. Nothing is marked
            // when there are fewer than four positions.
            if (i == 3) {
                positionWidget.best();
            }
        }
    }
}
