/*
 * Animation queue for unit attacks that dispatches event 12 when empty. Each entry calls the
 * attacker's attack when started and counts as complete once the attacker's isAnimationFinished is
 * true again, which attack clears at once.
 */
package com.garririx.game.battle;

import com.garririx.game.battle.units.Unit;

public class UnitAnimationQueue extends AnimationQueue {

    public UnitAnimationQueue() {
        super(12);
    }

    public void addUnitAnimation(Unit attacker, Unit target, boolean targetHasNoAction) {
        addDoubleTargetAnimation(attacker, target, null, targetHasNoAction, false);
    }

    public void addDoubleTargetAnimation(Unit attacker, Unit target1, Unit target2, boolean target1HasNoAction, boolean target2HasNoAction) {
        add(new Animation() {
            @Override
            public void start() {
                attacker.attack(target1, target1HasNoAction, target2, target2HasNoAction);
            }

            @Override
            public boolean isComplete() {
                return attacker.isAnimationFinished;
            }
        });
    }
}
