/*
 * Starts the email share of a CommunityShareDialog when its mail icon is tapped.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class GmailClickListener implements View.OnClickListener {

    //==============================================================================================
    final CommunityShareDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    GmailClickListener(
            CommunityShareDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(final View v) {

        // Taps are ignored until GmailLinkCallback has stored a link, even when the user is logged
        // in and the text would use communityUrl instead. Only then is the event tracked and
        // shareToEmail called.
        if (parent.gmailLink != null) {
            mixpanel.track("Invite Network - Mail");
            parent.shareToEmail();
        }
    }
}
