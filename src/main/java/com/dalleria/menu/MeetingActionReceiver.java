/*
 * Local-broadcast receiver that records meeting actions in app data, where MenuFragment.initViews
 * later reads them.
 */
package com.dalleria.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalleria.App;

class MeetingActionReceiver extends BroadcastReceiver {

    final MenuFragment fragment;

    MeetingActionReceiver(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle notificationData = intent.getExtras();
        String req = notificationData.getString("request");
        // Reschedule and accept store the userID extra as the pending meeting user, while decline
        // only sets a flag. Matching ignores case, and any other request value changes nothing.
        if (req.equalsIgnoreCase("reschedule_meeting") || req.equalsIgnoreCase("accept_meeting")) {
            long partnerID = notificationData.getLong("userID");
            App.appData.setPendingMeetingUserId(partnerID);
        } else if (req.equalsIgnoreCase("decline_meeting")) {
            App.appData.setMeetingDeclined(true);
        }
    }
}
