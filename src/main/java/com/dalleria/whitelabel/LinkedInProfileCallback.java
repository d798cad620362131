/*
 * Auth listener for the LinkedIn session: once authorised it fetches the member's profile from the
 * LinkedIn people endpoint with a fixed field selection and hands the response to
 * LinkedInApiListener, which reads this callback's activity and coordinates. Auth errors are
 * ignored.
 */
package com.dalleria.whitelabel;

class LinkedInProfileCallback implements com.linkedin.platform.listeners.AuthListener {
    final SocialMediaConnectActivity activity;

    /**
     * Fixed at construction and later sent as strings with the social login.
     */
    final double latitude;

    final double longitude;

    LinkedInProfileCallback(SocialMediaConnectActivity activity, double latitude,
        double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onAuthSuccess() {
        com.linkedin.platform.APIHelper.getInstance(activity.getApplicationContext())
            .getRequest(activity,
                "https://api.linkedin.com/v1/people/"
                    +
                    "~:(industry,summary,headline,id,first-name,last-name,positions,email-address,phone-numbers,picture-urls::(original),location:(name))",
                new LinkedInApiListener(this));
    }

    @Override
    public void onAuthError(com.linkedin.platform.errors.LIAuthError error) {}
}
