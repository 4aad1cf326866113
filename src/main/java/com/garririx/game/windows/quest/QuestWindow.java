/*
 * Shows the player's quest: the progress of the current one, or a list of quests to choose from.
 * openHandler turns on markup for the shared arial14 font, builds the content with update and
 * subscribes to QuestUpdate messages. Each message replaces the quest with the avatar's first
 * quest and rebuilds, or closes the window when the avatar has none. While an unfinished active
 * quest is shown, act rewrites the time left every frame, and closeHandler unsubscribes before
 * closing.
 */
package com.garririx.game.windows.quest;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarQuest;
import com.garririx.domain.avatar.AvatarQuestGoal;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;

import packet.Static;

public class QuestWindow extends DefaultWindow implements MessageListener {
    /**
     * Replaced by handleMessage on each quest update.
     */
    private AvatarQuest quest;
    /**
     * Rebuilt by each update; line and reward add their rows to it.
     */
    private Table main;
    /**
     * Non-null only while an unfinished active quest is shown; act writes the countdown into it.
     */
    private Label timer;

    public QuestWindow(AvatarQuest quest) {
        super("");
        this.quest = quest;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.quest"));
        // The font object is shared through assets, so markup stays on for every label that uses
        // it, also after this window closes.
        assets.getFont().arial14.getData().markupEnabled = true;
        update();
        // Subscribed after the first build, so later updates rebuild content that already exists.
        model.addListener(this, Cmd.QuestUpdate.getCode());
    }

    private void update() {
        getContentTable().clearChildren();
        getButtonTable().clearChildren();
        // Cleared first, so act never writes to a label from an earlier build.
        timer = null;
        main = new Table();
        main.defaults().space(6);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        // A completed quest is shown only while reward is true, an unfinished one only while it is
        // active; any other case, such as completed with reward false, falls through to the choice
        // list.
        if (quest.completed ? quest.reward : quest.isActive()) {
            for (AvatarQuestGoal goal : quest.goals) {
                // Appends progress to the goal text, so 3 of an amount of 10 ends in "3/10".
                line(goal.description(model.lang) + " " + goal.count + "/" + goal.getQuestGoalType().getAmount());
                String pve = goal.pveInfo(model.lang);
                // Empty PvE text adds no line.
                if (!pve.isEmpty()) line(pve);
            }
            reward(quest.getQuestType());
            if (quest.completed) {
                getButtonTable().add(button("window.quest.take_reward", new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        comander.QuestTakeReward(quest.id);
                    }
                }));
            } else {
                // Starts empty and is filled by act on the next frame.
                timer = line("");
                getButtonTable().add(button("window.quest.skip", new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_SKIP_QUEST)) {
                            FinanceManager.showConfirmWindow(FinanceManager.PRICE_SKIP_QUEST, new ClickListener() {
                                @Override
                                public void clicked(InputEvent event, float x, float y) {
                                    comander.QuestSkip(quest.id);
                                    // Closes the current window once the skip is sent; this window
                                    // stays until a quest update arrives.
                                    WindowManager.getInstance().closeCurrentWindow();
                                }
                            });
                        }
                    }
                }));
            }
        } else {
            line(model.lang.get("window.quest.choose"));
            // Each available quest type gets its goal lines, its reward row and its own take
            // button.
            for (final Static.StaticQuestType type : storage.questTypes.getAvailable(model.player.selectedAvatar)) {
                for (Static.StaticQuestGoalType goalType : storage.questGoalTypes.getGoalsByQuestTypeId(type.getId())) {
                    // A temporary goal, holding only the type id and an empty name, is built just
                    // to produce the goal text.
                    AvatarQuestGoal goal = new AvatarQuestGoal();
                    goal.goalTypeId = goalType.getId();
                    goal.name = "";
                    line(goal.description(model.lang));
                }
                reward(type);
                main.add(button("window.quest.take", new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        comander.QuestTake(type.getId());
                    }
                })).padBottom(10).row();
            }
        }
        getButtonTable().padBottom(6);
        // The window is resized and recentred because each rebuild changes the content size.
        pack();
        moveToCenter();
    }

    /**
     * Wraps at 300 pixels and returns the label so the caller can change its text later.
     */
    private Label line(String text) {
        Label label = new Label(text, new Label.LabelStyle(assets.getFont().arial14, Color.WHITE));
        label.setWrap(true);
        main.add(label).width(300).row();
        return label;
    }

    /**
     * Shows the type's energy and experience rewards, each amount after its icon.
     */
    private void reward(Static.StaticQuestType type) {
        TextureAtlas atlas = assets.getCommonAtlas();
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#EFD774"));
        Table reward = new Table();
        reward.defaults().space(6);
        reward.add(new Label(model.lang.get("window.quest.reward"), style));
        reward.add(new Image(assets.getDrawable(atlas, "energy_icon_small")));
        reward.add(new Label(String.valueOf(type.getRewardEnergy()), style));
        reward.add(new Image(assets.getDrawable(atlas, "xp")));
        reward.add(new Label(String.valueOf(type.getRewardExp()), style));
        main.add(reward).row();
    }

    private TextButton button(String key, ClickListener listener) {
        TextButton button = new TextButton(model.lang.get(key), getSkin(), "yellow-btn");
        button.addListener(listener);
        return button;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (timer != null)
            timer.setText(model.lang.format("window.quest.time_left", TimeUtils.convertTimeHours((int) (quest.getLeftTime(model.getServerTime()) / 1000))));
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        AvatarData avatar = model.player.selectedAvatar;
        if (avatar.quests.isEmpty()) {
            closeHandler();
        } else {
            quest = avatar.quests.first();
            update();
        }
    }

    @Override
    public void closeHandler() {
        // Listeners are removed before closing, so no update can rebuild a closed window.
        model.removeListeners(this);
        super.closeHandler();
    }
}
