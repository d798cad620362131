/*
 * Starts the WhatsApp share of a CommunityShareDialog when its WhatsApp icon is tapped.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class WhatsAppClickListener implements View.OnClickListener {

    //==============================================================================================
    final CommunityShareDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    WhatsAppClickListener(
            CommunityShareDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(final View v) {

        // Does nothing until WhatsAppLinkCallback has set whatsappLink; only then is the event
        // tracked and shareToWhatsApp called.
        if (parent.whatsappLink != null) {
            mixpanel.track("Invite Network - WhatsApp");
            parent.shareToWhatsApp();
        }
    }
}
