/*
 * Handles the server reply to the LinkedIn-based SocialLoginTask, reaching the activity through
 * apiListener.callback.activity. A profile is stored and persisted, its access token saved, and
 * the user routed to loadLinkedInProfile() when the meetings have a room or to goToStartSwiping()
 * otherwise, then a view is tracked. No connection, error and unauthorized all show the
 * login-failed state.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

class SocialLoginRequestListener implements dk.taltaren.tasks.RequestListener {
    final LinkedInApiListener apiListener;

    SocialLoginRequestListener(LinkedInApiListener apiListener) {
        this.apiListener = apiListener;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int statusCode) {
        apiListener.callback.activity.showLoginFailed();
    }

    public void handleProfile(UserProfile userProfile) {
        // The user is stored before the room check, so hasRoom() reads the meetings of the session
        // as it stands after this login.
        App.appData.setUser(userProfile);
        App.getInstance().saveData();

        apiListener.callback.activity.saveAccessToken(userProfile.getAccessToken());

        if (App.appData.getMeetings().hasRoom()) {
            apiListener.callback.activity.loadLinkedInProfile();
        } else {
            apiListener.callback.activity.goToStartSwiping();
        }

        // track event
        dk.taltaren.controllers.analytics.AnalyticsController.trackView(apiListener.callback.activity, "Connect with LinkedIn");
    }

    @Override
    public void success(Object o) {
        handleProfile((UserProfile) o);
    }

    @Override
    public void error(int errorCode) {
        apiListener.callback.activity.showLoginFailed();
    }

    @Override
    public void unauthorized(int statusCode) {
        apiListener.callback.activity.showLoginFailed();
    }
}
