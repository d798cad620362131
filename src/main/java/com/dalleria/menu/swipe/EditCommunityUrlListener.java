/*
 * Click handler on the URL control of CommunityEditFragment whose only effect is logging a
 * Mixpanel URL event.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class EditCommunityUrlListener implements View.OnClickListener {
    final CommunityEditFragment fragment;
    final MixpanelAPI tracker;

    EditCommunityUrlListener(CommunityEditFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Edit Community - URL");
    }
}
