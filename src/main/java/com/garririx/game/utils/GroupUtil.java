/*
 * Measures the horizontal or vertical span of a scene2d group's content from its children's
 * positions and sizes, without using the group's own width or height; nested plain groups are
 * measured recursively by the same method.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Group utilities which allow working with actors hierarchy.
 */
public class GroupUtil {

    public static float getWidth(Group group) {
        SnapshotArray<Actor> children = group.getChildren();

        // Both bounds start at 0, so the group origin always lies inside the span: children at
        // x=10 and x=30, each 20 wide, give 0..50 = 50, not 40. An empty group gives 0.
        float minX = 0;
        float maxX = 0;

        for (Actor actor : children) {
            float actorX = actor.getX();
            float actorWidth;

            // Layout actors report their preferred width rather than their current one, and this
            // test runs first, so a WidgetGroup, which is both Layout and Group, is not recursed
            // into.
            if (actor instanceof Layout) {
                actorWidth = actorX + ((Layout) actor).getPrefWidth();
            } else if (actor instanceof Group) {
                actorWidth = actorX + getWidth((Group) actor);
            } else {
                actorWidth = actorX + actor.getWidth();
            }

            if (actorX < minX) {
                minX = actorX;
            }
            if (actorWidth > maxX) {
                maxX = actorWidth;
            }
        }

        return Math.abs(minX) + Math.abs(maxX);
    }

    public static float getHeight(Group group) {
        SnapshotArray<Actor> children = group.getChildren();

        // Same scheme vertically: a child at y=-10 with height 20 and one at y=30 with height 50
        // give 10 + 80 = 90.
        float minY = 0;
        float maxY = 0;

        for (Actor actor : children) {
            float actorY = actor.getY();
            float actorHeight;

            if (actor instanceof Layout) {
                actorHeight = actorY + ((Layout) actor).getPrefHeight();
            } else if (actor instanceof Group) {
                actorHeight = actorY + getHeight((Group) actor);
            } else {
                actorHeight = actorY + actor.getHeight();
            }

            if (actorY < minY) {
                minY = actorY;
            }
            if (actorHeight > maxY) {
                maxY = actorHeight;
            }
        }

        return Math.abs(minY) + Math.abs(maxY);
    }
}
