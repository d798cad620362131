/*
 * Receives the result of a profile load and binds the profile to the detailed card; every other
 * outcome is ignored.
 */
package com.dalleria.menu.profile.detailed;

import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.RequestListener;

/**
 * Binds the freshly loaded profile to the card.
 */
class UserLoadCallback implements RequestListener<UserProfile> {
    final DetailedProfileFragment fragment;

    UserLoadCallback(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(UserProfile user) {
        // Skips binding when no profile came back or the fragment's view is gone, for instance
        // after the card was closed while the request ran.
        if (user != null && fragment.getView() != null) {
            fragment.bindProfile(user);
        }
    }

    @Override
    public void noConnection(int errorCode) {
    }

    @Override
    public void error(int errorCode) {
    }

    @Override
    public void unauthorized(int errorCode) {
    }

    @Override
    public void finish() {
    }
}
