/*
 * Shows the avatar's progress inside its own guild: name, description, and a bar between the icons
 * and bonus texts of the rank just reached and the next one. The guild id, both ranks and the task
 * type are read from the selected avatar once, in the constructor, so the widget stays tied to
 * that guild. CitadelWindow compares the public guildId to know when to build a new one. setGuild
 * only refreshes the name, description, score text and bar fill.
 */
package com.garririx.game.windows.citadel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;

import packet.Static;

/**
 * Прогресс задания гильдии
 */
public class GuildProgressWidget extends GuildWidget {
    private Assets assets;
    private Storage storage;

    private Label name;
    private Label description;
    private Model model;
    /**
     * The guild this widget was built for; CitadelWindow reads it to decide whether to rebuild.
     */
    public long guildId;
    private ProgressBar progressBar;
    private Label tasks;
    /**
     * The upper end of the bar; at the top rank this is the avatar's own rank.
     */
    private Static.StaticGuildRank nextRank;
    private Static.StaticGuildRank currentRank;
    private TaskTypeData taskType;

    public GuildProgressWidget( Assets assets ) {
        this.assets = assets;
        this.storage = Storage.getInstance();
        this.model = Model.getInstance();
        TextureAtlas atlas = assets.get( "ui/common.atlas" );
        AvatarData avatar = model.player.selectedAvatar;
        guildId = avatar.guildId;
        defaults().expand().left().top().padLeft( 10 ).padTop( 6 );
        setBackground( assets.getNinePatchDrawable( atlas, "guild_bg", 1, 1, 2, 2 ) );

        //Название
        Label.LabelStyle style = new Label.LabelStyle( assets.getFont().arialBold14, Color.WHITE );
        name = new Label( "", style );
        add( name ).row();

        style = new Label.LabelStyle( assets.getFont().arial14, Color.WHITE );
        description = new Label( "", style );
        description.setWrap( true );
        add( description ).width( 430 ).row();

        ProgressBar.ProgressBarStyle progressBarStyle = new ProgressBar.ProgressBarStyle();
        progressBarStyle.background = assets.getNinePatchDrawable( atlas, "progress_bg", 2, 2, 1, 1 );
        progressBarStyle.knobBefore = assets.getNinePatchDrawable( atlas, "progress_line", 0, 30, 0, 0 );
        //Прогресс бар с ходом выполнения заданий
        progressBar = new ProgressBar( 0f, 1f, 0.01f, false, progressBarStyle );
        progressBar.setValue( 0f );

        tasks = new Label( "", new Label.LabelStyle( assets.getFont().arialBold14, Color.WHITE ) );
        tasks.setAlignment( Align.center );

        // The score label is stacked over the bar so the count is drawn centred on it.
        Stack progressStack = new Stack();
        progressStack.addActor( progressBar );
        progressStack.addActor( tasks );

        Table progress = new Table();

        currentRank = avatar.getGuildRank();
        nextRank = storage.guildRanks.getNextGuildRank( avatar.guildId, avatar.getGuildRank().getRank() );
        if (nextRank == null) {      //Обработка случая с максималочкой
            // With no rank above, the pair shifts one step back to previous rank and top rank, so
            // the bar shows the last step and fills once the top requirement is met. For example,
            // with 5 as the top rank, ranks 4 and 5 are shown.
            currentRank = storage.guildRanks.getRank( avatar.guildId, currentRank.getRank() - 1 );
            nextRank = avatar.getGuildRank();
        }
        // The task type is taken from the avatar's guild here and reused by setGuild for the
        // description key.
        taskType = storage.taskType.get( avatar.getGuild().getTaskTypeId() );

        progress.add( getGuildIcon( assets, currentRank ) );
        progress.add( progressStack ).width( 200 ).top().padTop( 3 ).padLeft( 8 ).padRight( 8 );
        progress.add( getGuildIcon( assets, nextRank ) ).row();

        //Установка прироста гильдий
        style = new Label.LabelStyle( assets.getFont().arialBold14, Color.valueOf( "#EFD774" ) );

        Label currentRankModif = new Label( storage.guildRanks.getModif( taskType, currentRank ), style );
        progress.add( currentRankModif );
        Label taskProgress = new Label( "Ход выполнения заданий", new Label.LabelStyle( assets.getFont().arial14, Color.WHITE ) );
        progress.add( taskProgress ).top();
        Label nextRankModif = new Label( storage.guildRanks.getModif( taskType, nextRank ), style );
        progress.add( nextRankModif );

        add( progress ).center().padBottom( 6 );
    }

    @Override
    public void setGuild( Static.StaticGuild guild, AvatarData avatar ) {
        name.setText( guild.getName() );
        description.setText( model.lang.get( "window.citadel.guild.progress." + taskType.data.getCode() ) );

        int current = avatar.getTask( guild.getTaskTypeId() ).getScore();
        //Меняем значение таска на свежую подкатку
        tasks.setText( current + "/" + nextRank.getRequiredNumScoreTask() );

        // The label above shows the full score, and from here the bar measures only the part since
        // the current rank. For example, with the current rank needing 10 and the next 30, a score
        // of 18 gives the text 18/30 and a bar of (18-10)/(30-10) = 0.4.
        int requiredNum = nextRank.getRequiredNumScoreTask() - currentRank.getRequiredNumScoreTask();
        current -= currentRank.getRequiredNumScoreTask();

        progressBar.setValue( (float) current / requiredNum );
    }
}
