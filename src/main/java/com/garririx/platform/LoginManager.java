/*
 * Platform sign-in contract per service type; it extends Observable so that observers can be
 * registered on it.
 */
package com.garririx.platform;

import java.util.Observable;

/** Platform-specific account/sign-in actions. */
public abstract class LoginManager extends Observable {

    public enum ServiceType {
        GOOGLE,
        VKONTAKTE,
        VK_ID;
    }

    public abstract void signIn(ServiceType serviceType);

    public abstract void signOut();
}
