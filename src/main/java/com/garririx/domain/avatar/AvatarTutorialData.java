/*
 * Progress of one avatar through a tutorial step; AvatarData reads its completed flag to decide
 * whether the avatar is still in a tutorial.
 */
package com.garririx.domain.avatar;

public class AvatarTutorialData implements Comparable<AvatarTutorialData>{

    public long id;
    public long tutorialId;
    public long tutorialStepId;
    public long avatarId;
    public boolean completed;

    /**
     * Sorts by ascending id, using the id difference narrowed to int.
     */
    @Override
    public int compareTo(AvatarTutorialData avatarTutorialData) {
        return (int) (id - avatarTutorialData.id);
    }
}
