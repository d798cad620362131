/*
 * Hands the dialog's community to its pick listener, then closes the dialog; the listener must
 * already be set, or this throws.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class LeaveCommunityClickListener implements View.OnClickListener {
    final CommunitySettingsDialog dialog;

    LeaveCommunityClickListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onCommunityPicked(dialog.community);
        dialog.dismiss();
    }
}
