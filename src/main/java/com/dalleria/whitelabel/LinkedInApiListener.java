/*
 * Turns the LinkedIn profile response requested by LinkedInProfileCallback into an app login. The
 * raw response data, the activity's registration id, the current LinkedIn session token and the
 * callback's coordinates go into a SocialLoginTask whose result reaches
 * SocialLoginRequestListener. API errors are ignored.
 */
package com.dalleria.whitelabel;

import android.util.Log;

import com.dalleria.util.login.SocialLoginTask;

class LinkedInApiListener implements com.linkedin.platform.listeners.ApiListener {
    final LinkedInProfileCallback callback;

    LinkedInApiListener(LinkedInProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onApiError(com.linkedin.platform.errors.LIApiError apiError) {
    }

    @Override
    public void onApiSuccess(com.linkedin.platform.listeners.ApiResponse apiResponse) {
        Log.d("linkedin response:", apiResponse.toString());

        // The token is read from the shared LinkedIn session at response time, not passed in with
        // the callback.
        String accessToken = com.linkedin.platform.LISessionManager.getInstance(callback.activity).getSession().getAccessToken().getValue();

        // Make login request with LinkedIn data
        SocialLoginTask loginTask = new SocialLoginTask(apiResponse.getResponseDataAsString(),
            callback.activity.userRegistrationId, accessToken, String.valueOf(callback.latitude),
            String.valueOf(callback.longitude), new SocialLoginRequestListener(this));

        loginTask.execute();
    }
}
