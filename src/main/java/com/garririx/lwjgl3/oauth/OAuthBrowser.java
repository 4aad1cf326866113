/*
 * Opens a JavaFX window whose web view loads the given URL, calling CookieUtils.loadCookies before
 * the page loads and CookieUtils.saveCookies on close. The handler is registered on the engine's
 * load worker, so it hears every state change, and it reads the page through getEngine. The window
 * title follows the page title.
 */
package com.garririx.lwjgl3.oauth;

import javafx.scene.Scene;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

public class OAuthBrowser {
    private Stage stage;
    private WebEngine engine;

    public void login(String url, OAuthHandler handler) {
        stage = new Stage();

        WebView browser = new WebView();

        CookieUtils.loadCookies();

        engine = browser.getEngine();
        engine.getLoadWorker().stateProperty().addListener(handler);
        engine.titleProperty().addListener((observable, oldValue, newValue) -> stage.setTitle(newValue));

        Scene scene = new Scene(browser);

        stage.setScene(scene);
        stage.show();

        engine.load(url);
    }

    /**
     * Must follow login, since stage is only assigned there.
     */
    public void close() {
        CookieUtils.saveCookies();
        stage.close();
    }

    /**
     * Null until login has run.
     */
    public WebEngine getEngine() {
        return engine;
    }
}
