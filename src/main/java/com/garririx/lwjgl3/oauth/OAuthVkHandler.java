/*
 * After each successful page load in the embedded browser, this URL-decodes the current address
 * and reads access_token and user_id from its query. If no token is present, it falls back to the
 * URL carried in the authorize_url parameter. When both values are non-empty, it passes them to
 * the callback with an empty email.
 */
package com.garririx.lwjgl3.oauth;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker;

public class OAuthVkHandler extends OAuthHandler {

    private final OAuthCallback callback;

    public OAuthVkHandler(OAuthBrowser browser, OAuthCallback callback) {
        super(browser);
        this.callback = callback;
    }

    @Override
    public void changed(ObservableValue<? extends Worker.State> ov, Worker.State oldState, Worker.State newState) {
        // Only completed loads are inspected. There is no guard against repeats, so each later
        // successful load that still carries a token calls the callback again.
        if (newState == Worker.State.SUCCEEDED) {
            try {
                // The whole address is decoded first, so an encoded authorize_url value becomes a
                // URL that new URL can parse below.
                String locationDecode = URLDecoder.decode(browser.getEngine().getLocation(), StandardCharsets.UTF_8);
                URL url = new URL(locationDecode);
                Map<String, String> paramsMap = splitQuery(url);

                String access_token = paramsMap.getOrDefault("access_token", "");
                String user_id = paramsMap.getOrDefault("user_id", "");
                String authorize_url = paramsMap.getOrDefault("authorize_url", "");
                // The token may be nested inside the authorize_url parameter
                if (access_token.isEmpty() && !authorize_url.isEmpty()) {
                    paramsMap = splitQuery(new URL(authorize_url));
                    access_token = paramsMap.getOrDefault("access_token", "");
                    user_id = paramsMap.getOrDefault("user_id", "");
                }
                // If either value is missing, nothing is reported and the next load is awaited.
                if (!access_token.isEmpty() && !user_id.isEmpty()) {
                    callback.result(access_token, user_id, "");
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
}
