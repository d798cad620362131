/*
 * Starts the Messenger share of a CommunityShareDialog when its Messenger icon is tapped.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class MessengerClickListener implements View.OnClickListener {

    //==============================================================================================
    final CommunityShareDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    MessengerClickListener(
            CommunityShareDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(final View v) {

        // Does nothing until FacebookLinkCallback has set facebookLink; the Messenger event is
        // tracked only when a share is actually attempted.
        if (parent.facebookLink != null) {
            mixpanel.track("Invite Network - Messenger");
            parent.shareToMessenger();
        }
    }
}
