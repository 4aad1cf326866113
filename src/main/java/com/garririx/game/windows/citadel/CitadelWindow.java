/*
 * Builds the faction citadel's guild window. The left column holds the faction wall flag and one
 * toggle button per guild. The right column holds an intro text, a scrollable detail area and a
 * single join/leave button. Picking a guild button calls setGuild, which shows GuildInfoWidget for
 * guilds the avatar is not in and GuildProgressWidget for its own guild, followed by the guild's
 * task text. The action button reads the checked button's guild to decide whether to leave,
 * refuse, or send a join request. While open, the window listens for avatar updates and redraws
 * the checked guild; closeHandler stops that.
 */
package com.garririx.game.windows.citadel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;

import java.util.List;

import packet.Guild;
import packet.Static;

/**
 * Окно гильдий в Цитадели фракции
 */
public class CitadelWindow extends DefaultWindow implements MessageListener {

    /**
     * One instance is reused for every guild the avatar does not belong to, and setGuild refills
     * it each time.
     */
    private GuildInfoWidget guildInfo;
    /**
     * Built lazily for the avatar's own guild and rebuilt when its cached guildId no longer
     * matches the avatar's.
     */
    private GuildProgressWidget guildProgress;
    private Storage storage = Storage.getInstance();
    /**
     * Keeps the guild menu buttons mutually exclusive; each button's user object is its
     * StaticGuild, which the action button and handleMessage read back to know which guild is
     * shown.
     */
    private ButtonGroup<Button> buttons = new ButtonGroup<Button>();
    /**
     * Task description box, re-added under the guild widget each time setGuild clears
     * guildContent.
     */
    private Table taskBlock;
    private Label taskDescription;
    private VerticalGroup guildContent;
    private TextButton actionButton;
    /**
     * Captured once when the window is created; every membership, level, energy and task check in
     * this window reads this same avatar object.
     */
    private AvatarData avatarData = model.player.selectedAvatar;

    public CitadelWindow() {
        super("", 660, 440);
    }

    @Override
    public void openHandler() {
        setTitle( model.lang.get( "window.citadel" ) );
        Static.StaticFaction fraction = storage.faction.get( avatarData.fractionId );
        TextureAtlas atlas = assets.get( "ui/common.atlas" );
        Drawable wallFlag;
        // The flag art depends on the avatar's faction; any faction code that isOseon does not
        // accept gets the wayland flag.
        if (storage.faction.isOseon( fraction.getCode() )) {
            wallFlag = new TextureRegionDrawable( atlas.findRegion( "oseon_wall_flag" ) );
        } else {
            wallFlag = new TextureRegionDrawable( atlas.findRegion( "wayland_wall_flag" ) );
        }
        Table rightSide = new Table();
        TextureAtlas windowAtlas = assets.get( "ui/window.atlas" );
        rightSide.defaults().pad( 6 );

        //Описание гильдий
        Label.LabelStyle style = new Label.LabelStyle( assets.getFont().arial14, Color.WHITE );
        Label citadelDescription = new Label( model.lang.get( "window.citadel.description" ), style );
        citadelDescription.setWrap( true );
        rightSide.add( citadelDescription ).left().top().width( 472 ).row();

        //списки и задания гильдии
        Table guildBlock = new Table();
        guildBlock.setBackground( assets.getNinePatchDrawable( windowAtlas, "content_background", 1, 1, 1, 1 ) );

        guildContent = new VerticalGroup();
        guildContent.space( 6 );
        // Also assigns taskDescription, which setGuild writes into for each guild.
        taskBlock = task( atlas );
        guildInfo = new GuildInfoWidget( assets );
        // Only the guild content scrolls; the intro text and the action button stay in place.
        ScrollPane pane = new ScrollPane( guildContent );

        guildBlock.add( pane ).expand().top().pad( 6 );

        rightSide.add( guildBlock ).expand().fill().row();

        actionButton = new TextButton( model.lang.get( "window.citadel.join" ), assets.getDefaultSkin(), "yellow-btn" );
        actionButton.addListener( new ChangeListener() {
            @Override
            public void changed( ChangeEvent event, Actor actor ) {
                // The checked button's user object is the guild currently on screen, so the action
                // always applies to what the player is looking at.
                Static.StaticGuild guild = (Static.StaticGuild) buttons.getChecked().getUserObject();
                //Если аватар состоит в гильдии и перешел на страницу этой же гильдии
                if (avatarData.guildId == guild.getId()) {
                    // Leaving asks for confirmation first; only a click on the warning's action
                    // sends GuildLeave, and that click also closes the warning.
                    final WarningWindow wnd = WarningWindow.create( WarningWindow.Type.INFO, "window.citadel.guild.title",
                            "window.citadel.guild.leave_warning", "window.confirm.yes" );
                    wnd.setActionlistener( new ClickListener() {
                        @Override
                        public void clicked( InputEvent event, float x, float y ) {
                            Commander.getInstance().GuildLeave();
                            wnd.closeHandler();
                        }
                    } );
                    WindowManager.getInstance().open( wnd, true );
                } else {
                    // The avatar is in a different guild, so joining is refused with a message
                    // naming the current guild, and nothing is sent.
                    if (avatarData.hasGuild()) {
                        String text = model.lang.format( "window.citadel.guild.avatar_has_guild", avatarData.getGuild().getName() );
                        WarningWindow wnd = new WarningWindow( WarningWindow.Type.INFO,
                                model.lang.get( "window.citadel.guild.title" ), text, model.lang.get( "window.confirm.ok" ) );
                        WindowManager.getInstance().open( wnd, true );
                    } else {
                        // The entry price depends on the guild and the avatar level; the sound and
                        // the join request happen only when checkEnergy passes for that price.
                        if (FinanceManager.checkEnergy( avatarData, storage.guild.calcEntryPrice( guild, avatarData.level ) )) {
                            soundSystem.fx.play( "sound/fx/24. Join_guild.mp3" );
                            Commander.getInstance().GuildJoin( guild.getId() );
                        }
                    }
                }
            }
        } );

        rightSide.add( actionButton ).padBottom( 2 );

        //Левая сторона
        Table leftSide = new Table();
        leftSide.add( new Image( wallFlag ) ).expand().top().row();
        // menu() must run after taskBlock, guildInfo and actionButton exist: adding the first
        // guild button to the group checks it, which triggers setGuild, and setGuild uses all
        // three.
        leftSide.add( menu( atlas ) ).expand();

        getContentTable().add( leftSide ).expand().top().fill().padLeft( 14 );
        getContentTable().add( rightSide ).top().padTop( 14 ).padRight( 14 ).padBottom( 14 ).fill();

        // Registered last, after the whole layout exists; closeHandler removes it again.
        model.addListener( this, Cmd.AvatarUpdate.getCode() );
    }

    @Override
    public void handleMessage( int code, Object data, GamePacket msg ) {
        // Any avatar update redraws the guild that is currently checked, so membership, task score
        // and the button state follow changes while the window is open.
        setGuild( (Static.StaticGuild) buttons.getChecked().getUserObject() );
    }

    /**
     * Builds the task box once; its label is the shared taskDescription that setGuild rewrites for
     * each guild.
     */
    private Table task( TextureAtlas atlas ) {
        Table taskBlock = new Table();
        taskBlock.setBackground( assets.getNinePatchDrawable( atlas, "task_guild_bg", 4, 4, 4, 4 ) );
        Label.LabelStyle style = new Label.LabelStyle( assets.getFont().arial14, Color.WHITE );
        taskDescription = new Label( "", style );
        taskDescription.setWrap( true );
        taskBlock.add( taskDescription ).width( 442 ).pad( 4 );
        return taskBlock;
    }

    /**
     * Shows one guild in the content area and sets the action button to match. The avatar's own
     * guild gets the progress widget and an always-enabled Leave button. Any other guild gets the
     * info widget and a Join button that is enabled only when the avatar's task score reaches the
     * first rank's requirement.
     */
    private void setGuild( Static.StaticGuild guild ) {
        GuildWidget guildWidget;

        if (avatarData.guildId == guild.getId()) {
            //Обрабатываем cлучай перезаписи гильдии при выходе из нее и как следствие изменении опыта таска гильдии
            if (guildProgress == null || guildProgress.guildId != avatarData.guildId) {
                // GuildProgressWidget fixes its guild and ranks in its constructor, so a widget
                // built for another guild id is replaced rather than reused.
                guildProgress = new GuildProgressWidget( assets );
            }
            guildWidget = guildProgress;
            actionButton.setText( model.lang.get( "window.citadel.leave" ) );
            actionButton.setDisabled( false );
        } else {
            guildWidget = guildInfo;
            actionButton.setText( model.lang.get( "window.citadel.join" ) );
            Guild.AvatarTaskDto task = avatarData.getTask( guild.getTaskTypeId() );
            // A missing task record counts as score 0. For example, a score of 3 against a
            // first-rank requirement of 5 leaves Join disabled, while a score of 5 enables it.
            int taskNum = task == null ? 0 : task.getScore();
            // Index 0 is treated as the guild's entry rank; its required score is the bar for
            // joining.
            int requiredTaskNum = storage.guildRanks.getRanksByGuildId( guild.getId() ).get( 0 ).getRequiredNumScoreTask();
            actionButton.setDisabled( taskNum < requiredTaskNum );
        }

        guildWidget.setGuild( guild, avatarData );
        // Clearing and re-adding keeps the order guild widget then task box, whichever widget was
        // shown before.
        guildContent.clear();
        guildContent.addActor( guildWidget );
        guildContent.addActor( taskBlock );

        TaskTypeData taskType = storage.taskType.get( guild.getTaskTypeId() );
        // Defence and invade texts insert a faction name: the avatar's own faction for defence and
        // the opposite one for invade. Other task types use a fixed text keyed by the task code.
        if (taskType.isDefence()) {
            Static.StaticFaction faction = storage.faction.get( avatarData.fractionId );
            taskDescription.setText( model.lang.format( "window.citadel.guild.task.defense", faction.getName() ) );
        } else if (taskType.isInvade()) {
            Static.StaticFaction faction = storage.faction.getOpposite( avatarData.fractionId );
            taskDescription.setText( model.lang.format( "window.citadel.guild.task.invade", faction.getName() ) );
        } else {
            taskDescription.setText( model.lang.get( "window.citadel.guild.task." + taskType.data.getCode() ) );
        }
    }

    /**
     * Creates one toggle button per stored guild, in the order getAll returns them. Each button
     * carries its StaticGuild as user object and calls setGuild when its checked state changes.
     */
    private VerticalGroup menu( TextureAtlas atlas ) {
        VerticalGroup menu = new VerticalGroup();
        List<Static.StaticGuild> guilds = storage.guild.getAll();
        for (final Static.StaticGuild staticGuild : guilds) {
            TaskTypeData taskType = storage.taskType.get( staticGuild.getTaskTypeId() );
            String guildIconName;
            // The icon is chosen by task type code; hunting and any unrecognised code share the
            // first icon.
            switch (taskType.data.getCode()) {
                case "mine":
                    guildIconName = "guild_btn_icon0002";
                    break;
                case "defense":
                    guildIconName = "guild_btn_icon0003";
                    break;
                case "invade":
                    guildIconName = "guild_btn_icon0004";
                    break;
                case "devastation":
                    guildIconName = "guild_btn_icon0005";
                    break;
                case "hunting":
                default:
                    guildIconName = "guild_btn_icon0001";
            }
            ImageTextButton button = new ImageTextButton( staticGuild.getName(), buttonStyle( atlas, guildIconName ) );
            button.setUserObject( staticGuild );
            button.addListener( new ChangeListener() {
                @Override
                public void changed( ChangeEvent event, Actor actor ) {
                    setGuild( staticGuild );
                }
            } );
            menu.addActor( button );

            menu.space( 5 );
            menu.fill();

            // Added to the group only after its listener is attached, so when the group checks the
            // first button on adding it, setGuild runs and the window opens with that guild shown.
            buttons.add( button );
        }
        return menu;
    }

    /**
     * Each button gets a fresh style because the icon differs. The same icon region is used for up
     * and checked, so checking a button only swaps its background.
     */
    private ImageTextButton.ImageTextButtonStyle buttonStyle( TextureAtlas atlas, String guildBtnIcon ) {
        ImageTextButton.ImageTextButtonStyle btnStyle = new ImageTextButton.ImageTextButtonStyle();
        btnStyle.checked = assets.getNinePatchDrawable( atlas, "max_btn_down", 6, 6, 1, 1 );
        btnStyle.up = assets.getNinePatchDrawable( atlas, "max_btn_up", 6, 6, 1, 1 );
        btnStyle.font = assets.getFont().arialBold14;
        btnStyle.fontColor = Color.valueOf( "#EFD774" );
        btnStyle.imageChecked = new TextureRegionDrawable( atlas.findRegion( guildBtnIcon ) );
        btnStyle.imageUp = new TextureRegionDrawable( atlas.findRegion( guildBtnIcon ) );
        return btnStyle;
    }

    @Override
    public void closeHandler() {
        // Stops avatar update callbacks before closing, so handleMessage is no longer called for
        // this window.
        model.removeListeners( this );
        super.closeHandler();
    }

}
