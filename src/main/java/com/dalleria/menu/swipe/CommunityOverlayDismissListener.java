/*
 * Click handler that logs a Mixpanel dismiss event and then closes the community filter overlay by
 * popping the top entry off its fragment manager's back stack.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class CommunityOverlayDismissListener implements View.OnClickListener {
    final CommunityFilterDialogFragment fragment;
    final MixpanelAPI tracker;

    CommunityOverlayDismissListener(CommunityFilterDialogFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Community Overlay - Dismiss");
        this.fragment.getFragmentManager().popBackStack();
    }
}
