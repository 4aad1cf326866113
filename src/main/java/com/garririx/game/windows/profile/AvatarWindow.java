/*
 * Builds and runs the profile window for the player's selected avatar. On open it fills one row of
 * the content table, left to right, with a profile column, a separator, a stats column, another
 * separator and an inventory panel, then puts four image buttons in the button table. Every
 * builder reads the atlas and avatar fields, which openHandler sets first. Several buttons only
 * send a request through comander, and handleMessage opens the matching window when the reply
 * arrives. Message listeners registered at open are removed in closeHandler before the base close
 * logic runs.
 */
package com.garririx.game.windows.profile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarItem;
import com.garririx.domain.avatar.TimeWarpData;
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.TimeWarpWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.admin.AdminWindow;
import com.garririx.game.windows.chroncle.ChronicleWindow;
import com.garririx.game.windows.clan.ClanInvitationsWindow;
import com.garririx.game.windows.guild.TaskGuildWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.GuildStorage;
import com.garririx.storage.planet.PlanetData;

import java.util.concurrent.TimeUnit;

import packet.Clan;
import packet.Guild;
import packet.Static;

public class AvatarWindow extends DefaultWindow implements MessageListener {
	private final Storage storage = Storage.getInstance();
    private final WindowManager windowManager = WindowManager.getInstance();

	/**
	 * Color for captions and names; numColor is for values, and it is also the fallback location
	 * color when a planet has no faction.
	 */
	private final Color nameColor = Color.valueOf("#F0E9CF");
    private final Color numColor = Color.valueOf("#EFD774");
    /**
     * Set in openHandler before any widget builder runs, because each builder looks up its
     * drawables in this atlas.
     */
    private TextureAtlas atlas;
	/**
	 * Taken once from model.player.selectedAvatar at open time, so the layout shows that snapshot
	 * until the window is built again.
	 */
	private AvatarData avatar;
	/**
	 * Kept as a field so an AvatarUpdate message can relabel the name without rebuilding the
	 * window.
	 */
	private Label avatarName;

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.profile"));
        atlas = assets.get("ui/profile.atlas");
        avatar = model.player.selectedAvatar;

        // Each builder appends a cell to the same content row, so the call order decides the
        // column order on screen.
        getContentTable().pad(10f);
        profile();
        separator();
        stats();
        separator();
        inventory();
        bottomMenu();

        // Listeners are registered after the widgets exist, so an AvatarUpdate can never reach
        // avatarName while it is still null.
        model.addListener(this, Cmd.GuildTaskList.getCode());
        model.addListener(this, Cmd.AvatarUpdate.getCode());
        model.addListener(this, Cmd.BattleChronicles.getCode());
        model.addListener(this, Cmd.ClanInvitationList.getCode());
    }

	@Override
	public void handleMessage(int code, Object data, GamePacket msg) {
		// Only the four codes registered in openHandler are handled; a code matching no case falls
		// through the switch and does nothing.
		Cmd cmd = Cmd.Enums.byInt(code);
		switch (cmd) {
            case GuildTaskList:
                // The guild task list reply payload is parsed here and handed to the new window,
                // which opens on top of this one.
                windowManager.open(new TaskGuildWindow(Guild.GuildTaskList.parseFrom(msg.getData())), true);
                break;
            case AvatarUpdate:
                // Reads the name from the player's current selected avatar, not the cached avatar
                // field, so the label shows the updated name in the same upper case as the initial
                // label.
                avatarName.setText(model.player.selectedAvatar.name.toUpperCase());
                break;
            case BattleChronicles:
                // The reply payload is not read here; ChronicleWindow is opened without it.
                windowManager.open(new ChronicleWindow(), true);
                break;
            case ClanInvitationList:
                windowManager.open(new ClanInvitationsWindow(Clan.ClanInvitationList.parseFrom(msg.getData())), true);
                break;
		}
	}

    @Override
    public void closeHandler() {
        // Drops every registration for this window before the base close runs, so no reply can try
        // to open a window from a closed profile.
        model.removeListeners(this);
        super.closeHandler();
    }

	/* Widgets */
    private void separator() {
        // expandY lets the separator stretch to the full height of the shared row.
        getContentTable().add(new Image(assets.getDrawable(atlas, "separator"))).expandY().pad(10f);
    }

	private void profile() {
		storage.faction.get(avatar.fractionId);
        Label.LabelStyle style;

		style = new Label.LabelStyle(assets.getFont().arialBold16, nameColor);
        avatarName = new Label(avatar.name.toUpperCase(), style);

        Table table = new Table();
        table.defaults().space(6f);

        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        // Up and down share one drawable, so the pencil button gives no pressed feedback; the
        // click is handled by the enclosing nameTable.
        btnStyle.up = assets.getDrawable(atlas, "change_name_btn_up");
        btnStyle.down = assets.getDrawable(atlas, "change_name_btn_up");
        ImageButton changeNameBtn = new ImageButton(btnStyle);

        Table nameTable = new Table();
        nameTable.add(avatarName).padRight(6f);
        nameTable.add(changeNameBtn);
        // The listener sits on the whole name table and the table is made touchable, so a click on
        // either the name or the button opens ChangeNameWindow.
        nameTable.setTouchable(Touchable.enabled);
        nameTable.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                windowManager.open(new ChangeNameWindow(), true);
            }
        });

        table.add(nameTable).padLeft(14f).row();

        Static.StaticSkin skin = Storage.getInstance().skins.getOrStd(avatar.skinId, avatar.fractionId);
        // The skin tag selects the portrait region; for example, a tag "knight" gives the region
        // name "knight_round_icon".
        String iconName = skin.getTag() + "_round_icon";
        Image avatarImage = new Image(assets.getDrawable(atlas, iconName));

        // Only admin avatars get a click handler on the portrait, which opens AdminWindow.
        if (avatar.isAdmin()) {
            avatarImage.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    windowManager.open(new AdminWindow(), true);
                }
            });
        }

        table.add(avatarImage).expandX().row();

        // The clan row appears only for a positive clanId, with the caption on the left and the
        // clan tag right-aligned in numColor.
        if (avatar.clanId > 0) {
            style = new Label.LabelStyle(assets.getFont().arialBold14, nameColor);
            Label text = new Label(model.lang.get("window.profile.clan"), style);
            text.setAlignment(Align.left);

            Label.LabelStyle numStyle = new Label.LabelStyle(assets.getFont().arialBold14, numColor);
            Label num = new Label(avatar.clanTag, numStyle);
            num.setAlignment(Align.right);

            Table clanTable = new Table();
            clanTable.add(text).expandX().left();
            clanTable.add(num);

            table.add(clanTable).expandX().fillX().row();
        }

        if (avatar.hasGuild()) {
            Static.StaticGuild guild = storage.guild.getGuild(avatar.guildId);
            Static.StaticGuildRank rank = storage.guildRanks.get(avatar.guildRankId);

            // The rank's frame is an index into the list of "guild_icon" regions taken from the
            // entity atlas.
            int frame = GuildStorage.getGuildRankFrame(rank);
            TextureAtlas elements = assets.get("entity/entity_elements.atlas");
            TextureRegion guildTexture = assets.extractRegions(elements, "guild_icon").get(frame);
            // The filter is set on the whole backing texture, so it also applies to every other
            // region drawn from that texture, and smooths the icon when it is scaled to 0.9.
            guildTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            Image guilImage = new Image(guildTexture);
            guilImage.setScale(0.9f);

            Label guildLabel = new Label(guild.getName(), new Label.LabelStyle(assets.getFont().arialBold14, numColor));

            Table guildTable = new Table();
            guildTable.add(guildLabel).expandX().left();
            guildTable.add(guilImage).expandX().right();

            table.add(guildTable).expandX().fillX().row();
        }

        TextureAtlas windowAtlas = assets.getWindowAtlas();

        TextButton.TextButtonStyle changeBtnStyle = new TextButton.TextButtonStyle();
        changeBtnStyle.up = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_up", 4, 4, 4, 4);
        changeBtnStyle.over = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_over", 4, 4, 4, 4);
        // Down and disabled share the disabled patch; each nine-patch uses 4-pixel borders on all
        // sides.
        changeBtnStyle.down = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_disable", 4, 4, 4, 4);
        changeBtnStyle.disabled = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_disable", 4, 4, 4, 4);

        changeBtnStyle.font = assets.getFont().arialBold14;
        changeBtnStyle.fontColor = nameColor;

        TextButton changeFraction = new TextButton(model.lang.get("window.profile.change_fraction"), changeBtnStyle);
        changeFraction.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // An avatar in a clan gets only a warning and never reaches the purchase
                // confirmation.
                if (avatar.clanId > 0) {
                    WarningWindow warningWindow = WarningWindow.create(WarningWindow.Type.WARNING, "window.profile.change_fraction",
                            "window.profile.change_fraction.need_leave_clan", "window.confirm.ok");
                    windowManager.open(warningWindow, true);

                } else {
                    // The confirmation text has the fraction-change price formatted into it, and
                    // the request is made only from the confirm listener.
                    FinanceManager.showConfirmWindow(model.lang.format("window.confirm.change_avatar_fraction", FinanceManager.PRICE_CHANGE_FRACTION), new ClickListener() {
	                    @Override
	                    public void clicked(InputEvent event, float x, float y) {
	                        // When checkCrystals returns false, no request is sent from this
	                        // listener.
	                        if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_CHANGE_FRACTION)) {
	                        	comander.ChangeAvatarFraction();
                                // After the request is sent, the current window is closed and
                                // closeHandler removes this window's message listeners.
                                windowManager.closeCurrentWindow();
                                closeHandler();
	                        }
	                    }
	                });
                }
            }
        });

        table.add(changeFraction).expand().padBottom(10f).row();

        // The profile column has a fixed width of 140 and is aligned to the top of the shared row.
        getContentTable().add(table).width(140f).padLeft(6f).top();
	}

    private void stats() {
	    // Both the planet and the zone are dereferenced without checks below, so the avatar's
	    // planetId and zoneId must resolve.
	    PlanetData planet = storage.planet.get(avatar.planetId);
        Static.StaticZone zone = storage.zone.get(avatar.zoneId);

	    Static.StaticLevel nextLevel = storage.level.getLevel(avatar.level + 1);
        // A null next level means no higher level exists, and 0 is shown. Example: next level exp
        // 1200 with experience 950 shows 250.
        long expToNextLevel = nextLevel != null ? nextLevel.getExp() - avatar.experience : 0;

        // A planet owned by a faction takes that faction's color string; an unowned planet
        // (factionId 0) uses numColor.
        Color planetColor = planet.factionId > 0 ? Color.valueOf(storage.faction.getColor(planet.factionId)) : numColor;

        Table table = new Table();
        table.defaults().space(4f);

        // The location reads as planet name, a dash and the zone position; for example, "Aster"
        // and position 3 give "Aster-3".
        addStatField(table, model.lang.get("window.profile.location"), planet.name + "-" + zone.getPosition(), planetColor, 0);
        addStatField(table, model.lang.get("window.profile.level"), avatar.level, numColor,  0);
        addStatField(table, model.lang.get("window.profile.max_level"), avatar.maxLevel, numColor,  0);
        addStatField(table, model.lang.get("window.profile.energy"), avatar.energy, numColor, 0);
        addStatField(table, model.lang.get("window.profile.experiance"), avatar.experience, numColor, 0);
        // The 8-pixel bottom pad on this row leaves a gap between the experience rows and the
        // battle counts.
        addStatField(table, model.lang.format("window.profile.to_next_level", avatar.level + 1), expToNextLevel, numColor, 8);
        addStatField(table, model.lang.get("window.profile.wins"), avatar.wins, numColor,  0);
        addStatField(table, model.lang.get("window.profile.defeats"), avatar.defeats, numColor,  0);
        addStatField(table, model.lang.get("window.profile.draws"), avatar.draws, numColor,  0);
        addStatField(table, model.lang.get("window.profile.escapes"), avatar.escape, numColor, 0);
        addStatField(table, model.lang.get("window.profile.win_streak"), avatar.winsStreak, numColor,  0);

        getContentTable().add(table).top().padTop(16f);
    }

    /**
     * Each call appends a caption cell and a value cell and ends the row. The fixed widths of 120
     * and 70 keep all rows in two aligned columns, and String.valueOf renders both numbers and
     * strings.
     */
    private void addStatField(Table table, String name, Object value, Color color, int padBottom) {
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, nameColor);
        Label text = new Label(name, style);
        table.add(text).width(120).left().padBottom(padBottom);

        Label.LabelStyle numStyle = new Label.LabelStyle(assets.getFont().arialBold14, color);
        Label num = new Label(String.valueOf(value), numStyle);
        num.setAlignment(Align.right);
        table.add(num).width(70f).right().padBottom(padBottom).row();
    }

    private void inventory() {
        // Items are added in a fixed order: faction-eligible catalogue skins, owned skins, unit
        // techs, artefacts, the active time warp, the shield, the treasure and then items still in
        // effect. show() runs after all of them.
        InventoryWidget inventoryWidget = new InventoryWidget();

        for (Static.StaticSkin skin: storage.skins.getSkins()) {
            // Skins without a faction id are offered to every avatar; a skin tied to another
            // faction is skipped.
            if (skin.hasFractionId() && avatar.fractionId != skin.getFractionId()) {
                continue;
            }

            inventoryWidget.addSkin(skin);
        }

        // Owned skins are looked up by id and added after the catalogue skins.
        for (long skinId: avatar.skins) {
            inventoryWidget.addSkin(storage.skins.get(skinId));
        }

        if (avatar.unitTechs.size > 0) {
            for (UnitTechData utd : avatar.unitTechs) {
                inventoryWidget.addItem(utd);
            }
        }

        if (avatar.artefacts.size > 0) {
            for (ArtefactData ad : avatar.artefacts) {
                inventoryWidget.addItem(ad);
            }
        }

        TimeWarpData timeWarpData = avatar.getActiveTimeWarp();
        if (timeWarpData != null) {
            inventoryWidget.addItem(timeWarpData);
        }

        // A shield is listed only when it is not tied to a battle (battleId 0) and is still active
        // at server time.
        if (avatar.hasShield() && avatar.shieldData.battleId == 0) {
            Static.StaticShieldType shieldType = storage.shieldType.get(avatar.shieldData.typeId);

            // The shield duration is stored in hours and converted to milliseconds; for example,
            // 24 hours gives 86,400,000 ms.
            if (avatar.shieldData.isActive(model.getServerTime(), TimeUnit.HOURS.toMillis(shieldType.getTimeAction()))) {
                inventoryWidget.addShield(avatar.shieldData);
            }
        }

        if (avatar.treasureData != null) {
            inventoryWidget.addItem(avatar.treasureData);
        }

        for (AvatarItem item: avatar.items.values()) {
            // Items whose effect end time is at or before server time are left out, and the
            // comparison uses server time rather than the local clock.
            if (model.getServerTime() < item.effectEndTime) {
                inventoryWidget.addItem(item);
            }
        }

        inventoryWidget.show();

        ScrollPane scroll = new ScrollPane(inventoryWidget);

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, nameColor);
        Label text = new Label(model.lang.get("window.profile.inventory"), style);
        text.setAlignment(Align.left);

        Table table = new Table();
        table.add(text).expandX().left().padBottom(6f).row();
        table.add(scroll).padTop(6f).left();

	    // The panel height is fixed at 250, so a longer inventory scrolls inside the ScrollPane
	    // instead of growing the window.
	    getContentTable().add(table).height(250f).top().left().padRight(4f);
    }

	private void bottomMenu() {
        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.getFont().arial12, nameColor);
        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "chronicle_btn");

        ImageButton chronicleBtn = new ImageButton(btnStyle);

        // Each bottom button is a VerticalGroup with the icon above a caption, and every cell
        // expands so the four buttons spread evenly across the button table.
        VerticalGroup btnGroup = new VerticalGroup();
        btnGroup.addActor(chronicleBtn);
        btnGroup.addActor(new Label(model.lang.get("window.profile.chronicles_btn"), labelStyle));

        getButtonTable().add(btnGroup).expand();

        chronicleBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only sends the request; ChronicleWindow opens from handleMessage when
                // BattleChronicles arrives.
                comander.GetBattleChronicles();
            }
        });

        btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "ap_btn");

        ImageButton applicationBtn = new ImageButton(btnStyle);

        btnGroup = new VerticalGroup();
        btnGroup.addActor(applicationBtn);
        btnGroup.addActor(new Label(model.lang.get("window.profile.clan_btn"), labelStyle));

        getButtonTable().add(btnGroup).expand();
        applicationBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The invitations window opens from handleMessage once the ClanInvitationList
                // reply arrives.
                comander.GetClanInvitationList();
            }
        });

        btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "tasks_btn");

        ImageButton taskBtn = new ImageButton(btnStyle);

        btnGroup = new VerticalGroup();
        btnGroup.addActor(taskBtn);
        btnGroup.addActor(new Label(model.lang.get("window.profile.tasks_btn"), labelStyle));

        getButtonTable().add(btnGroup).expand();
        taskBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	// A guild member's click requests the task list, and the reply opens the window
            	// with data. Without a guild, TaskGuildWindow opens at once with no request.
            	if (avatar.hasGuild()) {
               		comander.GetGuildTaskList();
            	} else {
               		windowManager.open(new TaskGuildWindow(), true);
            	}
            }
        });

        btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "timewarp_btn");

        ImageButton timeWarpBtn = new ImageButton(btnStyle);

        btnGroup = new VerticalGroup();
        btnGroup.addActor(timeWarpBtn);
        btnGroup.addActor(new Label(model.lang.get("window.profile.time_warp_btn"), labelStyle));

        getButtonTable().add(btnGroup).expand();
        // The "acceleration" warp type is looked up once while the menu is built and captured for
        // the click handler, which passes it with the avatar id.
        final Static.StaticTimeWarpType timeWarpType = storage.timeWarp.get("acceleration");
        timeWarpBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                windowManager.open(new TimeWarpWindow(timeWarpType, avatar.id), true);
            }
        });

        // The bottom pad keeps the button captions off the window's lower edge.
        getButtonTable().padBottom(6f);
    }
}
