/*
 * Completes LinkedIn login once the social login task returns a profile. It stores and saves the
 * user and saves its access token through the activity, which it reaches through the handler and
 * request. It then fetches user details when the meetings data has a room, or else opens swiping,
 * and tracks a LinkedIn connect event; other outcomes are not acted on.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.tasks.RequestListener;

class LinkedInUserCallback implements RequestListener<UserProfile> {
    final LinkedInResponseHandler parent;

    LinkedInUserCallback(LinkedInResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void success(UserProfile userProfile) {
        // No null-profile branch exists here, so success expects a non-null profile for the token
        // read below.
        App.appData.setUser(userProfile);
        App.getInstance().saveData();

        parent.request.activity.saveAccessToken(userProfile.getAccessToken());

        if (App.appData.getMeetings().hasRoom()) {
            parent.request.activity.fetchUserDetails();
        } else {
            parent.request.activity.openSwipingActivity();
        }

        AnalyticsController.trackEvent(parent.request.activity, "Connect with LinkedIn");
    }

    @Override
    public void noConnection(int errorCode) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void unauthorized(int errorCode) {

    }
}
