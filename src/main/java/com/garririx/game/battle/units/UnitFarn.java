/*
 * Unit subtype whose constructor only forwards the skeleton renderer and data, plus
 * Constants.BLASER_SHOT_PATH, to Unit.
 */
package com.garririx.game.battle.units;

import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.game.utils.Constants;

public class UnitFarn extends Unit {

    public UnitFarn(SkeletonRenderer skeletonRenderer, SkeletonData skeletonData) {
        super(skeletonRenderer, skeletonData, Constants.BLASER_SHOT_PATH);
    }
}
