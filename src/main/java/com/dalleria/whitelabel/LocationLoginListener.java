/*
 * Click handler that logs in with the stored login credential, the activity's registration id and
 * the coordinates fixed at construction. It shows progress and hides skip before running
 * GripLoginTask, whose result goes to LoginRequestListener, which restores both on failure.
 */
package com.dalleria.whitelabel;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.login.GripLoginTask;

class LocationLoginListener implements View.OnClickListener {

    final SocialMediaConnectActivity activity;
    final double latitude;
    final double longitude;

    LocationLoginListener(SocialMediaConnectActivity activity, double lat, double lng) {
        this.activity = activity;
        latitude = lat;
        longitude = lng;
    }

    @Override
    public void onClick(View view) {
        activity.showProgress(true);
        activity.setSkipVisible(false);
        new GripLoginTask(App.appData.getLoginCredential(), activity.userRegistrationId, String.valueOf(latitude), String.valueOf(longitude), new LoginRequestListener(this)).execute();
    }
}
