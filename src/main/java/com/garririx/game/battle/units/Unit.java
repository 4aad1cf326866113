/*
 * Battle unit actor wrapping a Spine skeleton. act advances the animation state and moves the
 * skeleton and its touch bounds to the actor's position, and draw renders the skeleton beneath
 * child actors such as the parameter panel, artefact slot, selection and hint bars and damage
 * labels. attack and die build scene2d action sequences and report their end through
 * isAnimationFinished and isDieAnimationFinished, which the battle's animation queues poll.
 * unitData supplies the numbers shown, and setScreenShaker must be called before attack, since
 * each strike shakes the screen.
 */
package com.garririx.game.battle.units;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.game.display.DisplaySkeletonBounds;
import com.garririx.game.screens.shaker.ScreenShaker;
import com.garririx.game.screens.shaker.ShakeHit;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Constants;
import com.garririx.game.utils.LocalSettings;
import com.garririx.sound.SoundSystem;

public class Unit extends Group {

    public enum UnitState {
        TOP, BOTTOM
    }

    private static final Vector2 HIT_DIRECTION = new Vector2(0, 1);

    private final Assets assets = Assets.getInstance();
    private final SoundSystem soundSystem = SoundSystem.getInstance();

    public UnitData unitData;
    public UnitState unitState;
    public int index;
    /**
     * -1 means no line; deactivate resets it to that value.
     */
    public int lineIndex = -1;
    /**
     * Starts true so an idle unit counts as finished.
     */
    public boolean isAnimationFinished = true;
    public boolean isDieAnimationFinished = true;
    public boolean isDead;

    private final SkeletonRenderer skeletonRenderer;
    private final Skeleton skeleton;
    private final AnimationState state;
    private final DisplaySkeletonBounds bounds = new DisplaySkeletonBounds();
    private final String attackSound;
    private ScreenShaker screenShaker;
    private ArtefactData artefact;

    private final UnitParameters parameters = new UnitParameters();
    private final UnitArtefactSlot artefactSlot = new UnitArtefactSlot();
    /**
     * Built in field initialisers, which run in declaration order after assets is set, so mark can
     * read the atlas.
     */
    private final Image selection = mark(Color.YELLOW, -12);
    private final Image hint = mark(Color.RED, 165);

    public Unit(SkeletonRenderer skeletonRenderer, SkeletonData skeletonData, String attackSound) {
        this.skeletonRenderer = skeletonRenderer;
        this.attackSound = attackSound;
        skeleton = new Skeleton(skeletonData);
        state = new AnimationState(new AnimationStateData(skeletonData));

        // The hint pulses forever, fading out and back in over 0.4 seconds each.
        hint.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.4f), Actions.fadeIn(0.4f))));

        parameters.pack();
        parameters.setPosition(60, 10);
        addActor(parameters);

        artefactSlot.setPosition(-110, 60);
        artefactSlot.setVisible(false);
        addActor(artefactSlot);
    }

    private Image mark(Color color, float y) {
        // Reuses the plain unit region as a 100 by 6 bar centred on x 0 and adds it as a child so
        // Group.draw paints it.
        Image image = new Image(((TextureAtlas) assets.get("units/units.atlas")).findRegion("unit"));
        image.setBounds(-50, y, 100, 6);
        image.setColor(color);
        image.setVisible(false);
        addActor(image);
        return image;
    }

    public void setScreenShaker(ScreenShaker screenShaker) {
        this.screenShaker = screenShaker;
    }

    public void updateParameters() {
        parameters.setDamage(unitData.damage);
        parameters.setArmor(unitData.armor);
        parameters.setHealth(unitData.health);
    }

    public void stand() {
        state.setAnimation(0, "stand", true);
    }

    private void play(String animation) {
        state.setAnimation(0, animation, false);
        // Queues the looping stand animation behind the one-shot one so the unit returns to idle
        // when it ends.
        state.addAnimation(0, "stand", true, 0);
    }

    public ArtefactData getArtefact() {
        return artefact;
    }

    public void setArtefact(ArtefactData artefact) {
        this.artefact = artefact;
        artefactSlot.setArtefact(artefact);
    }

    public void removeArtefact() {
        setArtefact(null);
        hideArtefactSlot();
    }

    public void showArtefactSlot() {
        artefactSlot.setVisible(true);
    }

    public void hideArtefactSlot() {
        artefactSlot.setVisible(false);
    }

    public void activate() {
        setTouchable(Touchable.enabled);
        updateParameters();
    }

    public void deactivate() {
        setTouchable(Touchable.disabled);
        lineIndex = -1;
        clearSelectionVisual();
    }

    public void select() {
        selection.setVisible(true);
        soundSystem.fx.play(Constants.SELECT_UNIT_PATH);
    }

    public void clearSelectionVisual() {
        selection.setVisible(false);
    }

    public void showTargetHint() {
        hint.setVisible(true);
    }

    public void hideTargetHint() {
        hint.setVisible(false);
    }

    public boolean contains(float x, float y) {
        // Untouchable units never report a hit, and the bounds are only as fresh as the last act.
        return isTouchable() && bounds.contains(x, y);
    }

    /** Flies to the target (and to the second one of a double attack), strikes and flies back. */
    public void attack(Unit target, boolean targetHit, Unit target2, boolean target2Hit) {
        isAnimationFinished = false;
        // Brought to the front so the unit draws above the others while it flies.
        toFront();
        SequenceAction sequence = Actions.sequence();
        strike(sequence, target, targetHit);
        if (target2 != null) strike(sequence, target2, target2Hit);
        // The return position is the one captured when the sequence is built. One strike with a
        // 0.5 second attack animation lasts 0.3 + 0.5 + 0.3 = 1.1 seconds.
        sequence.addAction(Actions.moveTo(getX(), getY(), 0.3f, Interpolation.sineIn));
        sequence.addAction(Actions.run(() -> isAnimationFinished = true));
        addAction(sequence);
    }

    private void strike(SequenceAction sequence, Unit target, boolean targetHit) {
        // TOP units stop 120 above the target and BOTTOM units 120 below it, so the attacker halts
        // beside the target rather than on it.
        float reach = unitState == UnitState.TOP ? 120 : -120;
        sequence.addAction(Actions.moveTo(target.getX(), target.getY() + reach, 0.3f, Interpolation.sineOut));
        sequence.addAction(Actions.run(() -> {
            play("attack");
            if (targetHit) target.play("hit");
            soundSystem.fx.play(attackSound);
            screenShaker.shake(new ShakeHit(HIT_DIRECTION, 8, 0.3f));
            if (LocalSettings.getInstance().vibrationInBattle()) Gdx.input.vibrate(100);
        }));
        // Waits for the attack animation, but at least 0.4 seconds, before the next step.
        sequence.addAction(Actions.delay(Math.max(0.4f, skeleton.getData().findAnimation("attack").getDuration())));
    }

    public void die() {
        isDead = true;
        isDieAnimationFinished = false;
        hideArtefactSlot();
        parameters.setVisible(false);
        state.setAnimation(0, "die", false);
        soundSystem.fx.play(Constants.UNIT_DEATH_PATH);
        // The unit stays on the stage, faded out; the flag turns true after the die animation's
        // length plus the 0.5 second fade.
        addAction(Actions.sequence(Actions.delay(skeleton.getData().findAnimation("die").getDuration()),
                Actions.fadeOut(0.5f), Actions.run(() -> isDieAnimationFinished = true)));
    }

    public void showDamage(int damage) {
        // unitData must already hold the new health, since the panel is refreshed from it. The
        // label shows the damage passed in, rising 60 pixels and fading over one second before
        // removing itself.
        parameters.setHealth(unitData.health);
        BitmapFont font = assets.get(Constants.ARIAL_25_BOLD_NUMBERS_FONT_PATH, BitmapFont.class);
        Label label = new Label(String.valueOf(damage), new Label.LabelStyle(font, Color.RED));
        label.pack();
        label.setPosition(-label.getWidth() / 2, 150);
        label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 60, 1f), Actions.fadeOut(1f)), Actions.removeActor()));
        addActor(label);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        state.update(delta);
        state.apply(skeleton);
        skeleton.setPosition(getX(), getY());
        // The world transform must be updated before the bounds are read from the skeleton.
        skeleton.updateWorldTransform();
        bounds.update(skeleton, getX(), getY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Feeds the actor's alpha into the skeleton so fade actions, such as the one in die, reach
        // it.
        skeleton.getColor().a = getColor().a * parentAlpha;
        skeletonRenderer.draw(batch, skeleton);
        // The skeleton renderer can change the batch's blend function, so standard alpha blending
        // is restored before the children draw.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        super.draw(batch, parentAlpha);
    }
}
