/*
 * Shows the selected avatar's outcome when the window opens: an animated result icon, a caption, a
 * reward panel, the number of surviving units and, outside the tutorial when fewer than three
 * remain, an offer to buy the army back. The outcome comes from comparing the avatar id with the
 * winner and loser ids in the battle result; any other id counts as a draw. reward, energy and xp
 * turn the result DTO into one slot per prize. Nothing is laid out in the constructor; all layout
 * happens in openHandler.
 */
package com.garririx.game.windows.battle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.battle.BattleData;
import com.garririx.game.managers.UnitManager;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.windows.AnimatedActor;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.avatar.ArtefactType;

import packet.Battle;

public class BattleEndWindow extends DefaultWindow {
    private Battle.BattleResultDto resultData;
    private TextureAtlas profileAtlas = assets.get("ui/profile.atlas");

    private TextureAtlas commonAtlas = assets.getCommonAtlas();
    private BattleData battle;

    public BattleEndWindow(BattleData battle) {
        this.battle = battle;
        // Cached so that openHandler and the reward builders read the same result object.
        resultData = battle.battleResult;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.battle_end"));
        TextureAtlas windowAtlas = assets.get("ui/common.atlas");
        AvatarData avatar = model.player.selectedAvatar;
        // A frame time of 1/12 second, which plays at 12 frames per second.
        float duration = 0.083333336f;
        String result;

        Animation<TextureRegion> anim;
        int padLeft = 24;

        // Each outcome has its own icon frames and left padding so the icons sit in place; a win
        // keeps the default padding of 24.
        if (avatar.id == resultData.getWinnerId()) {
            result = model.lang.get("window.battle_end.win");
            TextureRegion[] frames = assets.extractRegions(windowAtlas, "result_win_icon").toArray(TextureRegion.class);
            anim = new Animation<>(duration, frames);

        } else if (avatar.id == resultData.getLoserId()) {
            result = model.lang.get("window.battle_end.defeat");
            TextureRegion[] frames = assets.extractRegions(windowAtlas, "result_defeat_icon").toArray(TextureRegion.class);
            anim = new Animation<>(duration, frames);
            padLeft = 62;
        } else {
            result = model.lang.get("window.battle_end.draw");
            TextureRegion[] frames = assets.extractRegions(windowAtlas, "result_draw_icon").toArray(TextureRegion.class);
            anim = new Animation<>(duration, frames);
            padLeft = 36;
        }

        // NORMAL plays the frames once and then holds the last frame.
        anim.setPlayMode(Animation.PlayMode.NORMAL);

        AnimatedActor animatedActor = new AnimatedActor(anim);
        Container<Actor> actorContainer = new Container<Actor>(animatedActor);
        // Clipping stops frames larger than the container from drawing outside it.
        actorContainer.clip();

        getContentTable().add(new Container(actorContainer))
                .height(126)
                .left().padLeft(padLeft).bottom()
                .expandX().row();


        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFont().centryGothicBold20;
        style.fontColor = Color.valueOf("#EFD774");

        Label resultLabel = new Label(result, style);
        getContentTable().add(resultLabel).expandX().row();

        getContentTable().add(reward()).expandX().padTop(6).row();

        int units = 0;
        // The loser is always shown 0 surviving units, whatever the battle state.
        if (avatar.id != resultData.getLoserId()) {
            units = battle.getNumAliveUnits();
        }

        style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
        Label unitLeft = new Label(model.lang.get("window.battle_end.units_left"), style);

        style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#EFD774"));
        Label unitLeftNum = new Label(String.valueOf(units), style);
        unitLeftNum.setAlignment(Align.right);

        Table unitLeftTable = new Table();
        unitLeftTable.add(unitLeft).expandX().left();
        unitLeftTable.add(unitLeftNum).expandX().right();

        getContentTable().add(unitLeftTable)
                .expandX()
                .width(160).row();

        if (units < 3 && !avatar.inTutorial()) {
            // Reuses the bold gold style created just above for the unit count.
            Label restoreUnits = new Label(model.lang.get("window.battle_end.restore_army_question"), style);
            restoreUnits.setWrap(true);
            restoreUnits.setAlignment(Align.center);

            Table restoreUnitsTable = new Table();
            restoreUnitsTable.add(new Image(commonAtlas.findRegion("unit_star"))).top();
            restoreUnitsTable.add(restoreUnits).width(197);
            restoreUnitsTable.add(new Image(commonAtlas.findRegion("unit_star"))).top();

            getContentTable().add(restoreUnitsTable).expandX().padTop(10).padBottom(10);
            TextButton buyUnits = new TextButton(model.lang.get("window.barrack.buy_now"), assets.getUi().buyButtonStyle);
            buyUnits.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    MessageListener messageListener = new MessageListener() {
                        @Override
                        public void handleMessage(int code, Object data, GamePacket msg) {
                            model.removeListeners(this);
                            unitLeftNum.setText("3");
                            buyUnits.setDisabled(true);
                        }
                    };
                    // The listener is registered before the purchase request so the UpdateUnits
                    // reply cannot arrive unheard. On the first reply it removes itself, sets the
                    // count to 3 and disables the button, so the purchase cannot be repeated from
                    // this window.
                    model.addListener(messageListener, Cmd.UpdateUnits.getCode());
                    UnitManager.buyUnits();
                }
            });
            getButtonTable().add(buyUnits);
            getButtonTable().padBottom(6);
        } else {
            // Without the buy button, the bottom spacing moves to the content table.
            getContentTable().padBottom(10);
        }
    }


    private Table reward() {
        Table result = new Table();

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFont().arialBold14;
        style.fontColor = Color.valueOf("#F0E9CF");

        Label rewardLabel = new Label(model.lang.get("window.battle_end.result"), style);
        result.add(rewardLabel).expandX().row();

        TextureAtlas windowAtlas = assets.getWindowAtlas();

        // Energy and experience always come first, then one column per artefact reward, with 6 px
        // between cells.
        Table giftTable = new Table();
        giftTable.setBackground(assets.getNinePatchDrawable(windowAtlas, "content_background", 6, 6, 6, 6));
        giftTable.defaults().space(6);
        giftTable.add(energy());
        giftTable.add(xp());

        style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("EFD774"));

        for (Battle.ArtefactRewardDto a : resultData.getArtefactsList()) {
            // The artefact type is looked up by id to choose its profile image.
            ArtefactType artefactType = storage.artefactType.get(a.getArtefactTypeId());
            Table artefact = new Table();
            artefact.add(new Image(ArtefactUi.profileRegion(profileAtlas, artefactType))).row();
            artefact.add(new Label("x" + a.getCount(), style));
            giftTable.add(artefact);
        }
        result.add(giftTable).padTop(6).padBottom(6);

        return result;
    }

    private Table energy() {

        Stack stack = new Stack();
        stack.add(new Image(profileAtlas.findRegion("slot")));
        stack.add(new Container<>(new Image(commonAtlas.findRegion("energy_icon"))));


        // Color.valueOf accepts hex with or without a leading #, so this is the same gold used
        // elsewhere.
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("EFD774"));
        Table energy = new Table();
        energy.add(stack).row();
        // An absent energy value shows as x0.
        energy.add(new Label("x" + (resultData.hasEnergy() ? resultData.getEnergy().intValue() : 0), style));
        return energy;
    }

    private Table xp() {

        Stack stack = new Stack();
        stack.add(new Image(profileAtlas.findRegion("slot")));
        stack.add(new Container<>(new Image(commonAtlas.findRegion("xp"))));


        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("EFD774"));
        Table xp = new Table();
        xp.add(stack).row();
        // Unlike energy and artefacts, experience has no x prefix; an absent value shows 0.
        xp.add(new Label("" + (resultData.hasExp() ? resultData.getExp().intValue() : 0), style));
        return xp;
    }
}
