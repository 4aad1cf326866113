/*
 * Base for avatar sprites. Subclasses supply walking and idle poses for four directions.
 * createAnimation copies a run of consecutive regions from an array into a new Animation with the
 * given frame duration and play mode, and the shorter overload uses 0.03 s per frame.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public abstract class Skin extends AnimatedObject {
    /**
     * Compared against the avatar's skin id by BaseAvatar.updateSkin to decide whether the skin
     * must be replaced; 0 unless someone sets it.
     */
    public long skinId = 0;
    
    public abstract void walkUp();
    public abstract void walkDown();
    public abstract void walkLeft();
    public abstract void walkRight();
    public abstract void idle();
    
    public Skin(TextureRegion textureRegion) {
        super(textureRegion);
    }

    public Skin(Animation<TextureRegion> animation) {
        super(animation);
    }
    
    protected Animation<TextureRegion> createAnimation(final Array<? extends TextureRegion> regions, int start, int num, final Animation.PlayMode playMode) {
        return createAnimation(regions, start, num, 0.03f, playMode);
    }
    
    protected Animation<TextureRegion> createAnimation(final Array<? extends TextureRegion> regions, int start, int num, float frameDuration, final Animation.PlayMode playMode) {
        TextureRegion animationRegions[] = new TextureRegion[num];
        // Example: start 4 and num 4 copy regions 4, 5, 6 and 7. The array must contain index
        // start + num - 1.
        for (int i = 0, j = start; i < num; i++) {
            animationRegions[i] = regions.get(j++);
        }
        
        Animation<TextureRegion> animation = new Animation<TextureRegion>(frameDuration, animationRegions);
        animation.setPlayMode(playMode);
        
        return animation;
    }
}
