/*
 * Unit subtype whose constructor only forwards the skeleton renderer and data, plus
 * Constants.STRIKER_HIT_PATH, to Unit.
 */
package com.garririx.game.battle.units;

import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.game.utils.Constants;

public class UnitHavy extends Unit {

    public UnitHavy(SkeletonRenderer skeletonRenderer, SkeletonData skeletonData) {
        super(skeletonRenderer, skeletonData, Constants.STRIKER_HIT_PATH);
    }
}
