/*
 * Receives the Facebook login outcome for the login button listener. On success the token goes
 * into app data and is saved before the activity loads the Facebook user. Cancel clears the
 * loading state, and errors are only logged.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.App;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import dk.taltaren.utils.Logger;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookLoginClickListener parent;

    FacebookLoginCallback(FacebookLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        parent.activity.setLoading(false);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        String accessToken = loginResult.getAccessToken().getToken();

        App.appData.setFacebookToken(accessToken);
        // The token is persisted before the user load starts, so it is already stored during that
        // load.
        App.getInstance().saveData();

        parent.activity.loadFacebookUser();
    }

    @Override
    public void onError(FacebookException error) {
        Logger.log(error.toString());
    }
}
