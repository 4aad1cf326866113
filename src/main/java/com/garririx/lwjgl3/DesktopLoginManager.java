/*
 * Signs in through an OAuth page in a JavaFX browser and stores the returned token, user id and
 * email in Preferences. The credentials object reads those Preferences on every call, so after
 * signIn or signOut it reflects the stored state without being replaced. signIn moves to the
 * JavaFX thread to show the page, then back to the libGDX thread to save and notify observers.
 */
package com.garririx.lwjgl3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.garririx.domain.Credentials;
import com.garririx.lwjgl3.oauth.OAuthBrowser;
import com.garririx.lwjgl3.oauth.OAuthVkHandler;
import com.garririx.platform.LoginManager;

import javafx.application.Platform;

/** Signs in with VK in a JavaFX browser; the credentials are kept between runs. */
public class DesktopLoginManager extends LoginManager {

    private static final String VK_OAUTH_URL = "https://oauth.vk.com/authorize?client_id=0&display=page"
            + "&redirect_uri=https://oauth.vk.com/blank.html&scope=email&response_type=token&v=5.131";

    private final Preferences prefs = new Lwjgl3Preferences("teleports-credentials", ".prefs/");

    public final Credentials credentials = new Credentials(null, null, null, null) {
        @Override
        public ServiceType getType() {
            // Null until a sign-in has stored a type, which makes isValid false.
            return prefs.contains("type") ? ServiceType.valueOf(prefs.getString("type")) : null;
        }

        @Override
        public String getUserId() {
            return prefs.getString("userId");
        }

        @Override
        public String getToken() {
            return prefs.getString("token");
        }

        @Override
        public String getEmail() {
            return prefs.getString("email");
        }

        @Override
        public boolean isValid() {
            // Missing keys read as empty strings, so a stored type without a token is still
            // invalid.
            return getType() != null && !getToken().isEmpty();
        }
    };

    @Override
    public void signIn(ServiceType serviceType) {
        Platform.runLater(() -> {
            OAuthBrowser browser = new OAuthBrowser();
            browser.login(VK_OAUTH_URL, new OAuthVkHandler(browser, (token, userId, email) -> {
                browser.close();
                // Saving and notifying run on the libGDX thread, so observers receive the
                // credentials there rather than on the JavaFX thread.
                Gdx.app.postRunnable(() -> {
                    prefs.putString("type", serviceType.name());
                    prefs.putString("userId", userId);
                    prefs.putString("token", token);
                    prefs.putString("email", email);
                    prefs.flush();
                    setChanged();
                    notifyObservers(credentials);
                });
            }));
        });
    }

    @Override
    public void signOut() {
        // Removes every key; afterwards getType returns null and the other getters return empty
        // strings.
        prefs.clear();
        prefs.flush();
    }
}
