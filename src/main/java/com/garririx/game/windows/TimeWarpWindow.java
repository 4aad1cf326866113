/*
 * Offers a time warp artefact for a given avatar, where the sign of the type's scale picks the
 * icon, the description word and the purchase sound. Clicking buy first checks the player's
 * crystals against the fixed time warp price and only then opens a confirmation. The
 * confirmation's click sends the buy command with the avatar id and the type id, then closes the
 * top window in the manager and this window.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.managers.FinanceManager;

import packet.Static;

public class TimeWarpWindow extends DefaultWindow {
    /**
     * Shared manager, used after a purchase to close the window that is last in its opened list.
     */
    private WindowManager windowManager = WindowManager.getInstance();
    private Static.StaticTimeWarpType type;
    private long avatarId;

    public TimeWarpWindow(Static.StaticTimeWarpType type, long avatarId) {
        super("");
        this.type = type;
        this.avatarId = avatarId;
    }

    @Override
    public void openHandler(){
        setTitle("Искривитель времени");
        Table main = new Table();
        main.defaults().space(10f);
        getContentTable().add(main).expandX().padTop(10f).padBottom(10f);

        // A negative scale selects the slowing artefact; zero or a positive scale selects the
        // accelerating one.
        Image icon = new Image(assets.getCommonAtlas().findRegion(type.getSacle() < 0 ? "time_warp_decel" : "time_warp_accel"));
        main.add(icon).row();
        String scaleText = type.getSacle() < 0 ? "увеличет" : "уменьшит";
        String text = "Этот артефакт " + scaleText + " время создания юнитов на 30% в течении 24 часов. Стоимость 20 кристаллов";

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.WHITE);
        Label label = new Label(text, style);

        label.setAlignment(Align.center);
        label.setWrap(true);

        main.add(label).width(200f);

        TextButton buyTimeWarpBtn = new TextButton("Купить", assets.getUi().buyButtonStyle);
        buyTimeWarpBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The confirmation opens only when this check passes; otherwise the click does
                // nothing further here.
                if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_TIME_WARP)) {
                    FinanceManager.showConfirmWindow(FinanceManager.PRICE_TIME_WARP, new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if(model.player.selectedAvatar.id != avatarId){
                                soundSystem.fx.play(type.getSacle() < 0 ? "sound/fx/26. Buy_time_slower.mp3" : "sound/fx/25. Buy_time_booster.mp3");
                            }
                            // The command carries the avatarId given at construction, not the
                            // currently selected avatar's id.
                            comander.TimeWarpActionBuy(avatarId, type.getId());
                            // closeCurrentWindow calls closeHandler on whichever window is last in
                            // the manager's opened list, and the next line then closes this window
                            // as well.
                            windowManager.closeCurrentWindow();
                            closeHandler();
                        }
                    });
                }
            }
        });

        getButtonTable().add(buyTimeWarpBtn);
        getButtonTable().padBottom(6f);
    }

    @Override
    public void closeHandler() {
        super.closeHandler();
    }
}
