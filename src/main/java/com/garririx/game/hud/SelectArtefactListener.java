/*
 * Callback for a clicked artefact, passing a selected flag.
 */
package com.garririx.game.hud;

import com.garririx.domain.avatar.ArtefactData;

public interface SelectArtefactListener {
    public void clickArtefact(ArtefactData artefact, boolean selected);
}
