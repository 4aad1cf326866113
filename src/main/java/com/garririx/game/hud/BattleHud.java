/*
 * Holds the battle overlay: the bottom control panel, two avatar profiles in the top corners, a
 * countdown timer at top centre, and an optional observation-mode banner. resize computes each
 * piece's on-screen origin and off-screen hide position from the screen size and ScaleScreen's
 * scale, and hideAll and showAll animate between them. act refreshes the timer about once a second
 * by comparing the server clock with the end time from setTimeEnd. It also pauses the music and
 * plays a warning sound when ten seconds remain.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.display.Resizeble;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.ScaleScreen;
import com.garririx.sound.SoundSystem;

public class BattleHud extends Group implements Resizeble {

    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();

    public BattleControlPanel bottomPanel;

    private BattleAvatarProfile profile1;
    private BattleAvatarProfile profile2;
    private TextTimer timer;

    private float timerDelta = 0;
    private long timeEnd;

    private Table observationMode;

    public BattleHud() {
        bottomPanel = new BattleControlPanel();
        // Transform is enabled so the setScale calls in resize also scale the panel's drawing;
        // pack gives it the size that resize centres.
        bottomPanel.setTransform(true);
        bottomPanel.pack();
        addActor(bottomPanel);

        profile1 = new BattleAvatarProfile(Align.left);
        profile1.pack();
        addActor(profile1);

        profile2 = new BattleAvatarProfile(Align.right);
        profile2.pack();
        addActor(profile2);

        timer = new TextTimer(assets.getFont().centryGothicBold25, Color.WHITE);
        addActor(timer);

    }

    public void showObservationMode() {
        // The banner is sized by pack but not positioned here; only the next resize places it
        // under the timer.
        observationMode = new Table();
        observationMode.setTransform(true);
        observationMode.setBackground(assets.getNinePatchDrawable(assets.getCommonAtlas(), "blurred_background", 52, 52, 2, 4));

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE);
        Label mode = new Label("Режим наблюдения", style);
        observationMode.add(mode).expand();

        observationMode.pack();

        addActor(observationMode);
    }

    public void hideAll() {
        // The banner exists only after showObservationMode, hence the null check.
        if (observationMode != null)
            observationMode.addAction(Actions.fadeOut(0.5f, Interpolation.sineOut));
        timer.addAction(Actions.fadeOut(0.5f, Interpolation.sineOut));
        // Targets come from the last resize; before any resize the hide and origin vectors are
        // still at zero.
        profile1.addAction(Actions.moveTo(profile1.hidePosition.x, profile1.hidePosition.y, 0.3f, Interpolation.sineOut));
        profile2.addAction(Actions.moveTo(profile2.hidePosition.x, profile2.hidePosition.y, 0.3f, Interpolation.sineOut));
        bottomPanel.addAction(Actions.moveTo(bottomPanel.hidePosition.x, bottomPanel.hidePosition.y, 0.3f, Interpolation.sineOut));
    }

    public void showAll() {
        if (observationMode != null)
            observationMode.addAction(Actions.fadeIn(0.5f, Interpolation.sineOut));
        timer.addAction(Actions.fadeIn(0.5f, Interpolation.sineIn));
        profile1.addAction(Actions.moveTo(profile1.originPosition.x, profile1.originPosition.y, 0.3f, Interpolation.sineIn));
        profile2.addAction(Actions.moveTo(profile2.originPosition.x, profile2.originPosition.y, 0.3f, Interpolation.sineIn));
        bottomPanel.addAction(Actions.moveTo(bottomPanel.originPosition.x, bottomPanel.originPosition.y, 0.3f, Interpolation.sineIn));
    }


    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        timerDelta += delta;
        // Subtracting one instead of resetting keeps the leftover fraction, so ticks stay about a
        // second apart: three frames of 0.4 s reach 1.2, update once and carry 0.2. At most one
        // update runs per frame, however long the frame.
        if (timerDelta > 1.0f) {
            timerDelta -= 1.0f;

            updateTimer();
        }
    }

    private void updateTimer() {
        long currentTime = model.getServerTime();
        long timeLeft = timeEnd - currentTime;
        // Negative remaining time is clamped to zero before it is shown.
        timer.update(timeLeft < 0 ? 0 : timeLeft);

        // Integer division makes this true for any timeLeft from 10000 to 10999, a window about
        // one tick wide. model.battle must be non-null whenever the hud acts.
        if (timeLeft / 1000 == 10 && !model.battle.hasResult()) {
            SoundSystem soundSystem = SoundSystem.getInstance();

            soundSystem.music.pause();
            soundSystem.fx.play("sound/fx/30. Timer_10 sec.mp3");
        }
    }

    public void setAvatars(AvatarData avatar1, AvatarData avatar2) {
        profile1.setAvatar(avatar1);
        profile2.setAvatar(avatar2);

        profile1.pack();
        profile2.pack();

        // The profiles were re-packed to fit the new avatar data, so layout is redone at the
        // back-buffer size to anchor them to the corners again.
        resize(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
    }

    public void setReady(boolean ready1, boolean ready2) {
        profile1.setReady(ready1);
        profile2.setReady(ready2);
    }

    @Override
    public void resize(int width, int height) {
        float scale = ScaleScreen.getScale();

        bottomPanel.setScale(scale);
        // Positions are in unscaled parent units while the sizes are scaled, hence getWidth() *
        // scale; for example, a width of 1280 and a 400-wide panel at scale 1 give x = 440.
        bottomPanel.originPosition.x = (width - bottomPanel.getWidth() * scale) / 2;
        bottomPanel.originPosition.y = 10;
        bottomPanel.hidePosition.x = bottomPanel.originPosition.x;
        // When hidden, the panel sits exactly its scaled height below the bottom edge.
        bottomPanel.hidePosition.y = -bottomPanel.getHeight() * scale;
        bottomPanel.setPosition(bottomPanel.originPosition.x, bottomPanel.originPosition.y);

        profile1.setScale(scale);
        profile1.originPosition.x = 10;
        profile1.originPosition.y = height - profile1.getHeight() * scale - 10;
        profile1.hidePosition.set(profile1.originPosition);
        // Hiding keeps the profile's height and moves it fully past the left edge; profile2
        // instead slides to x = width, just past the right edge.
        profile1.hidePosition.x = -profile1.getWidth() * scale;

        profile2.setScale(scale);
        profile2.originPosition.x = width - profile2.getWidth() * scale - 10;
        profile2.originPosition.y = height - profile2.getHeight() * scale - 10;
        profile2.hidePosition.set(profile2.originPosition);
        profile2.hidePosition.x = width;

        profile1.setPosition(profile1.originPosition.x, profile1.originPosition.y);
        profile2.setPosition(profile2.originPosition.x, profile2.originPosition.y);

        timer.setScale(scale);
        timer.setX((width - timer.getWidth() * scale) / 2);
        // The timer's top sits 20 scaled units below the top edge.
        timer.setY(height - timer.getHeight() * scale - 20 * scale);

        if (observationMode != null) {
            observationMode.setScale(scale);
            observationMode.setX((width - observationMode.getWidth() * scale) / 2);
            // Uses the timer's Y set just above, so the timer must be placed first; the banner
            // goes 20 scaled units under it.
            observationMode.setY(timer.getY() - observationMode.getHeight() * scale - 20 * scale);
        }
    }
}
