/*
 * A container holding one centred, non-touchable pointer image that pulses on a repeating timer
 * once play is called. Each run resets the image to 92% scale and full transparency. It then fades
 * in while growing, shrinks, grows again and fades out over one second; stop cancels further runs.
 */
package com.garririx.game.maps;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.ScaleScreen;

public class TutorialPoint extends Container<Image> {
    private Assets assets = Assets.getInstance();

    private Timer.Task repeatTimer;

    private Image tutorialPoint;

    public TutorialPoint () {
        super();
        TextureAtlas atlas = assets.get("ui/common.atlas", TextureAtlas.class);
        tutorialPoint = new Image(assets.getDrawable(atlas, "tutorial_point"));
        tutorialPoint.setTouchable(Touchable.disabled);
        // A centred origin makes the pulse scale around the middle of the image.
        tutorialPoint.setOrigin(Align.center);
        setActor(tutorialPoint);
        pack();

        // Each pass lasts 0.25 + 0.25 + 0.25 + 1 = 1.75 s of the 2.5 s period, so the image stays
        // invisible for 0.75 s before the next pass. The scale is recomputed on every pass and
        // uses ScaleScreen's value only while the image is on a stage with a ScreenViewport.
        repeatTimer = new Timer.Task() {
            @Override
            public void run () {
                float finalScale = (tutorialPoint.getStage() != null &&
                        tutorialPoint.getStage().getViewport() instanceof ScreenViewport ?
                        ScaleScreen.getScale() : 1);
                tutorialPoint.setScale(finalScale * 0.92f);
                tutorialPoint.getColor().a = 0f;
                tutorialPoint.addAction(Actions.sequence(
                        Actions.parallel(Actions.scaleTo(finalScale, finalScale, 0.25f, Interpolation.linear),
                                Actions.alpha(1, 0.25f, Interpolation.linear)),
                        Actions.scaleTo(finalScale * 0.92f, finalScale * 0.92f, 0.25f, Interpolation.linear),
                        Actions.scaleTo(finalScale, finalScale, 0.25f, Interpolation.linear),
                        Actions.alpha(0, 1, Interpolation.linear)
                ));
            }
        };
    }

    public void play () {
        // libGDX's Timer rejects scheduling a task that is already scheduled, so repeated play
        // calls do nothing while the pulse runs; the first pass starts at once.
        if (!repeatTimer.isScheduled()) {
            Timer.schedule(repeatTimer, 0, 2.5f);
        }
    }

    public void stop () {
        // Cancelling stops only future passes; actions already added to the image still finish.
        repeatTimer.cancel();
    }
}
