/*
 * Handles the result of verifying a gripcode for a community. A verified community starts a
 * profile request whose result goes to LoginCompleteCallback, and a failure shows an error on the
 * entry screen.
 */
package com.dalleria.login;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.TaskCallback;
import com.dalleria.util.request.community.ProfileRequest;

import java.net.HttpURLConnection;

import dk.taltaren.utils.Logger;

/**
 * Callback when verify gripcode task executes
 */
class EnterSubmitCallback implements TaskCallback {
    final EnterSubmitListener submitListener;

    EnterSubmitCallback(EnterSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(int error) {
        Logger.error(GripcodeEnterFragment.LOG_TAG, "onError: " + error);
        // The error view is only touched while the fragment is still attached; a detached fragment
        // just leaves the log entry.
        if (submitListener.fragment.getActivity() != null) {
            submitListener.errorView.setText(App.appData.getTranslations().wrongCodeMessage);
            // A 404 replaces the generic wrong-code text with the not-found text; any other code,
            // e.g. 500, keeps the wrong-code text.
            if (error == HttpURLConnection.HTTP_NOT_FOUND) {
                submitListener.errorView.setText(App.appData.getTranslations().gripCodeNotFoundMessage);
            }
            submitListener.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUnauthorized(int error) {

    }

    /**
     * Upon success of the verify task a new request for the community profile will be executed
     * @param community the verified community
     */
    public void onLoginSuccess(Community community) {
        ProfileRequest loginRequest = new ProfileRequest(community, new LoginCompleteCallback(this));
        loginRequest.execute();
    }

    @Override
    public void onSuccess(Object o) {
        onLoginSuccess((Community) o);
    }
}
