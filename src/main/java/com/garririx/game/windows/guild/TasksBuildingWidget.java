/*
 * Lays out one 260-wide TaskBuildingLine per task with 4 spacing. A copy of the list is first
 * sorted by ascending building id, so rows follow building id whatever order the tasks arrive in.
 */
package com.garririx.game.windows.guild;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.util.Comparator;
import java.util.List;

import packet.Guild;

public class TasksBuildingWidget extends Table {
    public TasksBuildingWidget(List<Guild.TaskBuildingInfoDto> msg) {
        // Sorting a copy leaves the caller's list unchanged.
        Array<Guild.TaskBuildingInfoDto> temp = new Array<>(msg.size());
        for (Guild.TaskBuildingInfoDto taskBuildingInfoDto : msg) {
            temp.add(taskBuildingInfoDto);
        }
        temp.sort(new Comparator<Guild.TaskBuildingInfoDto>() {
            @Override
            public int compare(Guild.TaskBuildingInfoDto o1, Guild.TaskBuildingInfoDto o2) {
                // Explicit comparisons, unlike subtracting the ids, cannot overflow. Equal ids
                // compare as 0.
                if (o1.getBuildingId() < o2.getBuildingId()) return -1;
                if (o1.getBuildingId() > o2.getBuildingId()) return 1;
                return 0;
            }
        });
        this.defaults().space(4);
        for (Guild.TaskBuildingInfoDto tbid : temp) {
            TaskBuildingLine line = new TaskBuildingLine(tbid);

            this.add(line).width(260).row();
        }
    }
}
