/*
 * Shows the joining terms of a guild the avatar is not in: name, description, first-rank bonus
 * text, and a row with task score, minimum level and entry fee. The layout is built once in the
 * constructor, and setGuild only rewrites texts and colours, so one instance serves every guild
 * chosen in the citadel window. Each requirement turns green when the avatar meets it and red when
 * it does not.
 */
package com.garririx.game.windows.citadel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;

import java.util.List;

import packet.Guild;
import packet.Static;

/**
 * Дескрипшен для не вошедшей в гильдию шмары
 */
public class GuildInfoWidget extends GuildWidget {

    private Label name;
    private Label description;
    //Родительная характеристика
    private Label actionValue;
    private Label tasksValue;
    private Label levelValue;
    private Label enterPriceValue;
    private Assets assets;
    private Storage storage;
    private Model model;

    public GuildInfoWidget( Assets assets ) {
        this.assets = assets;
        this.model = Model.getInstance();
        this.storage = Storage.getInstance();
        TextureAtlas atlas = assets.get( "ui/common.atlas" );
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

        //Таблица описания
        style = new Label.LabelStyle( assets.getFont().arialBold14, Color.WHITE );
        Table info = new Table();
        info.defaults().expand().left();
        //Действие
        Label actionName = new Label( "Действие:", new Label.LabelStyle( style ) );
        info.add( actionName );
        // Each label gets its own copy of the bold style, so setting fontColor on one value label
        // does not recolour the others.
        actionValue = new Label( "", new Label.LabelStyle( style ) );
        actionValue.getStyle().fontColor = Color.valueOf( "#EFD774" );
        info.add( actionValue );
        //Количество заданий
        Label tasksName = new Label( "Заданий:", new Label.LabelStyle( style ) );
        info.add( tasksName );
        tasksValue = new Label( "", new Label.LabelStyle( style ) );
        info.add( tasksValue );
        //Уровень
        Label levelName = new Label( "Доступ:", new Label.LabelStyle( style ) );
        info.add( levelName );
        levelValue = new Label( "", new Label.LabelStyle( style ) );
        info.add( levelValue );
        //Взнос
        Label enterPriceName = new Label( "Взнос:", new Label.LabelStyle( style ) );
        info.add( enterPriceName );
        enterPriceValue = new Label( "", new Label.LabelStyle( style ) );
        info.add( enterPriceValue );

        add( info ).expand().padBottom( 6 ).fill();
    }

    @Override
    public void setGuild( Static.StaticGuild guild, AvatarData avatar ) {
        name.setText( guild.getName() );

        TaskTypeData taskType = storage.taskType.get( guild.getTaskTypeId() );

        List<Static.StaticGuildRank> ranks = storage.guildRanks.getRanksByGuildId( guild.getId() );
        Static.StaticGuildRank rank = ranks.get( 0 );

        //Установка характеристики
        actionValue.setText( storage.guildRanks.getModif( taskType, rank ) );

        //Количество миссий и проверка их на недостающие
        Guild.AvatarTaskDto task = avatar.getTask( guild.getTaskTypeId() );
        // A missing task record counts as 0. For example, a score of 2 with 5 required shows 2/5
        // in red, and 5/5 turns green, matching the check that enables Join in the window.
        int taskNum = task == null ? 0: task.getScore();
        tasksValue.setText( taskNum + "/" + rank.getRequiredNumScoreTask() );
        tasksValue.getStyle().fontColor = taskNum < rank.getRequiredNumScoreTask() ? Color.RED : Color.GREEN;
        //Проверка на уровень
        levelValue.setText( guild.getMinLevel() + " ур." );
        // Level and fee are coloured the same way: red when the avatar's level is below the guild
        // minimum, or when its energy is below the computed fee.
        levelValue.getStyle().fontColor = avatar.level < guild.getMinLevel() ? Color.RED : Color.GREEN;
        //Взнос
        int enterPrice = storage.guild.calcEntryPrice( guild, avatar.level );
        enterPriceValue.setText( String.valueOf( enterPrice ) );
        enterPriceValue.getStyle().fontColor = avatar.energy < enterPrice ? Color.RED : Color.GREEN;

        //Привязываемся к типам гильдий и связываем их с зависимостью в файле с языком
        description.setText( model.lang.get( "window.citadel.guild.desc." + taskType.data.getCode() ) );
    }
}
