/*
 * Draws a looping or one-shot Animation as a scene2d actor. act() advances a running clock and
 * draw() shows the frame for that time, tinted by the actor colour.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimatedActor extends Actor {

    private final Animation<TextureRegion> animation;
    private float time;

    public AnimatedActor(Animation<TextureRegion> animation) {
        this.animation = animation;
        TextureRegion frame = animation.getKeyFrame(0);
        // The actor takes its size from the first frame; later frames are stretched to that size.
        setSize(frame.getRegionWidth(), frame.getRegionHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // time only grows. Whether the animation loops past its end is decided by the Animation's
        // play mode.
        time += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets a fading parent fade this actor with it.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(animation.getKeyFrame(time), getX(), getY(), getWidth(), getHeight());
    }
}
