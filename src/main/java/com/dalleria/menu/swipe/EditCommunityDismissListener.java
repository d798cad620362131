/*
 * Click handler that logs a Mixpanel dismiss event for the community editor, then closes it
 * through closeFragment without calling saveChanges.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class EditCommunityDismissListener implements View.OnClickListener {
    final CommunityEditFragment fragment;
    final MixpanelAPI tracker;

    EditCommunityDismissListener(CommunityEditFragment fragment, MixpanelAPI tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        tracker.track("Edit Community - Dismiss");
        this.fragment.closeFragment();
    }
}
