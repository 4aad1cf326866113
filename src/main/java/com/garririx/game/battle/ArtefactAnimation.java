/*
 * One-shot artefact effect: an image that, when its queue starts it, shows the artefact's profile
 * icon and plays a sound. It then grows to double size while fading out over one second, marks
 * itself complete and leaves the stage. The factory maps four artefact codes to a sound path and
 * returns null for any other code. The artefact field must be set before start, since start draws
 * from it.
 */
package com.garririx.game.battle;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.garririx.game.battle.units.Unit;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.avatar.ArtefactType;

public class ArtefactAnimation extends Image implements AnimationQueue.Animation {

    public ArtefactType artefact;
    public Unit unit;

    private final String sound;
    private boolean complete;

    private ArtefactAnimation(String sound) {
        this.sound = sound;
        setScaling(Scaling.fit);
        // A 64 by 64 box starting at x -32 is centred horizontally on the parent's origin, and
        // placing the origin at its middle makes the scale grow from the centre.
        setBounds(-32, 50, 64, 64);
        setOrigin(32, 32);
        setVisible(false);
    }

    public static ArtefactAnimation getArtefactAnimation(String code) {
        switch (code) {
            case ArtefactType.DYNAMIC_SHIELD:
                return new ArtefactAnimation(Constants.DYNAMIC_SHIELD_PATH);
            case ArtefactType.DOUBLE_POWER:
                return new ArtefactAnimation(Constants.DOUBLE_STRENGTH_PATH);
            case ArtefactType.HEAL:
                return new ArtefactAnimation(Constants.HEALING_PATH);
            case ArtefactType.DEAD_RAY:
                return new ArtefactAnimation(Constants.BEAM_OF_DEATH_PATH);
        }
        return null;
    }

    @Override
    public void start() {
        TextureAtlas atlas = Assets.getInstance().get("ui/profile.atlas");
        setDrawable(new TextureRegionDrawable(ArtefactUi.profileRegion(atlas, artefact)));
        setVisible(true);
        SoundSystem.getInstance().fx.play(sound);
        addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(2, 2, 1f), Actions.fadeOut(1f)),
                Actions.run(() -> complete = true), Actions.removeActor()));
    }

    @Override
    public boolean isComplete() {
        return complete;
    }
}
