/*
 * Takes the LinkedIn profile response and reads the current LinkedIn session's access token. It
 * then starts a social login task with the raw response data, that token and the request's
 * coordinates as strings, and the resulting profile goes to a LinkedIn user callback. API errors
 * are not acted on.
 */
package com.dalleria.NRwhitelabel;

import android.util.Log;

import com.dalleria.util.login.SocialLoginTask;

class LinkedInResponseHandler implements com.linkedin.platform.listeners.ApiListener {
    final LinkedInProfileRequest request;

    LinkedInResponseHandler(LinkedInProfileRequest request) {
        this.request = request;
    }

    @Override
    public void onApiError(com.linkedin.platform.errors.LIApiError error) {

    }

    @Override
    public void onApiSuccess(com.linkedin.platform.listeners.ApiResponse response) {
        Log.d("linkedin response:", response.toString());
        com.linkedin.platform.LISessionManager liManager = com.linkedin.platform.LISessionManager.getInstance(request.activity);
        // A LinkedIn session must be present here, since the token is read from it without checks.
        String accessToken = liManager.getSession().getAccessToken().getValue();

        new SocialLoginTask(response.getResponseDataAsString(), accessToken,
                String.valueOf(request.latitude),
                String.valueOf(request.longitude),
                new LinkedInUserCallback(this)).execute();
    }
}
