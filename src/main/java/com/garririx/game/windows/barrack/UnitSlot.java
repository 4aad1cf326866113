/*
 * Builds one barrack slot for a single unit type inside a Group, with every actor at a fixed
 * offset: a pedestal, one or two unit icons, the type's name, a create button, a fade image, a
 * countdown label, a unit count and a level-lock notice. The constructor only lays these actors
 * out. update reads the selected avatar, switches between the locked and unlocked look, and then
 * re-checks the create button. updateTimer and hideTimer drive the countdown separately. Pressing
 * the button sends a create request for this type's id through Commander.
 */
package com.garririx.game.windows.barrack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.Component;
import com.garririx.net.Commander;
import com.garririx.storage.unit.UnitTypeData;

public class UnitSlot extends Group {
    private Assets assets = Assets.getInstance();
    private Model model = Model.getInstance();

    /**
     * Field initialisers run in declaration order, so assets is already set when this line runs;
     * declaring atlas above assets would read a null reference.
     */
    private TextureAtlas atlas = assets.get("ui/barrack.atlas");

    private UnitTypeData unitTypeData;


    private Image slotFade;
    private Label nameUnit;
    private Image unitPlace;
    private Image unitIcon;
    private Image unitIcon2;
    private Label timer;
    private Label numUnitsText;
    private Label lockText;
    private TextButton createBtn;


    /**
     * Set by update: true once the avatar's level reaches the type's minimum level, false while
     * locked, and false until update first runs.
     */
    private boolean enable;

    public UnitSlot(UnitTypeData unitTypeData) {
        this.unitTypeData = unitTypeData;

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = assets.getFont().arialBold16;
        labelStyle.fontColor = Color.valueOf("#EFD774");

        unitPlace = Component.getImage(atlas, "unit_place");
        unitPlace.setX(0);
        // The pedestal starts at y 36, leaving the strip below it for the create button at y 0.
        unitPlace.setY(36);
        addActor(unitPlace);

        unitIcon = getUnitIcon();
        unitIcon.setX(14);
        unitIcon.setY(38);
        addActor(unitIcon);

        // Second copy of the icon, hidden until update sees exactly two units of this type.
        unitIcon2 = getUnitIcon();
        unitIcon2.setX(10);
        unitIcon2.setY(38);
        addActor(unitIcon2);
        unitIcon2.setVisible(false);

        nameUnit = new Label(unitTypeData.name, labelStyle);
        nameUnit.setY(unitPlace.getHeight() + 36 + 12);
        // Centred over the pedestal: with a 100 px pedestal and a 40 px label, x is 30.
        nameUnit.setX((unitPlace.getWidth() - nameUnit.getWidth()) / 2);
        addActor(nameUnit);


        createBtn = new TextButton(model.lang.get("window.barrack.create"), assets.getUi().redButtonStyle);
        createBtn.setY(0);
        createBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                Commander.getInstance().CreateUnit(unitTypeData.id);
            }
        });

        addActor(createBtn);

        // Added after the button, so it is drawn above every actor added earlier in this group.
        slotFade = Component.getImage(atlas, "slot_fade");
        slotFade.setX(6);
        slotFade.setY(40);
        addActor(slotFade);


        Label.LabelStyle labelStyle2 = new Label.LabelStyle();
        labelStyle2.font = assets.getFont().arialBold16;
        labelStyle2.fontColor = Color.WHITE;

        // The placeholder text only gives the label a size, so the centring below has a width and
        // height to work with.
        timer = new Label("00:00",labelStyle2);
        timer.setX(unitPlace.getX() + (unitPlace.getWidth() - timer.getWidth()) / 2);
        timer.setY(unitPlace.getY() + (unitPlace.getHeight() - timer.getHeight()) / 2);
        addActor(timer);

        numUnitsText = new Label("x2", labelStyle2);
        numUnitsText.setX(unitPlace.getX() + (unitPlace.getWidth() - numUnitsText.getWidth()) / 2);
        numUnitsText.setY(unitPlace.getY() + 5);
        // Ignores touches so clicks fall through to the actors beneath it.
        numUnitsText.setTouchable(Touchable.disabled);
        addActor(numUnitsText);




        // A fresh style object rather than a change to the old one, so timer and the count label
        // keep the 16-point font.
        labelStyle2 = new Label.LabelStyle();
        labelStyle2.font = assets.getFont().arialBold14;
        labelStyle2.fontColor = Color.WHITE;


        // Shows 0 until update substitutes the type's real minimum level.
        lockText = new Label(model.lang.format("window.barrack.unit_lock_level", 0), labelStyle2);
        lockText.setY(4);
        addActor(lockText);


    }

    /**
     * The constructor calls this, so model.player.selectedAvatar must be set before the slot is
     * built.
     */
    private Image getUnitIcon(){

        AvatarData avatar = model.player.selectedAvatar;

        String unitIconName = "unit_icon%s0001";

        // Picks the frame suffix by type code, defaulting to 0001. For fraction 1 the pattern also
        // gets "_oseon", so a "havy" slot asks for unit_icon_oseon0003, and unit_icon0003 for any
        // other fraction.
        switch (unitTypeData.code){
            case "farn":
                unitIconName = "unit_icon%s0002";
                break;
            case "havy":
                unitIconName = "unit_icon%s0003";
                break;
        }

       return Component.getImage(atlas,
               String.format(unitIconName, (avatar.fractionId == 1 ? "_oseon" : "")));
    }


    public void update(){
        AvatarData avatar = model.player.selectedAvatar;

        int numUnits = avatar.getNumUnitsType(unitTypeData.id);

        // The locked branch greys the slot and hides the button. The unlocked branch leaves
        // colours and button visibility as they are, so only setActive restores them.
        if(avatar.level < unitTypeData.minLevel){
            lockText.setText(model.lang.format("window.barrack.unit_lock_level", unitTypeData.minLevel));
            lockText.setVisible(true);
            numUnitsText.setVisible(false);
            setInactive();

            enable = false;
        }else{
            lockText.setVisible(false);
            numUnitsText.setVisible(true);
            numUnitsText.setText("x" + numUnits);
            // With two units the icons are staggered at x 10 and 20; otherwise the single icon
            // goes back to its constructor position of 14.
            if(numUnits == 2) {
                unitIcon2.setVisible(true);
                unitIcon.setX(20);
            }
            else {
                unitIcon.setX(14);
                unitIcon2.setVisible(false);
            }

            enable = true;
        }

        // Runs in both branches, although a locked slot's button is already hidden.
        updateEnableButton();
    }

    public void updateTimer(String text) {
        // The label starts visible with its placeholder text, and the first call after hideTimer
        // shows it again.
        if(!timer.isVisible()) timer.setVisible(true);
        timer.setText(text);
    }

    public void hideTimer() {
        if(timer.isVisible()) timer.setVisible(false);
    }

    private void updateEnableButton(){
        AvatarData avatar = model.player.selectedAvatar;
        int numUnits = avatar.getNumUnitsType(unitTypeData.id);

        boolean limit;

        // From level 5 each type is capped at one unit; below level 5 the type's own limit
        // applies. The army cap of three overrides both: at level 3 with limit 2 and one unit of
        // this type, the button is enabled unless the avatar already holds three units.
        if (avatar.level >= 5)
            limit = numUnits >= 1;
        else
            limit = numUnits >= unitTypeData.limit;

        createBtn.setDisabled(limit || avatar.units.size >= 3);
    }

    public void setInactive(){
        unitIcon.setColor(Color.GRAY);
        unitPlace.setColor(Color.GRAY);
        unitIcon2.setColor(Color.GRAY);
        createBtn.setVisible(false);
    }

    public void setActive(){
        unitIcon.setColor(Color.WHITE);
        unitPlace.setColor(Color.WHITE);
        unitIcon2.setColor(Color.WHITE);
        createBtn.setVisible(true);
    }

    public UnitTypeData getUnitTypeData() {
        return unitTypeData;
    }

    public boolean isEnable() {
        return enable;
    }

    public TextButton getCreateBtn() {
        return createBtn;
    }

    public Image getSlotFade() {
        return slotFade;
    }
}
