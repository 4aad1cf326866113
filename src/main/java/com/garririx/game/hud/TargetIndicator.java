/*
 * Draws an on-screen marker for each registered target that lies outside the UI viewport. Each
 * frame, draw maps the avatar's world position and each target's world position through the game
 * camera to the screen, then back through the UI stage camera, and flips Y so the origin is
 * top-left. Targets that land inside the viewport are skipped. For each remaining target, one
 * shared label is placed where a line from the avatar toward the target meets a rectangle inset
 * from the viewport edges by a scaled padding. Until resize runs the stored viewport size is zero,
 * so no target counts as visible.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.LongMap;
import com.garririx.game.maps.entity.Avatar;
import com.garririx.game.utils.ScaleScreen;

public class TargetIndicator extends Actor
{
    private final Stage ui;
    private final Camera camera;
    private final Avatar avatar;
    private float viewportWidth;
    private float viewportHeight;

    /**
     * Keyed by a caller-chosen id; adding an id that already exists replaces its entry.
     */
    private final LongMap<TargetData> targets;
    /**
     * The single label is drawn once per off-screen target, with its text and position changed
     * between draws; the group carries the position and scale.
     */
    private final Group labelGroup;
    private final Label label;

    /**
     * Scratch vectors reused every frame, so draw allocates no Vector3 of its own.
     */
    private final Vector3 avatarPos;
    private final Vector3 target;

    public TargetIndicator(Stage ui, Camera camera, Avatar avatar)
    {
        this.targets = new LongMap<>();
        this.avatarPos = new Vector3();
        this.target = new Vector3();

        this.ui = ui;
        this.camera = camera;
        this.avatar = avatar;

        final BitmapFont font = new BitmapFont();
        final Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);

        this.label = new Label("", labelStyle);
        this.label.setTouchable(Touchable.disabled);
        this.label.setAlignment(Align.center);

        this.labelGroup = new Group();
        this.labelGroup.addActor(label);

        // The indicator takes no touches, so it never blocks input meant for actors below it.
        setTouchable(Touchable.disabled);
    }

    /**
     * Only empties the targets map; it does not call Actor.clear, so actions and listeners on this
     * actor remain.
     */
    @Override
    public void clear()
    {
        targets.clear();
    }

    public void addTarget(long id, Vector2 position, String text)
    {
        // The position is copied, so later changes to the caller's vector do not move the marker.
        targets.put(id, new TargetData(position.cpy(), text));
    }

    public void removeTarget(long id)
    {
        targets.remove(id);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        //Project from the game world to screen/viewport coordinates
        avatarPos.set(avatar.getX(), avatar.getY(), 0);
        camera.project(avatarPos);

        //Unproject the screen/viewport coordinates to the stage
        ui.getCamera().unproject(avatarPos);

        //Convert to top-left Y-down orientation
        avatarPos.y = viewportHeight - avatarPos.y;

        for (LongMap.Entry<TargetData> entry : targets)
        {
            final TargetData targetData = entry.value;

            //Project from the game world to screen/viewport coordinates
            target.set(targetData.position.x, targetData.position.y, 0);
            camera.project(target);

            //Unproject the screen/viewport coordinates to the stage
            ui.getCamera().unproject(target);

            //Convert to top-left Y-down orientation
            target.y = viewportHeight - target.y;

            // The bounds are strict, so a target exactly on an edge counts as off-screen and still
            // gets a marker.
            final boolean targetIsVisible = target.x > 0 && target.x < viewportWidth && target.y > 0 && target.y < viewportHeight;

            if (targetIsVisible)
                continue;

            // If target and avatar map to the same point, nor() leaves a zero vector; the vertical
            // branch then puts the label at the avatar's x and at y equal to padding.
            final Vector2 direction = new Vector2(target.x - avatarPos.x, target.y - avatarPos.y).nor();

            final float x;
            final float y;
            final float scale = ScaleScreen.getScale();
            // For example, a scale of 1.5 gives a padding of 120 stage units.
            final float padding = 80 * scale;

            // Zero components get their own branches because the slope below would divide by zero.
            if (direction.x == 0)
            {
                // Vertical line
                x = avatarPos.x;
                y = direction.y > 0 ? viewportHeight - padding : padding;
            }
            else if (direction.y == 0)
            {
                // Horizontal line
                x = direction.x > 0 ? viewportWidth - padding : padding;
                y = avatarPos.y;
            }
            else
            {
                // This is the line through the avatar in y = slope * x + intercept form.
                final float slope = direction.y / direction.x;
                final float intercept = avatarPos.y - slope * avatarPos.x;

                // Default to Left/Right side of the screen
                float tempX = direction.x > 0 ? viewportWidth - padding : padding;
                float tempY = slope * tempX + intercept;

                // Correct tempX if the above calculation puts it Above/Below the screen
                if (tempY < padding || tempY > viewportHeight - padding)
                {
                    // Above/Below
                    tempY = direction.y > 0 ? viewportHeight - padding : padding;
                    tempX = (tempY - intercept) / slope;
                }

                x = tempX;
                y = tempY;
            }

            // Clamping keeps the label inside the inset rectangle even when the avatar itself is
            // off-screen and a branch copies its coordinate.
            final float clampedX = Math.max(padding, Math.min(x, viewportWidth - padding));
            final float clampedY = Math.max(padding, Math.min(y, viewportHeight - padding));

            label.setText(targetData.text);
            labelGroup.setPosition(clampedX, clampedY);
            labelGroup.setScale(scale);
            // Each marker is drawn at 0.7 alpha, which Label multiplies by parentAlpha.
            label.setColor(1, 1, 1, 0.7f);
            // The group is not attached to any stage, so it is drawn here with this actor's batch.
            labelGroup.draw(batch, parentAlpha);
        }
    }

    public void resize()
    {
        // Must be called again whenever the UI camera's viewport changes; draw relies on these
        // values for both the visibility test and the edge placement.
        viewportWidth = ui.getCamera().viewportWidth;
        viewportHeight = ui.getCamera().viewportHeight;
    }

    /**
     * Pairs a copied world position with the text shown for that target.
     */
    static class TargetData
    {
        public final Vector2 position;
        public final String text;

        public TargetData(Vector2 position, String text)
        {
            this.position = position;
            this.text = text;
        }
    }
}
