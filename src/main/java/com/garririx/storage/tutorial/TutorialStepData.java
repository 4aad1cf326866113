/*
 * One tutorial step, whose flags field is a bitmask read with the FLAG_ constants.
 */
package com.garririx.storage.tutorial;

public class TutorialStepData {
    public static final int FLAG_SAVE_STEP = 0x1;
    public static final int FLAG_FINISH_STEP = 0x2;

    public long id;
    public long tutorialId;
    public String name;
    public int step;
    public int flags;

    public boolean isFinishStep() {
        // For example, flags 3 has both bits set, so this returns true, and flags 1 returns false.
        return (flags & FLAG_FINISH_STEP) != 0;
    }
}
