/*
 * Moves its target like MoveToAction and, on every step, detaches each listed button that the
 * target's X has reached or passed.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

class RollUpAction extends MoveToAction {
    private Button[] buttons;

    public RollUpAction() {
    }

    public void add(Button... buttons) {
        // Keeps the given array itself; each call replaces the previous set.
        this.buttons = buttons;
    }

    @Override
    protected void update(float percent) {
        super.update(percent);
        for (Button button: buttons) {
            if (button.hasParent() && target.getX() >= button.getX())
                button.remove();
        }
    }

}
