/*
 * Builds a window that tells the player a gift was received or activated and shows what it holds.
 * The constructor fixes the gift and the mode, and openHandler adds a wrapped message and then the
 * reward row built by content. The static content and reward helpers build that row from a gift
 * type alone, so other gift windows in the package can reuse them without a GiftWindow.
 */
package com.garririx.game.windows.gift;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.player.PlayerGiftData;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.storage.Storage;

import packet.Static;

public class GiftWindow extends DefaultWindow {
    private final PlayerGiftData gift;
    /**
     * True plays the success sound and picks the received text; false stays silent and picks the
     * activated text.
     */
    private final boolean received;

    public GiftWindow(PlayerGiftData gift, boolean received) {
        super("");
        this.gift = gift;
        this.received = received;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.gift"));
        if (received) soundSystem.fx.play("sound/fx/23. Successfull_mine, dig, pryanik.mp3");

        Label label = new Label(model.lang.get(received ? "window.gift.received" : "window.gift.activated"), new Label.LabelStyle(assets.getFont().arial16, Color.WHITE));
        label.setWrap(true);
        label.setAlignment(Align.center);
        getContentTable().add(label).width(300).pad(10, 20, 10, 20).row();
        getContentTable().add(content(gift.getType())).padBottom(10);
    }

    /**
     * Adds one slot for each reward the type carries, in the fixed order energy, crystals,
     * artefact, time warp; a type with none of them yields an empty table.
     */
    static Table content(Static.StaticGiftType type) {
        Storage storage = Storage.getInstance();
        TextureAtlas common = assets.getCommonAtlas();
        TextureAtlas profile = assets.get("ui/profile.atlas");
        Table table = new Table();
        table.defaults().space(6);
        if (type.hasEnergy()) reward(table, profile, common.findRegion("energy_icon"), type.getEnergy());
        if (type.hasCrystals()) reward(table, profile, common.findRegion("crystal_icon"), type.getCrystals());
        if (type.hasArtefactTypeId())
            reward(table, profile, ArtefactUi.profileRegion(profile, storage.artefactType.get(type.getArtefactTypeId())), type.hasArtefactCounts() ? type.getArtefactCounts() : 1);
        if (type.hasTimeWarpTypeId())
            reward(table, profile, common.findRegion(storage.timeWarp.get(type.getTimeWarpTypeId()).getSacle() < 0 ? "time_warp_decel" : "time_warp_accel"), 1);
        return table;
    }

    /**
     * Stacks the icon over a slot frame and writes the count beneath it, so a count of 5 reads
     * "x5".
     */
    private static void reward(Table table, TextureAtlas profile, TextureRegion icon, int count) {
        Stack stack = new Stack();
        stack.add(new Image(profile.findRegion("slot")));
        stack.add(new Container<>(new Image(icon)));
        Table reward = new Table();
        reward.add(stack).row();
        reward.add(new Label("x" + count, new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("EFD774"))));
        table.add(reward);
    }
}
