/*
 * Click handler that logs the Mixpanel save event before asking CommunityEditFragment to save, so
 * the event is recorded even if saving throws.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class EditCommunitySaveListener implements View.OnClickListener {
    final CommunityEditFragment fragment;
    final MixpanelAPI tracker;

    EditCommunitySaveListener(CommunityEditFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Edit Community - Save");
        this.fragment.saveChanges();
    }
}
