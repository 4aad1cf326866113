/*
 * Scene2d actor that draws one texture region at its natural size and can step through an
 * animation. Frames advance inside draw by the frame delta, so the animation moves only while the
 * actor is drawn. The region constructor gives a still image, and the animation constructor starts
 * playing from frame 0.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimatedObject extends Actor {
    private Animation<? extends TextureRegion> animation;
    private TextureRegion region;
    private float time;
    private boolean playing;

    public AnimatedObject(TextureRegion region) {
        setRegion(region);
    }

    /**
     * Starts from keyframe 0, so the actor's size comes from the first frame.
     */
    public AnimatedObject(Animation<TextureRegion> animation) {
        this(animation.getKeyFrame(0));
        this.animation = animation;
        playing = true;
    }

    public void setAnimation(Animation<? extends TextureRegion> animation) {
        this.animation = animation;
        // Time is reset so the new animation starts at its first frame, and playing keeps whatever
        // value it had.
        time = 0;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setTime(float time) {
        this.time = time;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // the avatars' act() does not reach their children, so the animation runs on draw
        if (playing && animation != null) region = animation.getKeyFrame(time += Gdx.graphics.getDeltaTime());
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY());
    }
}
