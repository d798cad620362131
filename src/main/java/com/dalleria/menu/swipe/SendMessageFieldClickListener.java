/*
 * Only tracks a Mixpanel event when the match dialog's message field is tapped; nothing in the
 * dialog changes.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class SendMessageFieldClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeMatchDialogFragment fragment;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    SendMessageFieldClickListener(
            SwipeMatchDialogFragment fragment,
            MixpanelAPI mixpanel) {

        this.fragment = fragment;
        this.mixpanel = mixpanel;
    }

    @Override
    public void onClick(View v) {

        // Fires on every tap of the field, so repeated taps are tracked repeatedly.
        mixpanel.track("Handshake - Send Message Field");
    }
}
