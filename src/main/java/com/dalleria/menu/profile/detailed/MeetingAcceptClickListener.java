/*
 * Accepts the shown meeting request by sending MeetingCreateRequest with the meeting's id. The
 * same object listens for the result; its success and failure methods are empty, and finish
 * reloads the meeting status so the card reflects what the server now holds.
 */
package com.dalleria.menu.profile.detailed;

import android.view.View;

import com.dalleria.util.request.meeting.MeetingCreateRequest;

import dk.taltaren.tasks.ResultListener;

/**
 * Accepts the meeting the shown user requested, then reloads the meeting status.
 */
class MeetingAcceptClickListener implements View.OnClickListener, ResultListener {
    final DetailedProfileFragment fragment;

    MeetingAcceptClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment.meeting must be set when the button is tapped; its id is the only data sent.
        new MeetingCreateRequest(fragment.meeting.getMeetingId(), this).execute();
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
