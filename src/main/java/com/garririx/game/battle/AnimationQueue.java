/*
 * Stage actor that plays animations one after another in the order they were added. start begins
 * the first one if none is running, act polls the current one each frame and starts the next once
 * it reports complete, and when the queue runs dry the complete listener fires. The protected
 * constructor wires that listener to dispatch the given event type with true through the queue's
 * own dispatcher.
 */
package com.garririx.game.battle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.garririx.events.EventDispatcher;

public class AnimationQueue extends Actor {

    public interface Animation {
        void start();

        boolean isComplete();
    }

    public interface ColmpleteListener {
        void complete();
    }

    private final EventDispatcher<Boolean> dispatcher = new EventDispatcher<>();
    private final Array<Animation> animations = new Array<>();
    private ColmpleteListener colmpleteListener;
    private Animation current;

    public AnimationQueue() {
    }

    protected AnimationQueue(int completeEvent) {
        setColmpleteListener(() -> dispatcher.dispatch(completeEvent, true));
    }

    public EventDispatcher<Boolean> getDispatcher() {
        return dispatcher;
    }

    public void setColmpleteListener(ColmpleteListener colmpleteListener) {
        this.colmpleteListener = colmpleteListener;
    }

    public void add(Animation animation) {
        animations.add(animation);
    }

    public boolean hasAnimation() {
        return current != null || animations.size > 0;
    }

    public void start() {
        if (current == null) next();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Polling happens only in act, so the queue advances only while it sits on a stage that
        // acts.
        if (current != null && current.isComplete()) next();
    }

    private void next() {
        if (animations.size > 0) {
            current = animations.removeIndex(0);
            current.start();
            return;
        }
        current = null;
        if (colmpleteListener != null) colmpleteListener.complete();
    }
}
