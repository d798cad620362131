/*
 * Result handler for the GripLoginTask started by LocationLoginListener. On success the profile is
 * stored and persisted, and the user is routed to loadLinkedInProfile() when the meetings have a
 * room or to goToStartSwiping() otherwise. Each failure callback hides progress and shows skip
 * again so the user can retry or skip.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

class LoginRequestListener implements dk.taltaren.tasks.RequestListener {

    final LocationLoginListener listener;

    LoginRequestListener(LocationLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void finish() {}

    @Override
    public void noConnection(int statusCode) {
        listener.activity.showProgress(false);
        listener.activity.setSkipVisible(true);
    }

    public void handleProfile(UserProfile profile) {
        App.appData.setUser(profile);
        App.getInstance().saveData();

        if (App.appData.getMeetings().hasRoom()) {
            listener.activity.loadLinkedInProfile();
        } else {
            listener.activity.goToStartSwiping();
        }
    }

    @Override
    public void success(Object o) {
        handleProfile((UserProfile) o);
    }

    @Override
    public void error(int ecode) {
        listener.activity.showProgress(false);
        listener.activity.setSkipVisible(true);
    }

    @Override
    public void unauthorized(int statusCode) {
        listener.activity.showProgress(false);
        listener.activity.setSkipVisible(true);
    }
}
