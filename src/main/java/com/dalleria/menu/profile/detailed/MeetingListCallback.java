package com.dalleria.menu.profile.detailed;

import com.dalleria.util.model.MeetingRequest;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;

/**
 * Takes the first meeting between the two users (or none) and rebinds the card so its meeting
 * section shows it.
 */
class MeetingListCallback implements ResultListener<ExpiringArrayList> {
    final DetailedProfileFragment fragment;

    MeetingListCallback(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ExpiringArrayList meetings) {
        fragment.meeting = meetings != null && meetings.size() > 0 ? (MeetingRequest) meetings.get(0) : null;
        if (fragment.getView() != null && fragment.user != null) {
            fragment.bindProfile(fragment.user);
        }
    }

    @Override
    public void noConnection(int errorCode) {
    }

    @Override
    public void error(int errorCode) {
    }

    @Override
    public void finish() {
    }
}
