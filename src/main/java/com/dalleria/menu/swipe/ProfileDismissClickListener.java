/*
 * Logs a profile-dismiss analytics event through the tracker supplied by the profile fragment,
 * then closes the profile.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class ProfileDismissClickListener implements View.OnClickListener {
    final CommunityProfileDialogFragment fragment;
    final MixpanelAPI tracker;

    ProfileDismissClickListener(CommunityProfileDialogFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View v) {
        tracker.track("Community Profile - Dismiss");
        fragment.dismissProfile();
    }
}
