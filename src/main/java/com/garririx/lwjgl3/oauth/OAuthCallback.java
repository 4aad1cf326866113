/*
 * Receives a login result: token, user id and email.
 */
package com.garririx.lwjgl3.oauth;

public interface OAuthCallback {
    void result(String token, String userId, String email);
}
