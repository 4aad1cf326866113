/*
 * Checks that splitQuery merges the URL's query and fragment into one map, with state from the
 * first and access_token and user_id from the second; the handler is built with nulls since only
 * this method runs.
 */
package com.garririx.lwjgl3.oauth;

import org.junit.Test;

import java.net.URL;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class OAuthHandlerTest {

    @Test
    public void tokenAndUserAreReadFromTheQueryAndTheFragment() throws Exception {
        Map<String, String> params = new OAuthVkHandler(null, null)
                .splitQuery(new URL("https://oauth.vk.com/blank.html?state=1#access_token=abc&expires_in=86400&user_id=7"));
        assertEquals("abc", params.get("access_token"));
        assertEquals("7", params.get("user_id"));
        assertEquals("1", params.get("state"));
    }
}
