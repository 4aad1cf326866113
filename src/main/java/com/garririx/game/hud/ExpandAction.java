/*
 * Moves its target, and when the target reaches or passes a parentless button's x, inserts that
 * button first in the target's parent, behind the other children.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

class ExpandAction extends MoveToAction {

    private Button[] buttons;

    public ExpandAction() {

    }

    public void add(Button... buttons) {
        this.buttons = buttons;
    }

    /**
     * add must be called before updates begin, and the target must have a parent.
     */
    @Override
    protected void update(float percent) {
        super.update(percent);
        for (Button button : buttons) {
            if (!button.hasParent() && target.getX() <= button.getX())
                target.getParent().addActorAt(0, button);
        }
    }
}
