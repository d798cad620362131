/*
 * Applies a login result to the main activity. A non-null profile is stored and saved and its
 * access token kept. The user is then routed to fetching details or to swiping, depending on
 * whether the meetings data has a room, and a login event is tracked. A null profile shows a
 * confirm dialog, and finish re-enables the Facebook button.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.tasks.RequestListener;

/**
 * Handles the login result and re-enables the Facebook button when done
 */
class LoginResultCallback implements RequestListener<UserProfile> {
    final NRWhiteLabelMainActivity activity;

    LoginResultCallback(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(UserProfile userProfile) {
        if (userProfile != null) {
            App.appData.setUser(userProfile);
            // Saved before routing, so the stored user is in place for whichever step runs next.
            App.getInstance().saveData();

            activity.saveAccessToken(userProfile.getAccessToken());

            // With a room the details are fetched first; without one the swiping screen opens
            // directly.
            if (App.appData.getMeetings().hasRoom()) {
                activity.fetchUserDetails();
            } else {
                activity.openSwipingActivity();
            }

            AnalyticsController.trackEvent(activity, "Login");
        } else {
            DialogHelper.showConfirmDialog(activity.activity, false, null);
        }
    }

    @Override
    public void noConnection(int errorCode) {

    }

    @Override
    public void finish() {
        activity.facebookButton.setEnabled(true);
    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void unauthorized(int errorCode) {

    }
}
