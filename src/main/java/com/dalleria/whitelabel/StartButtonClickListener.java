/*
 * Start button handler for StartSwipingActivity: each click runs a new CommunityDetailTask for the
 * activity's communityId, with CommunityDetailListener receiving the result.
 */
package com.dalleria.whitelabel;

import android.view.View;

import com.dalleria.util.request.community.CommunityDetailTask;

class StartButtonClickListener implements View.OnClickListener {
    final StartSwipingActivity activity;

    StartButtonClickListener(StartSwipingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommunityDetailTask detail =
            new CommunityDetailTask(activity.communityId, new CommunityDetailListener(this));
        detail.execute();
    }
}
