/*
 * Crystal counter: a background image, a number label and an add button, where a click anywhere on
 * the group opens a new bank window.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.GroupUtil;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.bank.BankWindow;

public class CrystalPanel extends Group {

    private final Assets assets = Assets.getInstance();
    private final TextureAtlas atlas = assets.get("ui/hud.atlas");

    /**
     * Field order matters: atlas is set above, before this image is built from it, and the
     * constructor reads the image's size.
     */
    private Image bg = Component.getImage(atlas, "crystal_add_bg");
    private Label label;
    private ImageButton addBtn;

    public CrystalPanel() {
        addActor(bg);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFont().arialBold16;
        style.fontColor = Color.WHITE;

        label = new Label("", style);
        label.setX(29);
        // Centred vertically using the label's height while its text is empty; setCrystals does
        // not centre it again.
        label.setY((bg.getHeight() - label.getHeight()) / 2);
        addActor(label);

        addBtn = Component.getImageButton(atlas, "add_btn");
        // The button sits 3 units in from the right and bottom edges of the background.
        addBtn.setX(bg.getWidth() - addBtn.getWidth() - 3);
        addBtn.setY(3);
        addActor(addBtn);

        // The group's own size is taken from its children so the click area covers the whole
        // panel, not only points on the children.
        setSize(GroupUtil.getWidth(this), GroupUtil.getHeight(this));

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each click builds a new window.
                WindowManager.getInstance().open(new BankWindow());
            }
        });
    }

    public void setCrystals(int crystals) {
        label.setText(String.valueOf(crystals));
    }
}
