/*
 * Window that shows gate statistics for two factions next to descriptive text. openHandler scans
 * the received list and keeps the entry whose faction id matches the faction with code "osion",
 * assigning every other entry to the second side. It builds one FractionStats panel per side. Each
 * panel shows its own faction's protected count, but its captured count is taken from the other
 * side's entry. The description column fills the world config's gate requirements into localised
 * text. All content is built in openHandler, not the constructor.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Align;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

import packet.Fraction;
import packet.Static;

public class FractionGateWindow extends DefaultWindow {

    /**
     * Kept from the constructor until openHandler reads it.
     */
    private Fraction.GateStatsList stats;

    public FractionGateWindow(Fraction.GateStatsList stats) {
        this.stats = stats;
    }

    public void openHandler() {
        setTitle(model.lang.get("window.fraction_gate"));

        getContentTable().pad(12);

        VerticalGroup statsGroup = new VerticalGroup();
        {
            statsGroup.space(8);

            // Every non-matching entry lands in the second variable, so with more than two entries
            // the last one wins. Both variables must be set before the cross-referencing calls
            // below.
            Fraction.GateStatsDto oseonStatsData = null;
            Fraction.GateStatsDto waylandStatsData = null;
            Static.StaticFaction fraction = Storage.getInstance().faction.getFactionByCode("osion");
            for (Fraction.GateStatsDto statsData : stats.getStatsList()) {
                if (statsData.getFractionId() == fraction.getId())
                    oseonStatsData = statsData;
                else
                    waylandStatsData = statsData;
            }

            // Captured counts are crossed: if the second side's entry has numCaptured 3, the
            // "osion" panel shows 3.
            statsGroup.addActor(new FractionStats(oseonStatsData, waylandStatsData.getNumCaptured()));
            statsGroup.addActor(new FractionStats(waylandStatsData, oseonStatsData.getNumCaptured()));
        }
        // Stats column anchored to the top-left of its expanding cell.
        getContentTable().add(statsGroup).expand().top().left().pad(8);

        Table descriptionTable = new Table();
        {
            descriptionTable.defaults().space(20);

            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
            Label fractionDescription = new Label(model.lang.get("window.fraction_gate.description2"), style);
            fractionDescription.setWrap(true);
            // Wrapping needs the fixed 300 px width so the label can break lines.
            descriptionTable.add(fractionDescription).width(300).row();

            // Both requirements are substituted into description1, which is placed below
            // description2.
            int needCapturedGate = storage.worldConfig.getNeedCapturedGate();
            int needGuardedGates = storage.worldConfig.getNeedGuardedGates();
            fractionDescription = new Label(model.lang.format("window.fraction_gate.description1", needCapturedGate, needGuardedGates), style);
            fractionDescription.setWrap(true);
            descriptionTable.add(fractionDescription).width(300);
        }
        getContentTable().add(descriptionTable).expand().top().pad(8);
    }

    /**
     * Inner, non-static class, so it reads the enclosing window's model for localised strings.
     */
    class FractionStats extends Table {

        private Assets assets = Assets.getInstance();
        private Storage storage = Storage.getInstance();

        public FractionStats(Fraction.GateStatsDto stats, int numCapturedValue) {
            TextureAtlas atlas = assets.get("ui/common.atlas");
            setBackground(assets.getNinePatchDrawable(atlas, "element_back", 1, 1, 1, 1));

            pad(6);

            // The faction's colour string is parsed by Color.valueOf and tints the name and both
            // icons.
            String color = storage.faction.getColor(stats.getFractionId());
            Static.StaticFaction faction = storage.faction.get(stats.getFractionId());

            Color fractionColor = Color.valueOf(color);
            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, fractionColor);
            Label fractionName = new Label(model.lang.format("window.fraction_gate.fraction", faction.getName()), style);
            add(fractionName).expandX().padBottom(6).row();

            Table stats1 = new Table();
            stats1.defaults().space(6);

            // Blue background when isOseon is true for the faction's code, red for any other
            // faction.
            String statsBgName = storage.faction.isOseon(faction.getCode()) ? "gate_stats_blue_bg" : "gate_stats_red_bg";
            stats1.setBackground(assets.getNinePatchDrawable(atlas, statsBgName, 1, 1, 1, 1));
            {

                style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
                Label numCapturedName = new Label(model.lang.get("window.fraction_gate.captured"), style);
                stats1.add(numCapturedName).left();

                // Shows the value passed in by the caller, not this entry's own captured count.
                Label numCaptured = new Label(String.valueOf(numCapturedValue), style);
                numCaptured.setAlignment(Align.right);
                // minWidth 24 keeps both numbers right-aligned in the same column across the two
                // rows.
                stats1.add(numCaptured).minWidth(24);

                Image capturedIcon = new Image(atlas.findRegion("gate_captured_icon"));
                capturedIcon.setColor(fractionColor);
                // row() ends the captured row; the protected row follows with the same three
                // columns.
                stats1.add(capturedIcon).right().row();

                style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
                Label numProtectedName = new Label(model.lang.get("window.fraction_gate.protected"), style);
                stats1.add(numProtectedName);

                Label numProtected = new Label(String.valueOf(stats.getNumProtected()), style);
                numProtected.setAlignment(Align.right);
                stats1.add(numProtected).minWidth(24);

                Image protectedIcon = new Image(atlas.findRegion("gate_protected_icon"));
                protectedIcon.setColor(fractionColor);
                stats1.add(protectedIcon);
            }

            stats1.pad(12);
            add(stats1);
        }

    }

}
