/*
 * Defines a push contract: game-channel subscribe and unsubscribe, a token getter and setter, and
 * one settable change listener.
 */
package com.garririx.net;

public interface PushService {

    public interface ChangeListener {
        public void changed();
    }
    
    public void subscribeGameChannel();
    
    public void unsubscribeGameChannel();
    
    public void setToken(String token);
    
    public String getToken();
    
    public void setChangeListener(ChangeListener changeListener);
    
    public ChangeListener geChangeListener();
    
}
