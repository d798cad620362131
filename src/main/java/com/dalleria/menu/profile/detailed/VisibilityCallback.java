package com.dalleria.menu.profile.detailed;

import android.view.View;

import dk.taltaren.tasks.ResultListener;

/**
 * Shows the request-meeting button only when a meeting with the user can be requested.
 */
class VisibilityCallback implements ResultListener<Boolean> {
    final DetailedProfileFragment fragment;

    VisibilityCallback(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Boolean available) {
        fragment.requestMeetingButton.setVisibility(available != null && available ? View.VISIBLE : View.GONE);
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
