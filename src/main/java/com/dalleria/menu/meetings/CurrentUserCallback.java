/*
 * Stores the freshly loaded current user in App.appData and shows the meetings indicator in the
 * menu when that user has pending meetings.
 */
package com.dalleria.menu.meetings;

import com.dalleria.App;
import com.dalleria.menu.MenuFragment;
import com.dalleria.util.model.UserProfile;

class CurrentUserCallback implements dk.taltaren.tasks.RequestListener {
    final MeetingsFragment fragment;

    CurrentUserCallback(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int code) {

    }

    /**
     * A pending count of 3 shows the indicator and 0 hides it. Connection, error and authorisation
     * failures are ignored, which leaves the user and the indicator unchanged.
     */
    public void onLoaded(UserProfile userProfile) {
        App.appData.setUser(userProfile);
        if (App.appData.getUser().getPendingCount() > 0) {
            MenuFragment.setMeetingsIndicatorVisible(true);
        } else {
            MenuFragment.setMeetingsIndicatorVisible(false);
        }
    }

    @Override
    public void success(Object result) {
        onLoaded((UserProfile) result);
    }

    @Override
    public void error(int code) {

    }

    @Override
    public void unauthorized(int code) {

    }
}
