package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Handles the location login result. Every failure callback restores progress and skip, so the
 * user can retry or skip.
 */
class LoginRequestListener implements dk.taltaren.f.d {

    final LocationLoginListener listener;

    LoginRequestListener(LocationLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {}

    @Override
    public void a(int statusCode) {
        listener.activity.showProgress(false);
        listener.activity.setSkipVisible(true);
    }

    /**
     * The profile is persisted before navigation, so the next screen reads the saved user. The
     * onboarding flag chooses the next screen.
     */
    public void handleProfile(UserProfile profile) {
        App.appData.setUser(profile);
        App.getInstance().saveData();

        if (App.appData.getOnboarding().isRequired()) {
            listener.activity.loadLinkedInProfile();
        } else {
            listener.activity.goToStartSwiping();
        }
    }

    @Override
    public void a(Object o) {
        // A result that is not a UserProfile throws ClassCastException here.
        handleProfile((UserProfile) o);
    }

    @Override
    public void b(int ecode) {
        listener.activity.showProgress(false);
        listener.activity.setSkipVisible(true);
    }

    @Override
    public void c(int statusCode) {
        listener.activity.showProgress(false);
        listener.activity.setSkipVisible(true);
    }
}
