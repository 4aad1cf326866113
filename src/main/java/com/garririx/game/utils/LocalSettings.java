/*
 * Wraps one libGDX Preferences store named garririx-settings behind a lazily created shared
 * instance. Booleans and strings are written through enable and save, which flush on every call,
 * and are read back with per-setting defaults. Purchase records are kept as one JSON string under
 * TRANSACTIONS that holds a map from order id to PlayerTransaction; every transaction method
 * parses that string afresh, edits the map and serializes it back whole.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.garririx.payment.PlayerTransaction;

import java.util.Locale;

import packet.Payment;

/**
 * User local game settings: music, notifications, etc.
 */
public class LocalSettings {

    public static final String VIBRATION = "vibration";
    public static final String VIBRATION_IN_BATTLE = "vibration-in-battle";
    public static final String CHAT_AUTO_OPEN = "chat-auto-open";
    public static final String SOUND = "sound";
    public static final String MUSIC = "music";
    public static final String LEVEL_ICONS = "level_icons";
    public static final String TRANSACTIONS = "transactions";
    public static final String LANG = "language";

    public static final String GAME_NOTIFICATIONS = "main_notifications";
    public static final String PLAYER_NOTIFICATIONS = "player_notifications";

    public static final String LANG_RU = "ru";
    public static final String LANG_EN = "en";

    private static LocalSettings instance;

    private Preferences prefs;

    public LocalSettings() {
        // Gdx.app must already exist, so neither this constructor nor getInstance can run before
        // the libGDX application starts.
        prefs = Gdx.app.getPreferences("garririx-settings");
    }

    public static LocalSettings getInstance() {
        if (instance == null) instance = new LocalSettings();

        return instance;
    }

    /**
     * @return the stored language code, or the one detected from the system locale
     */
    public String getLang() {
        // The fallback is not written back, so until save(LANG, ...) is called the result follows
        // the system locale on each call. A stored value is returned as it is, and getLocale
        // treats anything but "ru" as en_US.
        return prefs.getString(LANG, GameLocales.detectDefaultLang());
    }

    public Locale getLocale() {
        return GameLocales.forLangCode(getLang());
    }

    public void save(String name, String value) {
        prefs.putString(name, value);
        prefs.flush();
    }

    public boolean get(String name, boolean defaultValue) {
        return prefs.getBoolean(name, defaultValue);
    }

    public void enable(String name, boolean value) {
        prefs.putBoolean(name, value);
        prefs.flush();
    }

    public boolean sound() {
        return prefs.getBoolean(SOUND, true);
    }

    public boolean music() {
        return prefs.getBoolean(MUSIC, true);
    }

    public boolean vibration() {
        return prefs.getBoolean(VIBRATION, true);
    }

    public boolean levelIcons() {
        return prefs.getBoolean(LEVEL_ICONS, false);
    }

    public boolean vibrationInBattle() {
        return prefs.getBoolean(VIBRATION_IN_BATTLE, true);
    }

    public boolean chatAutoOpen() {
        return prefs.getBoolean(CHAT_AUTO_OPEN, true);
    }

    public void saveTransaction(PlayerTransaction pt) {
        String s = prefs.getString(TRANSACTIONS);
        Json json = new Json();
        // A null parse result starts a new map. An order id that is already present returns early,
        // so the first saved copy is kept and its processed flag is not reset.
        ObjectMap<String, PlayerTransaction> map = json.fromJson(ObjectMap.class, PlayerTransaction.class, s);
        if (map != null) {
            if (map.containsKey(pt.transaction.getOrderId())) {
                return; // transaction already stored!
            }
        } else {
            map = new ObjectMap<>();
        }
        map.put(pt.transaction.getOrderId(), pt);
        prefs.putString(TRANSACTIONS, json.toJson(map));
        prefs.flush();
    }

    public ObjectMap<String, PlayerTransaction> transactions() {
        String s = prefs.getString(TRANSACTIONS);
        Json json = new Json();
        ObjectMap<String, PlayerTransaction> map = json.fromJson(ObjectMap.class, PlayerTransaction.class, s);
        // The map is parsed fresh on each call and may be null when nothing is stored; changing it
        // does not persist anything.
        return map;
    }

    public void transactionProcessed(Payment.PaymentDto payment) {
        String s = prefs.getString(TRANSACTIONS);
        Json json = new Json();
        ObjectMap<String, PlayerTransaction> map = json.fromJson(ObjectMap.class, PlayerTransaction.class, s);
        // An empty store or an unknown order id leaves the preferences unwritten; otherwise the
        // whole map is reserialized with that entry marked processed.
        if (map == null) return;
        PlayerTransaction pt = map.get(payment.getOrderId());
        if (pt == null) return;
        pt.processed = true;
        prefs.putString(TRANSACTIONS, json.toJson(map));
        prefs.flush();
    }

}
