/*
 * Copies each tutorial record into a TutorialData object in input order and finds one by id with a
 * linear scan. parse must run before get or getAll.
 */
package com.garririx.storage.tutorial;

import com.garririx.storage.DataStorage;

import java.util.ArrayList;
import java.util.List;

import packet.Static;

public class TutorialStorage implements DataStorage<Static.StaticTutorial> {
    private List<TutorialData> tutorials;

    @Override
    public void parse(List<Static.StaticTutorial> value) {
        // Builds a new list on each call, so re-parsing replaces all earlier tutorials.
        tutorials = new ArrayList<>(value.size());
        for (Static.StaticTutorial st : value) {
            TutorialData tutorialData = new TutorialData();
            tutorialData.id = st.getId();
            tutorialData.enabled = st.getEnabled();
            tutorialData.code = st.getCode();
            tutorialData.maxLevel = st.getMaxLevel();
            tutorialData.minLevel = st.getMinLevel();
            tutorialData.name = st.getName();
            tutorials.add(tutorialData);
        }
    }

    public TutorialData get(long id) {
        for (TutorialData t : tutorials) {
            if (t.id == id) return t;
        }
        return null;
    }

    public List<TutorialData> getAll() {
        return tutorials;
    }
}
