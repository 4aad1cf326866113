/*
 * Holds fixed prices and guard methods that check whether the player or avatar can afford an
 * action, showing an explanatory window when not. Each check returns true when the balance is at
 * least the needed amount; otherwise it opens an info window and returns false, so callers go
 * ahead only on true. The showConfirmWindow overloads build a price text and open a confirmation
 * window whose button runs the caller's listener.
 */
package com.garririx.game.managers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.player.PlayerData;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.bank.BankWindow;
import com.garririx.game.windows.warning.WarningWindow;

public class FinanceManager {

    /**
     * Crystal cost of one unit purchase; UnitManager uses it both for the crystal check and for
     * the text of the confirmation window.
     */
    public static final int PRICE_UNITS = 20;
    public static final int PRICE_AVATAR_SLOT_STEP = 25;
    public static final int PRICE_RESET_UPGRADE_POINTS = 125;
    public static final int PRICE_TIME_WARP = 20;
    public static final int PRICE_CREATE_CLAN = 100;
    public static final float CLAN_LEAVE_ENERGY_PERCENT = 0.7f;
    public static final int PRICE_ARTEFACT_SLOT_2_PRICE = 50;
    public static final int PRICE_ARTEFACT_SLOT_3_PRICE = 75;
    public static final int PRICE_CHANGE_AVATAR_NAME = 100;
    public static final Integer PRICE_SKIP_QUEST = 5;
    public static final int PRICE_REMOVE_AVATAR_NAME = 50;
    public static final int PRICE_CHANGE_FRACTION = 100;

    public static boolean checkEnergy(AvatarData avatar, int needEnergy) {
        // The comparison is strict: with 15 energy and 20 needed, the window opens and false is
        // returned, while exactly 20 passes.
        if (avatar.energy < needEnergy) {
            Model model = Model.getInstance();
            String text = model.lang.format("window.energy.need_more", avatar.energy, needEnergy);
            WarningWindow window = new WarningWindow(WarningWindow.Type.INFO, model.lang.get("window.energy.title"), text, model.lang.get("window.energy.exchange"));
            // The button only closes every open window, this one included; no other window is
            // opened.
            window.setActionlistener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    WindowManager.getInstance().closeAll();
                }
            });
            WindowManager.getInstance().open(window, true);
            return false;
        }

        return true;
    }

    public static boolean checkCrystals(final PlayerData player, int needCrystals) {
        final WindowManager windowManager = WindowManager.getInstance();
        if (player.crystals < needCrystals) {
            Model model = Model.getInstance();
            String text = model.lang.format("window.bank.need_more_crystals", player.crystals, needCrystals);
            final WarningWindow window = new WarningWindow(WarningWindow.Type.INFO, model.lang.get("window.bank.title"), text, model.lang.get("window.bank.to_bank"));
            window.setActionlistener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Closes this warning, then all other windows, then opens the bank so crystals
                    // can be bought; the window is declared final so this listener can refer to
                    // it.
                    windowManager.close(window);
                    windowManager.closeAll();
                    windowManager.open(new BankWindow());
                }
            });
            windowManager.open(window, true);
            return false;
        }

        return true;
    }

    public static boolean checkPoints(AvatarData avatar, int needPoints) {
        // Unlike the other two checks, this window gets no action listener, so no follow-up window
        // is opened from it.
        if (avatar.upgradePoints < needPoints) {
            Model model = Model.getInstance();
            String text = model.lang.format("window.bank.need_more_points", avatar.upgradePoints, needPoints);
            WarningWindow window = new WarningWindow(WarningWindow.Type.INFO, model.lang.get("window.bank.title"), text, model.lang.get("window.confirm.ok"));
            WindowManager.getInstance().open(window, true);
            return false;
        }

        return true;
    }

    public static void showConfirmWindow(int price, ClickListener clickListener) {
        Model model = Model.getInstance();
        String text = model.lang.format("window.bank.purchase_cost", price);
        showConfirmWindow(text, clickListener);
    }

    /**
     * Works like the price-only overload, but the item name goes into the format before the price.
     */
    public static void showConfirmWindow(String name, int price, ClickListener clickListener) {
        Model model = Model.getInstance();
        String text = model.lang.format("window.bank.purchase_cost_item", name, price);
        showConfirmWindow(text, clickListener);
    }

    /**
     * All overloads end here; the listener is attached unchanged and this method closes nothing
     * itself, so UnitManager's listeners call closeCurrentWindow before acting.
     */
    public static void showConfirmWindow(String text, ClickListener clickListener) {
        Model model = Model.getInstance();
        WarningWindow window = new WarningWindow(WarningWindow.Type.INFO, model.lang.get("window.bank.title"), text, model.lang.get("window.confirm.yes"));
        window.setActionlistener(clickListener);
        WindowManager.getInstance().open(window, true);
    }

}
