/*
 * Copies static artefact type entries from the packet into local ArtefactType records and looks
 * them up by id. Each parse call replaces the previous contents, and get or getAll see only what
 * the last parse produced.
 */
package com.garririx.storage.avatar;

import com.badlogic.gdx.utils.Array;
import com.garririx.storage.DataStorage;

import java.util.List;

import packet.Static;

public class ArtefactTypeStorage implements DataStorage<Static.StaticArtefactType> {
    private Array<ArtefactType> artefactTypes = new Array<>();

    @Override
    public void parse(List<Static.StaticArtefactType> value) {
        // Clearing first makes parse a full reload, so a repeated call leaves neither duplicates
        // nor stale records.
        artefactTypes.clear();
        for (Static.StaticArtefactType at : value) {
            ArtefactType artefactType = new ArtefactType();
            artefactType.id = at.getId();
            artefactType.code = at.getCode();
            artefactType.description = at.getDescription();
            artefactType.minLevel = at.getMinLevel();
            artefactType.name = at.getName();
            artefactType.price = at.getPrice();
            artefactType.value = at.getValue();

            artefactTypes.add(artefactType);
        }
    }

    /**
     * Linear scan that returns the first record with a matching id, or null if none, so a later
     * duplicate id is never reached.
     */
    public ArtefactType get(long id) {
        for (ArtefactType at : artefactTypes) {
            if (at.id == id) {
                return at;
            }
        }
        return null;
    }

    /**
     * Returns the live internal array, so changes made by callers affect later lookups.
     */
    public Array<ArtefactType> getAll() {
        return artefactTypes;
    }
}
