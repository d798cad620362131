// Stand-in for the LinkedIn SDK session manager (LISessionManager): the LinkedIn service can't be
// reached here, so signing in succeeds at once with a fixed token.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.linkedin.platform.listeners.AuthListener;

public class LISessionManager {
    public static final String TOKEN = "linkedin-standin-token";

    private static LISessionManager instance;

    private final LISession session = new LISession();

    public static LISessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new LISessionManager();
        }
        return instance;
    }

    public void init(Activity activity, com.linkedin.platform.utils.Scope scope, AuthListener callback, boolean showGoToAppStoreDialog) {
        session.accessToken = new AccessToken(TOKEN);
        callback.onAuthSuccess();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public LISession getSession() {
        return session;
    }
}
