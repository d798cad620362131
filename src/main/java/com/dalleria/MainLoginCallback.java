/*
 * Completes a login started from MainActivity. With a profile, it identifies the user to Mixpanel,
 * stores the user and access token, closes the dialog and moves on to events or the main fragment.
 * A null profile shows a dialog and refreshes the login controls. No connection and error show
 * dialogs whose actions retry registration or close the dialog; unauthorized and finish do
 * nothing.
 */
package com.dalleria;

import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

/**
 * Login callback tied to a dialog fragment, which may be null; success(Object) assumes the result is a
 * UserProfile.
 */
class MainLoginCallback implements dk.taltaren.tasks.RequestListener {
    final MainActivity activity;
    final LinkedInDialogFragment fragment;

    MainLoginCallback(MainActivity activity, LinkedInDialogFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    // handler of login status, the result of login requests
    public void handleLoginResult(UserProfile userProfile) {
        if (userProfile != null) {
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(activity, activity.getResources().getString(R.string.mixpanel_token));
            // The user id, turned into a string, serves as the id for both identify and alias.
            mixpanel.getPeople().identify(String.valueOf(userProfile.getId()));
            mixpanel.alias(String.valueOf(userProfile.getId()), (String) null);
            // Only the people properties are inside the try because JSONObject.put throws
            // JSONException; a failure is printed and the login still completes below.
            try {
                JSONObject properties = new JSONObject();
                properties.put("$email", userProfile.getEmail());
                properties.put("$name", userProfile.getName());
                properties.put("$distinct_id", userProfile.getId());
                mixpanel.getPeople().set(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The user and app data are saved before the token is passed to the activity and
            // before any navigation.
            App.appData.setUser(userProfile);
            App.getInstance().saveData();
            activity.saveAccessToken(userProfile.getAccessToken());
            if (fragment != null) {
                fragment.dismiss();
            }
            // With a room in the meetings data the activity loads events; otherwise it opens the
            // main fragment straight away.
            if (App.appData.getMeetings().hasRoom()) {
                activity.loadEvents();
            } else {
                activity.openMainFragment();
            }
            dk.taltaren.controllers.analytics.AnalyticsController.trackView(activity, "Login");
        } else {
            // No ConfirmAction is passed, so confirming runs nothing from this class;
            // updateLoginVisibility then refreshes the activity's login controls.
            DialogHelper.showConfirmDialog(activity.activity, false, (ConfirmAction) null);
            activity.updateLoginVisibility();
        }
    }

    @Override
    public void success(Object result) {
        handleLoginResult((UserProfile) result);
    }

    @Override
    public void noConnection(int requestCode) {
        // LoginSuccessHandler retries registration with the stored LinkedIn token when this dialog
        // is dismissed.
        DialogHelper.showDismissDialog(activity.activity, false, new LoginSuccessHandler(this));
    }

    @Override
    public void error(int requestCode) {
        // Confirming runs LoginDismissHandler, which dismisses the fragment.
        DialogHelper.showConfirmDialog(activity.activity, false, new LoginDismissHandler(this));
    }

    @Override
    public void unauthorized(int requestCode) {
    }

    @Override
    public void finish() {

    }
}
