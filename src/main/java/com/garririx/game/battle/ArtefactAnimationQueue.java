/*
 * Animation queue for artefact effects that dispatches event 11 when it runs empty; both methods
 * only delegate.
 */
package com.garririx.game.battle;

public class ArtefactAnimationQueue extends AnimationQueue {

    public ArtefactAnimationQueue() {
        super(11);
    }

    public void addArtefactAnimation(ArtefactAnimation animation) {
        add(animation);
    }

    public boolean hasAnumation() {
        return hasAnimation();
    }
}
