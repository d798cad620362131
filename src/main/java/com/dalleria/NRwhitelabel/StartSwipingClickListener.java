/*
 * Click listener for the start button: it shows the loading layout, then sends a ProfileRequest
 * with the activity's swipeState, and CommunityAddCallback receives the result.
 */
package com.dalleria.NRwhitelabel;

import android.view.View;

import com.dalleria.util.request.community.ProfileRequest;

class StartSwipingClickListener implements View.OnClickListener {
    final NRStartSwipingActivity activity;

    StartSwipingClickListener(NRStartSwipingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setControlsVisible(true);
        new ProfileRequest(activity.swipeState, new CommunityAddCallback(this)).execute();
    }
}
