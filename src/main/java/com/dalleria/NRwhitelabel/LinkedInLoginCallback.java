/*
 * Handles the user profile returned by a LinkedIn login on the main activity. A non-null profile
 * is identified in Mixpanel, stored and saved in app data, and has its access token saved. The
 * dialog fragment is then dismissed and the user is sent to fetch user details or to the swiping
 * screen, while a null profile shows a confirm dialog. Finish clears the loading state; no
 * connection shows a dialog whose dismissal re-registers the user through the fragment; other
 * errors show a dialog whose confirm closes the fragment.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.tasks.RequestListener;

import org.json.JSONObject;

class LinkedInLoginCallback implements RequestListener<UserProfile> {
    final NRWhiteLabelMainActivity activity;
    /**
     * May be null; success checks it before dismissing, and the retry action checks it before
     * registering.
     */
    final LinkedInDialogFragment dialog;

    LinkedInLoginCallback(NRWhiteLabelMainActivity activity, LinkedInDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void success(UserProfile userProfile) {
        if (userProfile != null) {
            // Mixpanel stuff
            MixpanelAPI m = MixpanelAPI.getInstance(activity,
                    activity.getResources().getString(R.string.mixpanel_token));
            // The profile id, turned into a string, serves as both the people identity and the
            // alias.
            m.getPeople().identify(String.valueOf(userProfile.getId()));
            m.alias(String.valueOf(userProfile.getId()), null);

            // Any failure while building or sending the people properties is printed and skipped,
            // so login carries on.
            try {
                JSONObject props = new JSONObject();
                props.put("$email", userProfile.getEmail());
                props.put("$name", userProfile.getName());
                props.put("$distinct_id", userProfile.getId());
                m.getPeople().set(props);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // end mixpanel stuff

            App.appData.setUser(userProfile);
            // User data is saved before the token and routing steps, so it is stored whichever
            // step follows.
            App.getInstance().saveData();

            activity.saveAccessToken(userProfile.getAccessToken());

            if (dialog != null) {
                dialog.dismiss();
            }

            // Whether the meetings data has a room decides the next step: fetch user details
            // first, or go straight to swiping.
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
        DialogHelper.showDismissDialog(activity.activity, false, new LoginCompleteCallback(this));
    }

    @Override
    public void finish() {
        activity.setLoading(false);
    }

    @Override
    public void error(int errorCode) {
        // The confirm action dismisses this callback's dialog fragment.
        DialogHelper.showConfirmDialog(activity.activity, false, new DialogCloseCallback(this));
    }

    @Override
    public void unauthorized(int errorCode) {

    }
}
