/*
 * Map marker for a battle: one flag image placed at the battle's cell. The linear cell index is
 * converted to a grid point, scaled to 64 pixels per tile and inset 10 pixels, with priority 6,
 * below the 10 that avatars use.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.garririx.domain.avatar.BattleMarkData;
import com.garririx.game.maps.Tpmap;

public class BattleFlag extends TpmapEntity {
    public BattleMarkData battle;

    public BattleFlag(BattleMarkData battle, TextureRegion flagRegion) {
        this.battle = battle;

        Image image = new Image(flagRegion);
        addActor(image);
        
        GridPoint2 point = Tpmap.getPosition(this.battle.position);
        setPosition(point.x * 64 + 10, point.y * 64 + 10);
        setPriority(6);
    }
}
