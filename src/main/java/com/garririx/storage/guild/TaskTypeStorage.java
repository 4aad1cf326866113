/*
 * Wraps each parsed task type record in a TaskTypeData and finds them by id or code with linear
 * scans returning the first match or null.
 */
package com.garririx.storage.guild;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.List;

import packet.Static;

public class TaskTypeStorage implements DataStorage<Static.StaticTaskType> {
    private List<TaskTypeData> taskTypes = new ArrayList<TaskTypeData>();

    public void parse(List<Static.StaticTaskType> value) {
        // Clearing first makes a repeated parse replace the earlier entries instead of adding to
        // them.
        taskTypes.clear();
        for (Static.StaticTaskType stt : value) {
            TaskTypeData tt = new TaskTypeData();
            tt.data = stt;
            taskTypes.add(tt);
        }
    }

    public TaskTypeData get(long id) {
        for (TaskTypeData tt : taskTypes) {
            if (tt.data.getId() == id) return tt;
        }

        return  null;
    }

    public TaskTypeData getByCode(String code) {
        for (TaskTypeData tt : taskTypes) {
            if (tt.data.getCode().equals(code)) return tt;
        }

        return  null;
    }

    /**
     * Returns the internal list itself, so changes made by callers affect later lookups.
     */
    public List<TaskTypeData> getAll() {
        return taskTypes;
    }
}
