/*
 * Fading HUD banner that briefly shows the current planet name and zone position, coloured by the
 * planet's faction. Each showLocation call rebuilds the text, resizes the table and restarts a
 * fade-in, hold, fade-out sequence, after which the banner removes itself from its parent.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.StringUtils;
import com.garririx.storage.Storage;
import com.garririx.storage.planet.PlanetData;

import packet.Static;

public class Location extends Table {

    private final Assets assets = Assets.getInstance();

    private final Model model = Model.getInstance();

    private final Storage storage = Storage.getInstance();

    private Label location;

    public Location() {

        this.setBackground(assets.getNinePatchDrawable(assets.getCommonAtlas(), "blurred_background", 51, 51, 0, 0));

        Label.LabelStyle textLabelStyle = new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE);

        // This setting belongs to the shared font data, so it applies to every label drawn with
        // this font and lets colour markup in the text take effect.
        textLabelStyle.font.getData().markupEnabled = true;

        location = new Label("", textLabelStyle);

        location.setAlignment(Align.center);

        add(location);

        setTransform(true);

    }

    public void showLocation(long planetId, long zoneId) {

        PlanetData planet = storage.planet.get(planetId);

        Static.StaticZone zone = storage.zone.get(zoneId);

        String locationText = planet.name + " - " + zone.getPosition();

        location.setText(StringUtils.mark(locationText, storage.faction.getColor(planet.factionId)));

        // Clearing earlier actions lets a new call restart the fade instead of running alongside a
        // previous sequence.
        clearActions();

        this.getColor().a = 0f;

        // Packing resizes the table to fit the new text.
        this.pack();

        // Fade in over 0.8 s, hold 0.8 s, fade out 0.8 s, about 2.4 s in all. The actor then
        // removes itself, so it must be added back to a parent before it can be shown again.
        SequenceAction sequenceAction = Actions.sequence(Actions.alpha(1f, 0.8f), Actions.delay(0.8f), Actions.alpha(0f, 0.8f), Actions.removeActor());

        this.addAction(sequenceAction);

    }

}
