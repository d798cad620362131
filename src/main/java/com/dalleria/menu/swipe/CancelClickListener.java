/*
 * Handles the cancel tap of a CreateCommunityDialog by recording a Mixpanel "Create Comm - Cancel"
 * event and then dismissing that dialog.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class CancelClickListener implements View.OnClickListener {

    //==============================================================================================
    final CreateCommunityDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    CancelClickListener(
            CreateCommunityDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        // Tracking runs first, so the event is sent before the dialog closes.
        mixpanel.track("Create Comm - Cancel");
        parent.dismiss();
    }
}
