/*
 * Starts the SMS share of a CommunityShareDialog when its text icon is tapped.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class TextClickListener implements View.OnClickListener {

    //==============================================================================================
    final CommunityShareDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    TextClickListener(
            CommunityShareDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(final View v) {

        // Taps are ignored until TextLinkCallback has stored textLink; the Text event is tracked
        // only when shareToSms actually runs.
        if (parent.textLink != null) {
            mixpanel.track("Invite Network - Text");
            parent.shareToSms();
        }
    }
}
