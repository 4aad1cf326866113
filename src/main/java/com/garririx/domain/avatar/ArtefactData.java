/*
 * Describes one owned artefact, whose type is looked up lazily by artefactTypeId in the shared
 * storage.
 */
package com.garririx.domain.avatar;

import com.garririx.storage.Storage;
import com.garririx.storage.avatar.ArtefactType;

public class ArtefactData {
    private static final Storage storage = Storage.getInstance();

    public long id; // owned id
    public long artefactTypeId;
    public int count;
    private ArtefactType type;

    public ArtefactType getType () {
        // Caches the first non-null lookup; a null result is retried on the next call, and a later
        // change to artefactTypeId does not refresh an already cached type.
        if (type == null) {
            type = storage.artefactType.get(artefactTypeId);
        }
        return type;
    }
}
