/*
 * Ends the settings step: when the meeting-set request reports finish, the activity opens the
 * swiping screen. The meeting set and the other outcomes are ignored, so the screen opens whenever
 * finish is reported, success or not.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.util.model.MeetingSet;

import dk.taltaren.tasks.RequestListener;

class SettingsReceivedCallback implements RequestListener<MeetingSet> {
    final NRWhiteLabelMainActivity activity;

    SettingsReceivedCallback(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(MeetingSet meetingSet) {

    }

    @Override
    public void noConnection(int errorCode) {

    }

    @Override
    public void finish() {
        activity.openSwipingActivity();
    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void unauthorized(int errorCode) {

    }
}
