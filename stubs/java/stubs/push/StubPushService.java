// Stand-in for the push-notification service: keeps the token and the change listener.
package stubs.push;

import com.garririx.net.PushService;

public class StubPushService implements PushService {

    private String token;
    private ChangeListener changeListener;
    public boolean subscribed;

    @Override
    public void subscribeGameChannel() {
        subscribed = true;
    }

    @Override
    public void unsubscribeGameChannel() {
        subscribed = false;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        if (changeListener != null) changeListener.changed();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public ChangeListener geChangeListener() {
        return changeListener;
    }
}
