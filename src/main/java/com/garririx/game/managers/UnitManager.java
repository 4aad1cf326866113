/*
 * Starts a unit purchase for the selected avatar, choosing between a tutorial path and a paid
 * path, and sends the buy command only after the player confirms.
 */
package com.garririx.game.managers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarTutorialData;
import com.garririx.game.windows.WindowManager;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;
import com.garririx.storage.tutorial.TutorialData;

public class UnitManager {


    public static void buyUnits() {
        final Model model = Model.getInstance();
        final Storage storage = Storage.getInstance();
        final Commander commander = Commander.getInstance();
        final SoundSystem soundSystem = SoundSystem.getInstance();

        AvatarTutorialData tutorial = model.player.selectedAvatar.getCurrentTutorial();
        // With no current tutorial, data stays null and the paid path below is taken.
        TutorialData data = tutorial != null ? storage.tutorial.get(tutorial.tutorialId) : null;
        // During the army tutorial the crystal check is skipped and a tutorial message replaces
        // the plain price text; this listener plays no purchase sound.
        if (data != null && data.isArmyTutorial()) {
            String text = model.lang.format("window.barrack.tutorial_message", FinanceManager.PRICE_UNITS);
            FinanceManager.showConfirmWindow(text, new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    WindowManager.getInstance().closeCurrentWindow();
                    commander.BuyUnits();
                }
            });
        } else if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_UNITS)) {
            FinanceManager.showConfirmWindow(FinanceManager.PRICE_UNITS, new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Closes the confirmation before the command is sent.
                    WindowManager.getInstance().closeCurrentWindow();
                    commander.BuyUnits();
                    soundSystem.fx.play("sound/fx/28. Buy_crystal.mp3");
                }
            });
        }
    }


}
