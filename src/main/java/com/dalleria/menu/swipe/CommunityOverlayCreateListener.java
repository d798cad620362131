/*
 * Click handler on the community filter overlay: it logs a Mixpanel event, then opens a new
 * CreateCommunityDialog built from the fragment's context, leaving the overlay open.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class CommunityOverlayCreateListener implements View.OnClickListener {
    final CommunityFilterDialogFragment fragment;
    final MixpanelAPI tracker;

    CommunityOverlayCreateListener(CommunityFilterDialogFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Community Overlay - Create Community Selected");
        CreateCommunityDialog dialog = new CreateCommunityDialog(this.fragment.getContext());
        dialog.show();
    }
}
