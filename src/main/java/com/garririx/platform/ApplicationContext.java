/*
 * Holds what the platform launcher provides to the game module. Credentials and view are fixed at
 * construction. The login, purchase, push and fullscreen facilities are set afterwards through
 * setters, so each of their getters returns null until its setter has been called.
 */
package com.garririx.platform;

import com.badlogic.gdx.pay.PurchaseManager;
import com.garririx.domain.Credentials;
import com.garririx.net.PushService;

/** Dependencies and platform facilities for the game module. */
public class ApplicationContext {

    private final Credentials credentials;
    private final View view;
    private LoginManager loginManager;
    private PurchaseManager purchaseManager;
    private PushService pushService;
    private FullscreenManager fullscreenManager;

    /**
     * Neither argument is checked for null.
     */
    public ApplicationContext(Credentials credentials, View view) {
        this.credentials = credentials;
        this.view = view;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public View getView() {
        return view;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public void setLoginManager(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public PurchaseManager getPurchaseManager() {
        return purchaseManager;
    }

    public void setPurchaseManager(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    public PushService getPushService() {
        return pushService;
    }

    public void setPushService(PushService pushService) {
        this.pushService = pushService;
    }

    public FullscreenManager getFullscreenManager() {
        return fullscreenManager;
    }

    public void setFullscreenManager(FullscreenManager fullscreenManager) {
        this.fullscreenManager = fullscreenManager;
    }
}
