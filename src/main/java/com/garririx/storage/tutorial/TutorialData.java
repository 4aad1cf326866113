/*
 * Tutorial definition filled in by TutorialStorage.parse, with helpers that check its code against
 * two known codes.
 */
package com.garririx.storage.tutorial;

public class TutorialData {
    public static final String BATTLE_TUTORIAL_CODE = "battle";
    public static final String ARMY_TUTORIAL_CODE = "army";
    public long id;
    public String code;
    public String name;
    public int minLevel;
    public int maxLevel;
    public boolean enabled;

    public boolean isBattleTutorial() {
        // The constant is on the left, so a null code gives false rather than throwing.
        return BATTLE_TUTORIAL_CODE.equals(code);
    }

    public boolean isArmyTutorial() {
        return ARMY_TUTORIAL_CODE.equals(code);
    }
}
