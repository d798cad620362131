/*
 * Starts Facebook sign-in for the main activity. It marks the activity as loading and then either
 * runs the Facebook login flow through the activity's callback manager or, when a current
 * unexpired token exists, loads the Facebook user right away.
 */
package com.dalleria.NRwhitelabel;

import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

/**
 * Listener for Facebook login button clicks
 */
class FacebookLoginClickListener implements View.OnClickListener {
    final NRWhiteLabelMainActivity activity;

    FacebookLoginClickListener(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setLoading(true);

        // isExpired is evaluated only after the first call returns non-null.
        if (AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) {
            LoginManager loginManager = LoginManager.getInstance();

            // The callback is registered before the login starts, so the result delivered through
            // the activity's callback manager reaches it.
            loginManager.registerCallback(activity.facebookCallbackManager, new FacebookLoginCallback(this));
            loginManager.logInWithReadPermissions(activity, null);
        } else {
            activity.loadFacebookUser();
        }
    }
}
