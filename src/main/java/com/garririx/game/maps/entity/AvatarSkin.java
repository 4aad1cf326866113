/*
 * Walking skin built from atlas regions named after the skin plus "_front", "_back", "_left" and
 * "_right". Region 0 of each direction is the standing pose. Regions 1 to 11 form that direction's
 * walk cycle, which loops at 0.05 s per frame. Each walk method switches animation only when a
 * different one is active, so calling it on every step does not restart the cycle. idle shows the
 * standing frame that faces the way the last walk animation faced, stops playback and forgets the
 * current animation.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class AvatarSkin extends Skin {
    private final Animation<? extends TextureRegion> walkUp, walkDown, 
                                                     walkLeft, walkRight;
    private final TextureRegion idleUp, idleDown, idleLeft, idleRight;
    /**
     * The walk animation now playing, or null while idle. idle uses it to choose which standing
     * frame to show.
     */
    private Animation<? extends TextureRegion>  current = null;
    
    public AvatarSkin(TextureAtlas atlas, String name) {
        // The actor starts on the region found with atlas index 1 under the "_front" name; idle is
        // expected to replace it with the standing frame.
        super(atlas.findRegion(name + "_front", 1));
        Array<TextureAtlas.AtlasRegion> front = atlas.findRegions(name + "_front");
        Array<TextureAtlas.AtlasRegion> back = atlas.findRegions(name + "_back");
        Array<TextureAtlas.AtlasRegion> left = atlas.findRegions(name + "_left");
        Array<TextureAtlas.AtlasRegion> right = atlas.findRegions(name + "_right");
        
        
        // Each direction needs at least 12 regions: index 0 for standing plus 11 walk frames
        // starting at index 1.
        idleDown = front.get(0);
        idleUp = back.get(0);
        idleLeft = left.get(0);
        idleRight = right.get(0);
        
        walkDown = createAnimation(front, 1, 11, 0.05f, Animation.PlayMode.LOOP);
        walkUp = createAnimation(back, 1, 11, 0.05f, Animation.PlayMode.LOOP);
        walkLeft = createAnimation(left, 1, 11, 0.05f, Animation.PlayMode.LOOP);
        walkRight = createAnimation(right, 1, 11, 0.05f, Animation.PlayMode.LOOP);
        
        // Offset of the sprite inside the avatar group; other skins use a different offset.
        setPosition(16, 24);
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
