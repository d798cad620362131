/*
 * Treats the close tap of a SwipeMatchDialogFragment as a rejection: the shown user goes to the
 * fragment's listener through onRejected, and then the fragment is dismissed.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeMatchDialogFragment fragment;

    //==============================================================================================
    CloseClickListener(
            SwipeMatchDialogFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        // The listener is told before dismiss, which is the opposite order from
        // KeepSwipingClickListener.
        fragment.listener.onRejected(fragment.user);
        fragment.dismiss();
    }
}
