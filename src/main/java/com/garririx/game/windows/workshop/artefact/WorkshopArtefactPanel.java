/*
 * Shows a row of four artefact slots above a list view of every artefact type from storage. Owned
 * artefacts fill the slots in order, up to four, and any remaining positions get empty slots. A
 * slot is locked when its 1-based position is greater than the avatar's available artefact count.
 * update re-reads the selected avatar and pushes data and lock state into the same four slot
 * objects, while the list view is built once and left unchanged.
 */
package com.garririx.game.windows.workshop.artefact;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;

public class WorkshopArtefactPanel extends Table {

    private final Model model = Model.getInstance();
    private final Assets assets = Assets.getInstance();
    private final Storage storage = Storage.getInstance();


    /**
     * Always holds exactly four slots, indexed by position. update relies on this when it calls
     * get(i) for i from 0 to 3.
     */
    private Array<WorkshopArtefactSlot> slots = new Array<WorkshopArtefactSlot>();

    public WorkshopArtefactPanel() {
        defaults().space(10);
        Table artefactsTabs = new Table();
        TextureAtlas atlas = assets.getWindowAtlas();
        artefactsTabs.setBackground(assets.getNinePatchDrawable(atlas, "content_background", 10, 10, 6, 6));
        artefactsTabs.pad(6);
        artefactsTabs.defaults().growX().size(72, 57).space(20);

        AvatarData avatarData = model.player.selectedAvatar;
        // Owned artefacts
        for (int i = 0; i < Math.min(avatarData.artefacts.size, 4); i++) {
            ArtefactData artefactData;

            artefactData = avatarData.artefacts.get(i);

            // Locked when the 1-based position exceeds availNumArtefact. With 2 available,
            // positions 1 and 2 are open and positions 3 and 4 are locked.
            WorkshopArtefactSlot slot = new WorkshopArtefactSlot(artefactData, i + 1 > avatarData.availNumArtefact);
            artefactsTabs.add(slot);
            slots.add(slot);
        }
        
        // Starts after the owned artefacts. If four or more are owned, this loop adds nothing, so
        // the total stays four.
        for (int i = avatarData.artefacts.size; i < 4; i++) {
            // empty artefact
            WorkshopArtefactSlot slot;
            if (i + 1 <= avatarData.availNumArtefact) {
                slot = new WorkshopArtefactSlot(null, false);
            } else {
                slot = new WorkshopArtefactSlot(null, true);
            }

            artefactsTabs.add(slot);
            slots.add(slot);
        }

        Table currentView = new Table();
        currentView.setBackground(assets.getNinePatchDrawable(atlas, "content_background", 10, 10, 6, 6));
        currentView.pad(6);
        currentView.add(new WorkshopArtefactView(storage.artefactType.getAll())).growX();

        add(artefactsTabs).expandX().row();
        add(currentView).growX();
    }

    public void update() {
        AvatarData avatarData = model.player.selectedAvatar;

        for (int i = 0; i < 4; i++) {
            // Stays null for positions past the owned artefacts, which passes an empty slot to
            // update.
            ArtefactData artefactData = null;
            if (i < avatarData.artefacts.size) {
                artefactData = avatarData.artefacts.get(i);
            }

            WorkshopArtefactSlot artefactSlot = slots.get(i);
            // i >= availNumArtefact is the same lock rule as i + 1 > availNumArtefact used in the
            // constructor.
            artefactSlot.setLocked(i >= avatarData.availNumArtefact);
            artefactSlot.update(artefactData);
        }
    }
}
