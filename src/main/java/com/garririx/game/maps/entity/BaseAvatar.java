/*
 * Shared actor group for avatars: the skin, a nickname label in the faction colour, a shadow, and
 * optional icons for shield, time warp, treasure map, guild rank and level, all driven by
 * AvatarData. updateData runs every updater. Each updater creates its icon lazily the first time
 * it applies, reuses it afterwards and removes it from the group when it no longer applies, so the
 * method can be called again whenever the data changes. updateName comes after the shield and
 * time-warp updates because it lays those icons out relative to the label. updateSkin comes last
 * and swaps the skin actor when the skin id has changed.
 */
package com.garririx.game.maps.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.AvatarManager;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.GuildStorage;

import packet.Static;

public abstract class BaseAvatar extends TpmapEntity implements Disposable {
    protected final Storage storage = Storage.getInstance();
    protected final Assets assets = Assets.getInstance();
    protected final Model model = Model.getInstance();
    /**
     * Single icon atlas shared by the shadow and every badge drawn on the avatar.
     */
    protected final TextureAtlas elements = assets.get("entity/entity_elements.atlas");

    /**
     * Static, so one switch turns the level badge on or off for every avatar.
     */
    public static boolean showLevelIcon = false;

    protected Image shield, treasureMap, guild, level;
    protected TimeWarpIcon timeWarp;
    protected Label nickname;
    protected Skin skin;
    public AvatarData avatar;
    /**
     * Guild rank last drawn, used so the guild icon is only redrawn when the rank changes.
     */
    protected long currentGuildRank;

    public BaseAvatar(AvatarData avatar, Skin skin) {
        this.avatar = avatar;
        this.skin = skin;
        setPriority(10);
        
        // The skin is added before the label and icons so they draw over it. The shadow is
        // inserted at index 0 later so it draws under everything.
        addActor(skin);
        skin.idle();
        
        BitmapFont whiteFont = this.assets.get("Verdana-Bold_12.ttf", BitmapFont.class);
        Label.LabelStyle nicknameStyle = new Label.LabelStyle(whiteFont, Color.valueOf(this.storage.faction.getColor(avatar.fractionId)));
        nickname = new Label(avatar.getFullName(), nicknameStyle);

        addActor(nickname);

        updateData();
        Image shadow = new Image(this.elements.findRegion("shadow"));
        shadow.setPosition(2, 2);
        addActorAt(0, shadow);
    }
    
    protected void updateSkin() {
        // The skin actor is replaced only when its id differs from the avatar's. The replacement
        // is put straight into its idle pose so no stale walk animation shows.
        if (this.skin.skinId != this.avatar.skinId) {
            removeActor(this.skin);
            this.skin = AvatarManager.getAvatarSkin(avatar);
            addActor(this.skin);
            this.skin.idle();
        }
    }
    
    public void updateData() {
        updateTimeWarp();
        updateTreasureMap();
        updateGuild();
        updateShield();
        updateName();
        updateSkin();
    }

    public void updateShield() {
        // The shield value counts as active only while it is positive and greater than the model's
        // server time, so it behaves as an expiry moment. A removed shield image stays referenced,
        // and updateName still positions it and shifts the time-warp icon by 14.
        if (avatar.shield > 0 && avatar.shield > model.getServerTime()) {
            if (shield == null) {
                shield = new Image(this.elements.findRegion("shield_icon"));
                shield.setColor(Color.valueOf(storage.faction.getColor(avatar.fractionId)));
            }
            // Adding an actor that is already a child moves it to the end of the child list, which
            // places it on top.
            addActor(shield);
        } else if (shield != null){
            shield.remove();
        }
    }

    public void updateTimeWarp() {
        if (avatar.timeWarpTypeId > 0) {
            if (timeWarp == null) {
                // The first extracted region becomes state 0 and the second becomes state 1,
                // matching the two drawables that TimeWarpIcon switches between.
                Array<TextureRegion> regions = this.assets.extractRegions(this.elements, "time_warp_icon");
                Array<Drawable> states = new Array<Drawable>(2);
                for (TextureRegion r : regions) {
                    states.add(new TextureRegionDrawable(r));
                }
                timeWarp = new TimeWarpIcon(states);
            }
            // The time-warp type from storage supplies the code string that chooses the icon
            // state.
            Static.StaticTimeWarpType timeWarpType = this.storage.timeWarp.get(avatar.timeWarpTypeId);
            timeWarp.setType(timeWarpType.getCode());
            addActor(timeWarp);
        } else if (timeWarp != null){
            timeWarp.remove();
        }
    }

    public void updateTreasureMap() {
        if (avatar.treasureId > 0) {
            if (treasureMap == null) {
                treasureMap = new Image(this.elements.findRegion("treasure_map_icon"));
                treasureMap.setPosition(-4, 56);
            }
            addActor(treasureMap);
        } else if (treasureMap != null){
            treasureMap.remove();
        }
    }

    public void updateGuild() {
        if (avatar.guildId > 0) {
        	// The frame for the rank is looked up on every call. The image is created once at (51,
        	// 54) and gets a new drawable only when the rank differs from the cached one. Unlike
        	// the other icons, leaving the guild also nulls the field, so joining again builds a
        	// fresh image.
        	Static.StaticGuildRank rank = avatar.getGuildRank();
            int frame = GuildStorage.getGuildRankFrame(rank);
            
            TextureRegion guildTexture = this.assets.extractRegions(this.elements, "guild_icon").get(frame);
            if (guild == null) {
                guild = new Image(guildTexture);
                guild.setPosition(51, 54);
                addActor(guild);
            } else if (rank.getRank() != currentGuildRank) {
            	guild.setDrawable(new TextureRegionDrawable(guildTexture));
            }
            currentGuildRank = rank.getRank();
        } else if (guild != null){
            guild.remove();
            guild = null;
        }
    }

    protected void updateName() {
        // When the badge is shown, the level moves out of the label text into an image named
        // "level" plus the level. For example, level 7 uses region "level7". The level is stored
        // as the image's user object so a later call can tell when the drawable must change.
        if (canShowLevelIcon()) {
            // On the day the model flags, the name is replaced by a fixed text; in the branch
            // without a badge, the level is appended in brackets.
            if (!this.model.isItAprilFoolsDay()) {
                nickname.setText(avatar.getFullNameWithoutLevel());
            } else {
                nickname.setText("Dude");
            }
            
            if (level == null) {
                level = new Image(this.assets.getDrawable(this.elements, "level" + avatar.level));
                level.setUserObject(avatar.level);
                addActor(level);
            } else if (!level.getUserObject().equals(avatar.level)) {
                level.setDrawable(this.assets.getDrawable(this.elements, "level" + avatar.level));
            }
        } else {
            if (!this.model.isItAprilFoolsDay()) {
                nickname.setText(avatar.getFullName());
            } else {
                nickname.setText("Dude [" + avatar.level + "]");
            }
        }

        nickname.pack();
        // Centres the label together with the badge around x = 37 at height 100. Example: a label
        // 50 wide and a badge 20 wide give x = 37 - 70 / 2 = 2.
        nickname.setPosition(37 - ((nickname.getWidth() + (canShowLevelIcon() ? level.getWidth() : 0)) / 2), 100);

        // With a shield present, the time-warp icon is pushed 14 pixels further left so the two
        // icons sit side by side left of the name.
        float offset = 0;
        if (shield != null) {
            shield.setY(nickname.getY() + (nickname.getHeight() - shield.getHeight()) / 2);
            shield.setX(nickname.getX() - shield.getWidth() - 3);
            offset = 14;
        }

        if (timeWarp != null) {
            timeWarp.setY(nickname.getY() + (nickname.getHeight() - timeWarp.getHeight()) / 2);
            timeWarp.setX(nickname.getX() - timeWarp.getWidth() - 2 - offset);
        }

        if (canShowLevelIcon()) {
            // The badge sits 2 pixels right of the label and is centred on it vertically.
            level.setPosition(nickname.getX() + nickname.getWidth() + 2, nickname.getY() + (nickname.getHeight() - level.getHeight()) / 2);
        }
    }

    protected boolean canShowLevelIcon() {
        // Levels above 11 never get a badge, even when the global switch is on.
        return showLevelIcon && avatar.level <= 11;
    }

    @Override
    public void dispose() {

    }
}
