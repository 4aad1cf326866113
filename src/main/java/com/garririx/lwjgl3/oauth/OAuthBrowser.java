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

        WebView root = new WebView();
        final WebView browser = root;

        CookieUtils.loadCookies();

        engine = browser.getEngine();
        final WebEngine webEngine = engine;
        webEngine.getLoadWorker().stateProperty().addListener(handler);
        webEngine.titleProperty().addListener((observable, oldValue, newValue) -> stage.setTitle(newValue));

        Scene scene = new Scene(root);

        stage.setScene(scene);
        stage.show();

        webEngine.load(url);
    }

    public void close() {
        CookieUtils.saveCookies();
        stage.close();
    }

    public WebEngine getEngine() {
        return engine;
    }
}
