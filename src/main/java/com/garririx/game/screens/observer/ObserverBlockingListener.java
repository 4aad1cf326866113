package com.garririx.game.screens.observer;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Swallows every input event of the HUD stage (and so of the battlefield behind it) for an observer. */
public class ObserverBlockingListener implements EventListener {

    @Override
    public boolean handle(Event event) {
        // Non-input events pass through unhandled, so change and focus events keep working.
        if (!(event instanceof InputEvent)) return false;
        // Cancelling stops the event from spreading, so no actor on the stage or the battlefield
        // behind it reacts.
        event.cancel();
        return true;
    }
}
