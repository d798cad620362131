/*
 * After a LinkedIn API call succeeds, reads the session access token and starts a
 * LinkedInConnectTask. The task gets the response body, that token and the stored location as
 * text, and LinkedInSaveCallback then applies the profile it returns. An API error logs the error
 * and shows the refresh-failed toast.
 */
package com.dalleria.menu.profile;

import android.util.Log;

import com.dalleria.App;
import com.dalleria.util.login.LinkedInConnectTask;

class LinkedInLoginCallback implements com.linkedin.platform.listeners.ApiListener {
    final EditProfileFragment fragment;
    /**
     * The location is captured when the callback is built and is later sent as text with the
     * connect task.
     */
    final double latitude;
    final double longitude;

    LinkedInLoginCallback(EditProfileFragment fragment, double latitude, double longitude) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onApiError(com.linkedin.platform.errors.LIApiError result) {
        dk.taltaren.utils.Logger.log(result.toString());
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    @Override
    public void onApiSuccess(com.linkedin.platform.listeners.ApiResponse result) {
        Log.d("linkedin response:", result.toString());

        // The token is read from the LinkedIn session of the fragment's activity, not from the API
        // response.
        final String token = com.linkedin.platform.LISessionManager.getInstance(fragment.getActivity()).getSession().getAccessToken().getValue();
        // String.valueOf turns each coordinate into decimal text, for example 55.67 becomes
        // "55.67".
        final LinkedInConnectTask task =
                new LinkedInConnectTask(result.getResponseDataAsString(), -1,
                        token, String.valueOf(latitude), String.valueOf(longitude),
                        new LinkedInSaveCallback(this));
        task.execute();
    }
}
