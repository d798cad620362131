// Stand-in for the Facebook SDK login manager: the Facebook service can't be reached here, so a
// login signs in at once with a fixed token and reports success to the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;

import java.util.Collection;

public class LoginManager {
    public static final String TOKEN = "facebook-standin-token";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        signIn();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        signIn();
    }

    private void signIn() {
        AccessToken token = new AccessToken(TOKEN);
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }
}
