/*
 * Closes a SwipeMatchDialogFragment and reports the shown user as accepted, after tracking both
 * the keep-swiping event and the time-spent event in Mixpanel.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class KeepSwipingClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeMatchDialogFragment fragment;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    KeepSwipingClickListener(
            SwipeMatchDialogFragment fragment,
            MixpanelAPI mixpanel) {

        this.fragment = fragment;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        mixpanel.track("Handshake - Keep Swiping");
        mixpanel.track("Handshake - Time Spent");
        // Here the fragment is dismissed before the listener's onAccepted call, the opposite order
        // from CloseClickListener's rejection path. The user is still read from the fragment after
        // dismiss.
        fragment.dismiss();
        fragment.listener.onAccepted(fragment.user);
    }
}
