/*
 * Skin built from a flat array of 16 frames in four blocks of four: 0 to 3 walk down, 4 to 7 left,
 * 8 to 11 right and 12 to 15 up. The first frame of each block is also that direction's standing
 * pose, so unlike the atlas-based skin the walk cycles include it. Each cycle loops at 0.05 s per
 * frame. Walk methods switch only when a different animation is active, so repeated calls each
 * step keep the cycle running. idle picks the standing frame facing the last walk direction, stops
 * playback and clears the current animation.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class ModifiedSkin20 extends Skin {
    private Animation<? extends TextureRegion> walkUp, walkDown, walkLeft, walkRight;
    private TextureRegion idleUp, idleDown, idleLeft, idleRight;
    private Animation<? extends TextureRegion>  current = null;
    
    public ModifiedSkin20(Array<TextureRegion> regions) {
        // The array must hold at least 16 regions, otherwise the lookups below go out of range.
        super(regions.get(0));
        
        idleDown = regions.get(0);
        idleLeft = regions.get(4);
        idleUp = regions.get(12);
        idleRight = regions.get(8);
        
        walkDown = createAnimation(regions, 0, 4, 0.05f, Animation.PlayMode.LOOP);
        walkLeft = createAnimation(regions, 4, 4, 0.05f, Animation.PlayMode.LOOP);
        walkRight = createAnimation(regions, 8, 4, 0.05f, Animation.PlayMode.LOOP);
        walkUp = createAnimation(regions, 12, 4, 0.05f, Animation.PlayMode.LOOP);
        
        // Sprite offset inside the avatar group, tuned for this frame layout.
        setPosition(10, 25);
    }
    
    @Override
    public void setAnimation(Animation<? extends TextureRegion> animation) {
        super.setAnimation(animation);
        this.current = animation;
        setPlaying(true);
    }

    @Override
    public void walkUp() {
        if (this.current != walkUp) {
            setAnimation(walkUp);
        }
    }

    @Override
    public void walkDown() {
        if (this.current != walkDown) {
            setAnimation(walkDown);
        }
    }

    @Override
    public void walkLeft() {
        if (this.current != walkLeft) {
            setAnimation(walkLeft);
        }
    }

    @Override
    public void walkRight() {
        if (this.current != walkRight) {
            setAnimation(walkRight);
        }
    }

    @Override
    public void idle() {
        if (this.current == walkUp) {
            setRegion(idleUp);
        } else if (this.current == walkRight) {
            setRegion(idleRight);
        } else if (this.current == walkLeft) {
            setRegion(idleLeft);
        } else {
            setRegion(idleDown);
        }
        
        stop();
        this.current = null;
    }
}
