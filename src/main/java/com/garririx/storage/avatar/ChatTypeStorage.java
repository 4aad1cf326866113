/*
 * Holds the static chat type list and resolves chat types by id, by code, or by code plus faction
 * id. parse stores the given list by reference, so lookups before parse run on a null list. The
 * fixed-code getters all route through getChatTypeByCode; the faction getter picks a code from the
 * faction's code and also matches on its id.
 */
package com.garririx.storage.avatar;

import com.garririx.storage.DataStorage;
import com.garririx.storage.fraction.FractionStorage;

import java.util.List;

import packet.Static;

public class ChatTypeStorage implements DataStorage<Static.StaticChatType> {
    public static final String GENERAL = "general";
    public static final String OSION = "osion";
    public static final String WAYLAND = "weyland";
    public static final String CLAN = "clan";
    public static final String ADMIN = "admin";

    private List<Static.StaticChatType> chtTypes;

    @Override
    public void parse(List<Static.StaticChatType> value) {
        chtTypes = value;
    }

    public Static.StaticChatType get(long id) {
        for (Static.StaticChatType ct : chtTypes) {
            if (ct.getId() == id) {
                return ct;
            }
        }
        return null;
    }

    /**
     * Passing 0 as the faction id turns the faction filter off, so the first entry with the code
     * wins.
     */
    public Static.StaticChatType getChatTypeByCode(String code) {
        return getChatTypeByCode(code, 0);
    }

    public Static.StaticChatType getChatTypeByCode(String code, long fractionId) {
        for (Static.StaticChatType chat : chtTypes) {
            if (code.equals(chat.getCode())) {
                // A faction id of 0 matches any faction; otherwise code and faction id must both
                // match, e.g. code osion with faction id 2 skips an osion entry whose faction id
                // is 1.
                if (fractionId == 0 || chat.getFactionId() == fractionId) {
                    return chat;
                }
            }
        }
        return null;
    }

    public Static.StaticChatType getGeneral() {
        return getChatTypeByCode(GENERAL);
    }

    public Static.StaticChatType getAdmin() {
        return getChatTypeByCode(ADMIN);
    }

    /**
     * Any faction whose code is not FractionStorage.FACTION_OSION falls through to the WAYLAND
     * code, and the faction's own id then narrows the match.
     */
    public Static.StaticChatType getFraction(Static.StaticFaction fraction) {
        String code;
        if (fraction.getCode().equals(FractionStorage.FACTION_OSION)) {
            code = OSION;
        } else {
            code = WAYLAND;
        }
        return getChatTypeByCode(code, fraction.getId());
    }

    public Static.StaticChatType getClan() {
        return getChatTypeByCode(CLAN);
    }

    public List<Static.StaticChatType> getAll() {
        return chtTypes;
    }
}
