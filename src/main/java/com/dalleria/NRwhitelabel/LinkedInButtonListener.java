/*
 * Picks the LinkedIn sign-in path when its button is clicked. If the LinkedIn app package is
 * installed the activity connects through it; otherwise the activity shows its LinkedIn dialog.
 */
package com.dalleria.NRwhitelabel;

import android.view.View;

/**
 * Listener for the LinkedIn login button
 */
class LinkedInButtonListener implements View.OnClickListener{
    final NRWhiteLabelMainActivity activity;

    LinkedInButtonListener(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPackageInstalled("com.linkedin.android", activity)) {
            activity.connectLinkedIn();
        } else {
            activity.showLinkedInDialog();
        }
    }
}
