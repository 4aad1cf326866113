/*
 * Shows a mine building: its description, reward and capture timeout, and one button that captures
 * or releases the mine for the selected avatar. openHandler builds the layout once and then calls
 * update, which sets the button's text and enabled state and picks whether the slot shows the
 * building icon or the occupying avatar. The window registers for three building commands and
 * reruns update on any of them, ignoring the packet contents, and closeHandler drops those
 * registrations. The static building passed in supplies the id, timeout and reward, while
 * buildingData holds the zone's current state for that id and may be null.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.BuildingData;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.action.AvatarSlotWithButton;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.guild.TaskTypeData;

import packet.Static;

public class MineWindow extends DefaultWindow implements MessageListener {

    private BitmapFont arial14Font = assets.get("fonts/arial_14_bold.fnt");
    private TextureAtlas atlas = assets.get("ui/common.atlas");

    private Static.StaticBuilding data;
    /**
     * Current zone state for the mine, fetched once in openHandler; null makes the action button
     * simply close the window.
     */
    private BuildingData buildingData;
    private Image buildingIcon;
    private AvatarSlotWithButton avatarSlot;
    private TextButton actionBtn;
    private Label decription;
    private Label status;

    private Table leftSide;
    private Table rightSide;

    /**
     * Holds either buildingIcon or the avatar slot; update swaps which one is shown.
     */
    private Container<Actor> slotContainer;

    public MineWindow(Static.StaticBuilding data){
        // The empty title is replaced in openHandler from the language model.
        super("");
        this.data = data;
    }

    @Override
    public void openHandler(){
        setTitle(model.lang.get("window.mine"));

        Table main = new Table();
        main.defaults().space(10f);
        getContentTable().add(main).expand().pad(10f, 20f, 10f, 20f);

        leftSide = new Table();
        rightSide = new Table();

        main.add(leftSide);
        main.add(rightSide).fill().top();

        slotContainer = new Container<>();
        // The fixed cell size keeps the left column the same whether it holds the icon or an
        // avatar slot.
        leftSide.add(slotContainer).size(170f, 275f);

        buildingData = model.zone.getBuildingData(data.getId());

        actionBtn = new TextButton(model.lang.get("window.mine.capture"), getSkin(), "yellow-btn");
        actionBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The branches rely on update: when another avatar holds the mine, update disables
                // the button, so the stop branch is reached only when the selected avatar holds
                // it.
                if(buildingData == null){
                    closeHandler();
                } else if(buildingData.avatar == null){
                    comander.MineActionDig(buildingData.id);
                    soundSystem.fx.play("sound/fx/19. Capture_a_Mine.mp3");
                } else {
                    comander.MineActionStop(buildingData.id);
                    soundSystem.fx.play("sound/fx/21. Leave portal, mine, digg.mp3");
                }
            }
        });
        getButtonTable().add(actionBtn);
        getButtonTable().padBottom(6f);

        // Created once and reused by setBuilding each time the mine shows as empty.
        buildingIcon = Component.getImage(atlas, "building_mine");

        Label.LabelStyle descriptionStyle = new Label.LabelStyle();
        descriptionStyle.font = arial14Font;
        descriptionStyle.fontColor = Color.valueOf("#F0E9CF");

        String text = model.lang.format("window.mine.description",
                TimeUtils.convertShortMinutes(data.getTimeout()), data.getValue());
        decription = new Label(text, descriptionStyle);
        decription.setWrap(true);
        decription.setAlignment(Align.topLeft);
        rightSide.add(decription).width(250f).expandY().top().padTop(20f).row();

        // Copies the style so the status and info labels get a gold colour without changing the
        // description's style.
        descriptionStyle = new Label.LabelStyle(descriptionStyle);
        descriptionStyle.fontColor = Color.valueOf("#EFD774");
        status = new Label("", descriptionStyle);
        status.setWrap(true);
        status.setAlignment(Align.center);
        rightSide.add(status).width(250f).expand().center().row();

        Table info = new Table();
        Label timeoutLabel = new Label(model.lang.get("window.mine.timeout"), descriptionStyle);
        info.add(timeoutLabel).expandX().left();

        AvatarData avatar = model.player.selectedAvatar;
        Static.StaticGuild guild = avatar.getGuild();
        // Starts from the building's own timeout; a guild whose task type is a mine task replaces
        // it with the rank modifier times 60, e.g. modifier 3 gives 180 passed to
        // convertShortMinutes.
        int timeout = data.getTimeout();
        if(guild != null){
            TaskTypeData taskType = storage.taskType.get(guild.getTaskTypeId());
            if(taskType.isMine()){
                Static.StaticGuildRank rank = avatar.getGuildRank();
                timeout = rank.getModifier()*60;
            }
        }

        Label timeoutNumber = new Label(TimeUtils.convertShortMinutes(timeout), descriptionStyle);
        timeoutNumber.setAlignment(Align.right);
        // colspan(2) lets this cell cover the reward number and energy icon columns of the next
        // row, so both numbers line up at the right edge.
        info.add(timeoutNumber).width(50f).right().colspan(2).row();

        Label rewardLabel = new Label(model.lang.get("window.mine.reward"), descriptionStyle);
        info.add(rewardLabel).expandX().left();

        Label rewardNumber = new Label(String.valueOf(data.getValue()), descriptionStyle);
        rewardNumber.setAlignment(Align.right);
        info.add(rewardNumber).right();
        Image energyIcon = Component.getImage(atlas, "energy_icon");
        energyIcon.setScale(0.8f);
        info.add(energyIcon).width(25f).right().top();

        rightSide.add(info).expand().fill();

        // Sets the initial button and slot state before any building message arrives.
        update();

        // All three codes lead to the same full refresh through handleMessage.
        model.addListener(this, Cmd.BuildingUpdate.getCode());
        model.addListener(this, Cmd.BuildingStatus.getCode());
        model.addListener(this, Cmd.BuildingInfoUpdate.getCode());
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg){
        update();
    }

    /**
     * Recomputes button and slot from current state; it replaces the slot content rather than
     * adding to it, so repeated calls do not stack actors.
     */
    private void update(){
        AvatarData avatar = model.player.selectedAvatar;
        // A null buildingData counts as available, so the button stays enabled and its click
        // closes the window.
        boolean buildingAvail = buildingData == null || avatar.checkBuildingAvail(buildingData.id);
        // The quest override needs exactly three created units plus an active mine goal; it then
        // makes the mine usable even when checkBuildingAvail says no, and the status text explains
        // which case applies.
        boolean hasQuestActiveGoal = avatar.getNumCreatedUnits() == 3 && avatar.hasQuestActiveGoal("mine");
        if(!buildingAvail){
            status.setText(hasQuestActiveGoal ? model.lang.get("window.mine.available_by_quest") : model.lang.get("window.mine.not_available"));
        }
        // Example: buildingAvail false and hasQuestActiveGoal true gives the quest status text and
        // an enabled button.
        buildingAvail |= hasQuestActiveGoal;
        actionBtn.setDisabled(!buildingAvail);

        // An occupied mine shows its avatar; only the selected avatar's own occupation gets the
        // release text, and any other occupant disables the button.
        if(buildingData != null && buildingData.hasAvatar()){
            setAvatar(buildingData.avatar);
            if(buildingData.hasAvatar() && buildingData.avatar.id == avatar.id){
                actionBtn.setText(model.lang.get("window.mine.liberate"));
            } else {
                actionBtn.setDisabled(true);
            }
        } else {
            setBuilding();
            actionBtn.setText(model.lang.get("window.mine.capture"));
        }
    }

    /**
     * Builds a fresh slot on every call, first removing the building icon and any previous slot
     * from the stage.
     */
    private void setAvatar(AvatarData avatar){
        buildingIcon.remove();

        if(avatarSlot != null){
            avatarSlot.remove();
        }

        avatarSlot = new AvatarSlotWithButton(avatar);
        slotContainer.setActor(avatarSlot);
    }

    private void setBuilding(){
        if(avatarSlot != null){
            avatarSlot.remove();
        }
        slotContainer.setActor(buildingIcon);
    }

    @Override
    public void closeHandler(){
        // Listeners are removed before closing so later building messages no longer call update on
        // this window.
        model.removeListeners(this);
        super.closeHandler();
    }
}
