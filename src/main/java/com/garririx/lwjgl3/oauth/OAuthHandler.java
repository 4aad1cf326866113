/*
 * Base for handlers that watch a JavaFX page load's state and read parameters from the resulting
 * URL; subclasses supply the reaction to each state change.
 */
package com.garririx.lwjgl3.oauth;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.concurrent.Worker;

public abstract class OAuthHandler implements ChangeListener<Worker.State> {

    protected final OAuthBrowser browser;

    public OAuthHandler(OAuthBrowser browser) {
        this.browser = browser;
    }

    /** Parameters of the URL's query and fragment. */
    protected Map<String, String> splitQuery(URL url) {
        Map<String, String> params = new HashMap<>();
        // A missing query or fragment becomes the text "null", which has no '=' and is skipped.
        // Values are kept as they appear, without percent-decoding.
        for (String pair : (url.getQuery() + "&" + url.getRef()).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) params.put(pair.substring(0, i), pair.substring(i + 1));
        }
        return params;
    }
}
