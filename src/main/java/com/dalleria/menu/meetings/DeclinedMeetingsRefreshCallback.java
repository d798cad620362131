/*
 * Reloads the declined list once a meeting fetch succeeds. The fetched MeetingRequest is not used,
 * and connection and error results are ignored.
 */
package com.dalleria.menu.meetings;

import com.dalleria.util.model.MeetingRequest;

class DeclinedMeetingsRefreshCallback implements dk.taltaren.tasks.ResultListener {
    final DeclinedMeetingsFragment fragment;

    DeclinedMeetingsRefreshCallback(DeclinedMeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int code) {

    }

    public void onLoaded(MeetingRequest meetingRequest) {
        this.fragment.reloadMeetings();
    }

    @Override
    public void success(Object result) {
        // The result is expected to be a MeetingRequest; any other type fails the cast.
        onLoaded((MeetingRequest) result);
    }

    @Override
    public void error(int code) {

    }
}
