/*
 * Cancels the meeting the current user requested by sending MeetingUpdateRequest with action
 * "cancel", addressed to the meeting's recipient. The same object receives the result; only finish
 * acts, reloading the meeting status.
 */
package com.dalleria.menu.profile.detailed;

import android.view.View;

import com.dalleria.util.request.meeting.MeetingUpdateRequest;

import dk.taltaren.tasks.ResultListener;

/**
 * Cancels the meeting the current user requested, then reloads the meeting status.
 */
class MeetingCancelClickListener implements View.OnClickListener, ResultListener {
    final DetailedProfileFragment fragment;

    MeetingCancelClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The recipient id is passed here, while decline passes the requestor id, since the
        // cancelling side is the one who asked.
        new MeetingUpdateRequest(fragment.meeting.getMeetingId(), fragment.meeting.getRecipientId(), 1L, "cancel", this).execute();
    }

    @Override
    public void success(Object result) {
    }

    @Override
    public void noConnection(int errorCode) {
    }

    @Override
    public void error(int errorCode) {
    }

    @Override
    public void finish() {
        fragment.loadMeetingStatus();
    }
}
