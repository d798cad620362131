/*
 * Sends the match dialog's message to the matched user and closes the dialog. The text of
 * suggestedView is trimmed and passed with the user's id to an ItemRecordTask. That task is
 * started before both Mixpanel events are tracked and the fragment is dismissed.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.util.request.item.ItemRecordTask;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

class SendMessageClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeMatchDialogFragment fragment;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    SendMessageClickListener(
            SwipeMatchDialogFragment fragment,
            MixpanelAPI mixpanel) {

        this.fragment = fragment;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        // Send item
        ItemRecordTask task = new ItemRecordTask(
                fragment.user.getId(),
                fragment.suggestedView.getText().toString().trim(),
                null);
        // execute starts the task, and the dialog closes right after without waiting for any
        // result here.
        task.execute();

        mixpanel.track("Handshake - Send Message");
        mixpanel.track("Handshake - Time Spent");
        fragment.dismiss();
    }
}
