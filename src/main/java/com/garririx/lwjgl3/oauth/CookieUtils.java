/*
 * Installs one process-wide cookie manager that accepts every cookie and mirrors its store to a
 * tab-separated file in the user's home folder. loadCookies fills the store from that file, and
 * saveCookies writes it back.
 */
package com.garririx.lwjgl3.oauth;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Keeps the browser's cookies between runs. */
public class CookieUtils {

    private static final Path FILE = Paths.get(System.getProperty("user.home"), ".prefs", "teleports-cookies");
    /**
     * A null store makes the manager use its own in-memory store.
     */
    private static final CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    public static void loadCookies() {
        // Returns if the manager is already installed, so repeat calls neither re-read the file
        // nor add duplicate cookies.
        if (CookieHandler.getDefault() == manager) return;
        CookieHandler.setDefault(manager);
        try {
            for (String line : Files.readAllLines(FILE)) {
                // Fields per line: name, value, domain, path, max age.
                String[] f = line.split("\t");
                HttpCookie cookie = new HttpCookie(f[0], f[1]);
                cookie.setDomain(f[2]);
                cookie.setPath(f[3]);
                cookie.setMaxAge(Long.parseLong(f[4]));
                manager.getCookieStore().add(null, cookie);
            }
        } catch (IOException e) {
            // nothing saved yet
        }
    }

    public static void saveCookies() {
        StringBuilder text = new StringBuilder();
        for (HttpCookie c : manager.getCookieStore().getCookies())
            text.append(c.getName()).append('\t').append(c.getValue()).append('\t').append(c.getDomain())
                    .append('\t').append(c.getPath()).append('\t').append(c.getMaxAge()).append('\n');
        try {
            // Creates the folder on the first save; each save overwrites the file with the whole
            // store.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
