package com.dalleria.menu.meetings;

import com.dalleria.util.model.MeetingRequest;

class DeclinedMeetingsRefreshCallback implements dk.taltaren.f.h {
    final DeclinedMeetingsFragment fragment;

    DeclinedMeetingsRefreshCallback(DeclinedMeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int code) {

    }

    public void a(MeetingRequest meetingRequest) {
        this.fragment.reloadMeetings();
    }

    @Override
    public void a(Object result) {
        a((MeetingRequest) result);
    }

    @Override
    public void b(int code) {

    }
}
