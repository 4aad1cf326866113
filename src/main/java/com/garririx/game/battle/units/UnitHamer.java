/*
 * Unit subtype whose constructor only forwards the skeleton renderer and data, plus
 * Constants.HAMMER_BEAM_PATH, to Unit.
 */
package com.garririx.game.battle.units;

import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.game.utils.Constants;

public class UnitHamer extends Unit {

    public UnitHamer(SkeletonRenderer skeletonRenderer, SkeletonData skeletonData) {
        super(skeletonRenderer, skeletonData, Constants.HAMMER_BEAM_PATH);
    }
}
