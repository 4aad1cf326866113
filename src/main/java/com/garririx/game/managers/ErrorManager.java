/*
 * Turns a server error message into a warning window for known attack, gate and battle-join
 * failure codes; any other code falls to the default branch and is ignored. Each case picks a
 * title, message and answer text and opens the window through the shared WindowManager.
 */
package com.garririx.game.managers;

import com.garririx.domain.Model;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.ErrorMessage;

import packet.Base;

public class ErrorManager {

	private WindowManager windowManager;
	private Model model;

	public ErrorManager() {
		windowManager = WindowManager.getInstance();
		model = Model.getInstance();
	}

	public void eventError(Base.ErrorMsg msg) {
		int code = msg.getCode();

		// server error codes
		switch (code) {
			// This case and BattleJoinFaile pass language keys straight to WarningWindow.create,
			// while the other cases resolve the keys through model.lang first and use the
			// constructor with finished strings.
			case ErrorMessage.AvatarAttackMAFail:
				windowManager.open(WarningWindow.create(WarningWindow.Type.WARNING, "window.error.guardian", "window.error.mult.message"
					, "window.error.guardian.answer"), true);
				break;
			case ErrorMessage.AvatarAttackLockFail:
				// These locals are declared in this case and then assigned again in the cases
				// below it, which works because all switch cases share one scope.
				String title = model.lang.get("window.error.guardian");
				String message = model.lang.get("window.error.attacked.message");
				String answer = model.lang.get("window.error.guardian.answer");
				windowManager.open(new WarningWindow(WarningWindow.Type.WARNING, title, message, answer), true);
				break;
			case ErrorMessage.AvatarAttackGuardianshipFail:
				title = model.lang.get("window.error.guardian");
				message = model.lang.get("window.error.guardian.message");
				answer = model.lang.get("window.error.guardian.answer");
				windowManager.open(new WarningWindow(WarningWindow.Type.WARNING, title, message, answer), true);
				break;
			case ErrorMessage.AvatarAttackIPFail:
				title = model.lang.get("window.error.guardian");
				message = model.lang.get("window.error.ip_fail.message");
				answer = model.lang.get("window.error.guardian.answer");
				windowManager.open(new WarningWindow(WarningWindow.Type.WARNING, title, message, answer), true);
				break;
			// The four attack failures share the window.error.guardian title and answer, but this
			// case uses its own need_units keys for all three texts.
			case ErrorMessage.GateNeedUnitsFail:
				title = model.lang.get("window.error.need_units");
				message = model.lang.get("window.error.need_units.message");
				answer = model.lang.get("window.error.need_units.answer");
				windowManager.open(new WarningWindow(WarningWindow.Type.WARNING, title, message, answer), true);
				break;
			case ErrorMessage.BattleJoinFaile:
				windowManager.open(WarningWindow.create(WarningWindow.Type.WARNING, "window.error.battle_end", "window.error.battle_end.message",
					"window.error.battle_end.answer"), true);
				break;
			default:
				break;
		}
	}
}
