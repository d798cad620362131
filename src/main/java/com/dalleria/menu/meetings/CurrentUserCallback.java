package com.dalleria.menu.meetings;

import com.dalleria.App;
import com.dalleria.menu.MenuFragment;
import com.dalleria.util.model.UserProfile;

class CurrentUserCallback implements dk.taltaren.f.d {
    final MeetingsFragment fragment;

    CurrentUserCallback(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int code) {

    }

    public void a(UserProfile userProfile) {
        App.getInstance();
        App.appData.setCurrentUser(userProfile);
        App.getInstance();
        if (App.appData.getCurrentUser().getPendingMeetingsCount() > 0) {
            MenuFragment.setMeetingsIndicatorVisible(true);
        } else {
            MenuFragment.setMeetingsIndicatorVisible(false);
        }
    }

    @Override
    public void a(Object result) {
        a((UserProfile) result);
    }

    @Override
    public void b(int code) {

    }

    @Override
    public void c(int code) {

    }
}
