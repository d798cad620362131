/*
 * Handles taps on the LinkedIn link in the full profile: it records a Mixpanel event, then asks
 * the fragment to open the shown user's profile URL.
 */
package com.dalleria.menu.profile.detailed;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Opens the shown user's LinkedIn profile page.
 */
class LinkedInClickListener implements View.OnClickListener {
    final DetailedProfileFragment fragment;
    final MixpanelAPI mixpanel;

    LinkedInClickListener(DetailedProfileFragment fragment, MixpanelAPI mixpanel) {
        this.fragment = fragment;
        this.mixpanel = mixpanel;
    }

    @Override
    public void onClick(View view) {
        // The event is tracked before the URL opens, so a tap is counted even if opening the page
        // fails.
        mixpanel.track("Matchly - Full Profile LinkedIn");
        fragment.openUrl(fragment.user.getProfileUrl());
    }
}
