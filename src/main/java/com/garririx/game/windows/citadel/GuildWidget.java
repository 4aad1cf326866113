/*
 * Common base for the two guild panels that the citadel window swaps in. Each subclass fills
 * itself from a guild and an avatar in setGuild, and both can draw rank icons through
 * getGuildIcon.
 */
package com.garririx.game.windows.citadel;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.guild.GuildStorage;

import packet.Static;

/**
 * Guild интерфейс для выстраивания основных методов работы с классом
 */
public abstract class GuildWidget extends Table {

    abstract void setGuild( Static.StaticGuild guild, AvatarData avatar );

    /**
     * Picks, from the guild_icon regions of the entity elements atlas, the frame that GuildStorage
     * gives for the rank.
     */
    protected Image getGuildIcon( Assets assets, Static.StaticGuildRank rank ) {
        int frame = GuildStorage.getGuildRankFrame( rank );
        TextureAtlas elements = assets.get( "entity/entity_elements.atlas" );
        TextureRegion texture = assets.extractRegions( elements, "guild_icon" ).get( frame );
        return new Image( texture );
    }
}
