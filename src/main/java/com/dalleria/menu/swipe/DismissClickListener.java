/*
 * Closes a CommunityShareDialog from its left button, first recording an "Invite Network -
 * Dismiss" event with the dialog's shared Mixpanel handle.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class DismissClickListener implements View.OnClickListener {

    //==============================================================================================
    final CommunityShareDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    DismissClickListener(
            CommunityShareDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(final View v) {

        // Tracked before the dialog's dismiss, which also hides the keyboard on its owner
        // activity.
        mixpanel.track("Invite Network - Dismiss");
        parent.dismiss();
    }
}
