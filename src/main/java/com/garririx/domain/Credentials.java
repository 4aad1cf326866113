/*
 * Immutable record of one sign-in: the login service type, user id, token and email, fixed at
 * construction and exposed through getters. isValid accepts it only when a service type is set and
 * the token is non-null and non-empty; user id and email are not checked.
 */
package com.garririx.domain;

import com.garririx.platform.LoginManager;

/** Sign-in data of the player's account. */
public class Credentials {

    private final LoginManager.ServiceType type;
    private final String userId;
    private final String token;
    private final String email;

    public Credentials(LoginManager.ServiceType type, String userId, String token, String email) {
        this.type = type;
        this.userId = userId;
        this.token = token;
        this.email = email;
    }

    public LoginManager.ServiceType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public boolean isValid() {
        return type != null && token != null && !token.isEmpty();
    }
}
