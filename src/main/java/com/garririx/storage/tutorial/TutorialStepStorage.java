/*
 * Turns the step records into TutorialStepData objects in input order and answers lookups by
 * scanning that array. getNextTutorialStep depends on that order: a tutorial's steps must sit next
 * to each other in sequence. parse must run first.
 */
package com.garririx.storage.tutorial;

import com.badlogic.gdx.utils.Array;
import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class TutorialStepStorage implements DataStorage<Static.StaticTutorialStep> {
    private Array<TutorialStepData> tutorialSteps;


    @Override
    public void parse(List<Static.StaticTutorialStep> value) {
        // Builds a new array on each call, so calling parse again replaces all earlier steps.
        tutorialSteps = new Array<>(value.size());
        for (Static.StaticTutorialStep sts : value) {
            TutorialStepData tsd = new TutorialStepData();
            tsd.id = sts.getId();
            tsd.name = sts.getName();
            tsd.step = sts.getStep();
            tsd.flags = sts.getFlags();
            tsd.tutorialId = sts.getTutorialId();
            tutorialSteps.add(tsd);
        }
    }

    /**
     * The next step is just the following array entry, not the next step number. It returns null
     * when the id pair is absent, the step is the last in the array, or the following entry
     * belongs to another tutorial.
     */
    public TutorialStepData getNextTutorialStep(long tutorialId, long stepId) {
        for (int i = 0; i < tutorialSteps.size; i++) {
            TutorialStepData step = tutorialSteps.get(i);
            if (step.tutorialId == tutorialId && step.id == stepId) {
                if (i + 1 < tutorialSteps.size) {
                    if (tutorialSteps.get(i + 1).tutorialId == tutorialId)
                        return tutorialSteps.get(i + 1);
                }
                // Stops at the first matching step, so a later duplicate of the same id pair is
                // never checked.
                break;
            }
        }
        return null;
    }

    public TutorialStepData get(long id) {
        for (TutorialStepData ts : tutorialSteps) {
            if (ts.id == id) return ts;
        }
        return null;
    }

    public Array<TutorialStepData> getAll() {
        return tutorialSteps;
    }
}
