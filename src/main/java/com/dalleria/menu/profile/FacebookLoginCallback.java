/*
 * Facebook login result handler for the edit screen. On success it stores the token, saves app
 * data and fetches the Facebook profile; cancel and error do nothing.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final EditProfileFragment fragment;

    FacebookLoginCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onSuccess(LoginResult result) {
        // Use access token for further communication
        String token = result.getAccessToken().getToken();
        App.appData.setFacebookToken(token);
        // Saving before the fetch keeps the token stored even if the profile request below fails.
        App.getInstance().saveData();

        // Fetch Facebook profile
        fragment.refreshFacebookProfile();
    }

    @Override
    public void onError(FacebookException error) {}
}
