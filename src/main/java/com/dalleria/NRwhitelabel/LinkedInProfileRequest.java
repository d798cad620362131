/*
 * Once LinkedIn authorization succeeds, requests the signed-in member's profile fields through the
 * LinkedIn API helper. The fields include industry, headline, name, positions, email, phone
 * numbers, original pictures and location name. The response goes to a handler that reads the
 * latitude and longitude kept here, and authorization errors are not acted on.
 */
package com.dalleria.NRwhitelabel;

class LinkedInProfileRequest implements com.linkedin.platform.listeners.AuthListener {
    final NRWhiteLabelMainActivity activity;
    /**
     * Coordinates captured at construction and later passed as strings to the social login task.
     */
    final double latitude;
    final double longitude;

    LinkedInProfileRequest(NRWhiteLabelMainActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onAuthSuccess() {
        com.linkedin.platform.APIHelper linkedInApiHelper = com.linkedin.platform.APIHelper.getInstance(activity.getApplicationContext());
        linkedInApiHelper.getRequest(activity, "https://api.linkedin.com/v1/people/~:" + "(industry,summary," + "headline,id,first-name,last-name," + "positions,email-address,phone-numbers,picture-urls::(original)," + "location:(name))", new LinkedInResponseHandler(this));
    }

    @Override
    public void onAuthError(com.linkedin.platform.errors.LIAuthError error) {

    }
}
