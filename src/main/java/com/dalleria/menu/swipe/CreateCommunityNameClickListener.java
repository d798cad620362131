/*
 * Click handler on the name field of CreateCommunityDialog whose only effect is logging the
 * open-name-field event to Mixpanel.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class CreateCommunityNameClickListener implements View.OnClickListener {
    final CreateCommunityDialog dialog;
    final MixpanelAPI tracker;

    CreateCommunityNameClickListener(CreateCommunityDialog dialog, MixpanelAPI tracker) {
        this.dialog = dialog;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Create Comm - Open name field");
    }
}
