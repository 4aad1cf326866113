/*
 * Builds an informational battle-end notice from the battle data alone, naming the winner and the
 * loser and giving the round count, using WarningWindow's INFO layout.
 */
package com.garririx.game.windows.battle;

import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.battle.BattleData;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.warning.WarningWindow;

public class BattleEndObserverWindow extends WarningWindow {
    public BattleEndObserverWindow(String title, String message, String answer) {
        super(Type.INFO, title, message, answer);
    }

    public static GameWindow create(BattleData battleData) {
        AvatarData winner = battleData.getAvatar(battleData.battleResult.getWinnerId());
        AvatarData loser = battleData.getAvatar(battleData.battleResult.getLoserId());

        // This default text is kept when either avatar lookup yields null; both must resolve to
        // get the version with names.
        String message = String.format("Ничья!\nРаундов: %d", battleData.round);

        if (winner != null && loser != null) {
            message = String.format("В этом бою %s одержал победу над %s!\nРаундов: %d", winner.name, loser.name, battleData.round);
        }

        Model model = Model.getInstance();
        // Only the title is localised; the message and the button label are passed in as built.
        WarningWindow wnd = new BattleEndObserverWindow(model.lang.get("window.battle_end"), message, "Press F");
        return wnd;
    }
}
