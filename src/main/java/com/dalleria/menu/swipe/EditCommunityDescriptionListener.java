/*
 * Click handler on the description control of CommunityEditFragment whose only effect is recording
 * a Mixpanel description event.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class EditCommunityDescriptionListener implements View.OnClickListener {
    final CommunityEditFragment fragment;
    final MixpanelAPI tracker;

    EditCommunityDescriptionListener(CommunityEditFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Edit Community - Description");
    }
}
