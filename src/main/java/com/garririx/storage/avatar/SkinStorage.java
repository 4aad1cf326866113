/*
 * Holds the static skin list and resolves skins by id, with a fallback to the first skin of a
 * faction. The list starts empty, so lookups before parse find nothing instead of hitting a null
 * list.
 */
package com.garririx.storage.avatar;

import com.garririx.storage.DataStorage;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import packet.Static;

public class SkinStorage implements DataStorage<Static.StaticSkin> {
    private List<Static.StaticSkin> skins = Collections.emptyList();

    @Override
    public void parse(List<Static.StaticSkin> value) {
        skins = value;
    }

    public List<Static.StaticSkin> getSkins() {
        return skins;
    }

    /**
     * Replaces the list by reference, exactly as parse does.
     */
    public void setSkins(List<Static.StaticSkin> skins) {
        this.skins = skins;
    }

    public Static.StaticSkin get(long id) {
        return skins.stream()
                .filter(skin -> skin.getId() == id)
                .findFirst()
                .orElse(null);
    }

    /**
     * Returns the skin with the given id if present; otherwise the first skin whose fraction id
     * matches, and when neither exists Optional.get throws NoSuchElementException.
     */
    public Static.StaticSkin getOrStd(long id, long fractionId) {
        Optional<Static.StaticSkin> skin = skins.stream()
                .filter(s -> s.getId() == id)
                .findFirst();
        return skin.isPresent() ? skin.get()
                : skins.stream()
                .filter(s -> s.getFractionId() == fractionId)
                .findFirst()
                .get();
    }
}
