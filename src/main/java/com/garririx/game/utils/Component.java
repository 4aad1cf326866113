/*
 * Static helpers that build scene2d images and buttons from a TextureAtlas. Single-region helpers
 * look regions up by exact name, while the prefix overloads collect every region whose name starts
 * with a prefix through extractRegions and pick button states by how many were found, in the
 * atlas's own order. The nine-patch arguments left, right, top and bottom are the pixel widths of
 * the borders that keep their size when the drawable stretches.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class Component {
    public static NinePatchDrawable getNinePatchDrawable(TextureAtlas atlas, String name,
            int left, int right, int top, int bottom) {
        return new NinePatchDrawable(getNinePatch(atlas, name, left, right, top, bottom));
    }

    public static NinePatch getNinePatch(TextureAtlas atlas, String name, int left, int right,
            int top, int bottom) {
        // findRegion returns null when no region has this name.
        return new NinePatch(atlas.findRegion(name), left, right, top, bottom);
    }

    // Return Image object with name state on atlas
    public static Image getImage(TextureAtlas atlas, String name) {
        return new Image(new TextureRegionDrawable(atlas.findRegion(name)));
    }

    /**
     * Unlike the overload above, this image stretches as a nine-patch, so its borders keep their
     * size when it is resized.
     */
    public static Image getImage(TextureAtlas atlas, String name, int left, int right, int top, int bottom) {
        return new Image(getNinePatchDrawable(atlas, name, left, right, top, bottom));
    }

    public static ImageButton getImageButton(TextureAtlas atlas, String upState, String downState) {
        TextureAtlas.AtlasRegion stateUp = atlas.findRegion(upState);
        TextureAtlas.AtlasRegion stateDown = atlas.findRegion(downState);
        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        buttonStyle.up = new TextureRegionDrawable(stateUp);
        // With no over or disabled drawable set, scene2d falls back to the up drawable for those
        // states.
        buttonStyle.down = new TextureRegionDrawable(stateDown);
        return new ImageButton(buttonStyle);
    }

    public static ImageButton getImageButton(TextureAtlas atlas, String upState, String downState,
            String disableState) {
        TextureAtlas.AtlasRegion stateUp = atlas.findRegion(upState);
        TextureAtlas.AtlasRegion stateDown = atlas.findRegion(downState);
        // Adds a disabled drawable to the two-state version, shown while the button is disabled.
        TextureAtlas.AtlasRegion stateDisable = atlas.findRegion(disableState);
        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        buttonStyle.up = new TextureRegionDrawable(stateUp);
        buttonStyle.down = new TextureRegionDrawable(stateDown);
        buttonStyle.disabled = new TextureRegionDrawable(stateDisable);
        return new ImageButton(buttonStyle);
    }

    // 1 - one state, 2 - up and down, 3 - up, down and disabled, 4 - up, over, down and disabled
    public static ImageButton getImageButton(TextureAtlas atlas, String prefixState) {
        // States are taken in atlas order, so for four states the regions must come as up, over,
        // down, disabled; a prefix such as "btn" also picks up "btn_play" and "btn_exit", which
        // changes the count.
        Array<TextureAtlas.AtlasRegion> states = extractRegions(atlas, prefixState);
        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        // A count of 0 or more than 4 falls to default and returns a button with an empty style.
        switch (states.size) {
            default:
                break;
            case 1:
                buttonStyle.up = new TextureRegionDrawable(states.get(0));
                buttonStyle.down = new TextureRegionDrawable(states.get(0));
                break;
            case 4:
                buttonStyle.up = new TextureRegionDrawable(states.get(0));
                buttonStyle.over = new TextureRegionDrawable(states.get(1));
                buttonStyle.down = new TextureRegionDrawable(states.get(2));
                buttonStyle.disabled = new TextureRegionDrawable(states.get(3));
                break;
            // No break: the three-state case sets disabled, then falls into case 2 to take up from
            // index 0 and down from index 1.
            case 3:
                buttonStyle.disabled = new TextureRegionDrawable(states.get(2));
            case 2:
                buttonStyle.up = new TextureRegionDrawable(states.get(0));
                buttonStyle.down = new TextureRegionDrawable(states.get(1));
                break;
        }
        return new ImageButton(buttonStyle);
    }

    // Return button with up to four states
    // 2 - normal and pressed state, 3 - normal, pressed and disable, 4 - normal, over, pressed and disable
    public static ImageTextButton getImageTextButton(TextureAtlas atlas, String prefixState,
            BitmapFont font, String name) {
        // Defaults are a text offset of 4 on the y axis and 5-pixel nine-patch borders on every
        // side.
        return getImageTextButton(atlas, prefixState, font, name, 4, 5, 5, 5, 5);
    }

    public static ImageTextButton getImageTextButton(TextureAtlas atlas, String prefixState,
            BitmapFont font, String name, int textOffsetY, int left, int right, int top, int bottom) {
        Array<TextureAtlas.AtlasRegion> states = extractRegions(atlas, prefixState);
        ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton
                .ImageTextButtonStyle();
        buttonStyle.font = font;
        // Using the same offset for unpressed, pressed and checked keeps the label from shifting
        // when the button is pressed.
        buttonStyle.unpressedOffsetY = textOffsetY;
        buttonStyle.pressedOffsetY = textOffsetY;
        buttonStyle.checkedOffsetY = textOffsetY;

        switch (states.size) {
            default:
                break;
            // One region gives no background at all here, unlike getImageButton, which uses it for
            // both up and down.
            case 1:
                break;
            case 4:
                buttonStyle.up = new NinePatchDrawable(new NinePatch(states.get(0),
                        left, right, top, bottom));
                buttonStyle.over = new NinePatchDrawable(new NinePatch(states.get(1),
                        left, right, top, bottom));
                buttonStyle.down = new NinePatchDrawable(new NinePatch(states.get(2),
                        left, right, top, bottom));
                buttonStyle.disabled = new NinePatchDrawable(new NinePatch(states.get(3),
                        left, right, top, bottom));
                break;
            // Falls through to case 2 after setting disabled, as in getImageButton.
            case 3:
                buttonStyle.disabled = new NinePatchDrawable(new NinePatch(states.get(2),
                        left, right, top, bottom));
            case 2:
                buttonStyle.up = new NinePatchDrawable(new NinePatch(states.get(0),
                        left, right, top, bottom));
                buttonStyle.down = new NinePatchDrawable(new NinePatch(states.get(1),
                        left, right, top, bottom));
                break;
        }
        return new ImageTextButton(name, buttonStyle);
    }

    // Return two states button - up and down
    public static TextButton getImageTextButton(TextureAtlas atlas, String upState, String downState,
            BitmapFont font, String name) {
        // Despite the method name, this builds a plain TextButton with fixed 10-pixel nine-patch
        // borders and no over or disabled state.
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.up = getNinePatchDrawable(atlas, upState, 10, 10, 10, 10);
        buttonStyle.down = getNinePatchDrawable(atlas, downState, 10, 10, 10, 10);
        buttonStyle.font = font;
        return new TextButton(name, buttonStyle);
    }

    // Return Array of regions whose names start with the given prefix
    public static Array<TextureAtlas.AtlasRegion> extractRegions(TextureAtlas atlas, String name) {
        Array<TextureAtlas.AtlasRegion> result = new Array<>();
        for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
            // startsWith is case-sensitive, and an empty prefix matches every region in the atlas.
            if (region.name.startsWith(name)) {
                result.add(region);
            }
        }
        return result;
    }
}
