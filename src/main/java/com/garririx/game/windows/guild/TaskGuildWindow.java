/*
 * Guild task window. If the selected avatar belongs to a guild, openHandler picks a task widget by
 * the code of the guild's task type and places it beside a statistics table; otherwise only the
 * statistics table is shown. The mine code uses MineTasksWidget. The defense, invade and
 * devastation codes all use GateTasksWidget with the message's task list, and hunting uses
 * AvatarTasksWidget with its avatar list. The statistics list every task type with the avatar's
 * score, plus a rank icon where a guild exists for that type.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.GuildStorage;
import com.garririx.storage.guild.TaskTypeData;

import java.util.List;

import packet.Guild;
import packet.Static;

public class TaskGuildWindow extends DefaultWindow {
    private final Storage storage = Storage.getInstance();

    private Guild.GuildTaskList msg;

    /**
     * This constructor leaves msg null, and openHandler reads msg only in the guild branch.
     */
    public TaskGuildWindow() {
        super("");
    }

    public TaskGuildWindow(Guild.GuildTaskList msg) {
        super("");
        this.msg = msg;
    }

    @Override
    public void openHandler() {
        this.setTitle(model.lang.get("window.guild.title"));

        getContentTable().defaults().pad(6);

        AvatarData avatar = model.player.selectedAvatar;

        if (avatar.hasGuild()) {
            TaskTypeData taskType = storage.taskType.get(avatar.getGuild().getTaskTypeId());

            Table table = null;
            switch (taskType.data.getCode()) {
                case "mine":
                    table = new MineTasksWidget(msg.getTasksList());
                    break;
                case "defense":
                    table = new GateTasksWidget(msg.getTasksList());
                    break;
                case "invade":
                    table = new GateTasksWidget(msg.getTasksList());
                    break;
                case "devastation":
                    table = new GateTasksWidget(msg.getTasksList());
                    break;
                case "hunting":
                    table = new AvatarTasksWidget(msg.getAvatarsList());
                    break;
            }
            getContentTable().add(table).pad(6).top();
            getContentTable().add(statistic()).minWidth(200).pad(6).right().top();
        } else {
            // With no guild there is no task widget, so statistics are the only content and get
            // wider padding.
            getContentTable().add(statistic()).minWidth(200).pad(14).right().top();
        }
    }

    private Table statistic() {
        Table table = new Table();

        AvatarData avatar = model.player.selectedAvatar;

        List<TaskTypeData> taskTypes = storage.taskType.getAll();
        TextureAtlas elements = assets.get("entity/entity_elements.atlas");
        Array<TextureRegion> guildTextures = assets.extractRegions(elements, "guild_icon");

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold16, Color.valueOf("#EFD774"));
        Label statisticLabel = new Label(model.lang.get("window.guild.statistics"), style);
        table.add(statisticLabel).colspan(3).padBottom(4).row();
        for (TaskTypeData taskType : taskTypes) {
            style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
            Label nameLabel = new Label(model.lang.get("task." + taskType.data.getCode()), style);
            table.add(nameLabel).expandX().left();
            Guild.AvatarTaskDto avatarTaskData = avatar.getTask(taskType.data.getId());
            // A task type with no task record for the avatar counts as score 0.
            int num = avatarTaskData != null ? avatarTaskData.getScore() : 0;
            // A copied style is used because the red colour below is written into this label's own
            // style. Sharing the style object would recolour the name label as well.
            final Label numLabel = new Label(String.valueOf(num), new Label.LabelStyle(style));
            numLabel.setAlignment(Align.right);
            table.add(numLabel).right().padRight(6);
            Static.StaticGuild guild = storage.guild.getGuildByTaskId(taskType.data.getId());
            if (guild != null) {
                Static.StaticGuildRank rank = null;
                if (avatarTaskData != null) rank = storage.guildRanks.getRankByScore(guild.getId(), avatarTaskData.getScore());
                // When no rank was found, for instance because there is no task record, rank 1 is
                // used. A score below its requirement shows in red as score/required: a score of 3
                // against a requirement of 10 reads 3/10.
                if (rank == null) {
                    rank = storage.guildRanks.getRank(guild.getId(), 1);
                    if (num < rank.getRequiredNumScoreTask()) {
                        numLabel.getStyle().fontColor = Color.RED;
                        numLabel.setText(num + "/" + rank.getRequiredNumScoreTask());
                    }
                }

                // The rank is mapped to a frame index into the guild_icon regions extracted from
                // the entity atlas.
                int frame = GuildStorage.getGuildRankFrame(rank);
                table.add(new Image(guildTextures.get(frame)));
            }

            table.row();
        }
        return table;
    }
}
