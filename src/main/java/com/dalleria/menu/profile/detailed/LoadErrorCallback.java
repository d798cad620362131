package com.dalleria.menu.profile.detailed;

import dk.taltaren.tasks.RequestListener;
import dk.taltaren.utils.Logger;

/**
 * Result of a swipe sent from the full profile. The profile is already dismissed, so only a failed
 * answer is logged.
 */
class LoadErrorCallback implements RequestListener<String> {
    final DetailedProfileFragment fragment;

    LoadErrorCallback(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String matchMessage) {
    }

    @Override
    public void noConnection(int errorCode) {
        Logger.log(errorCode);
    }

    @Override
    public void error(int errorCode) {
        Logger.log(errorCode);
    }

    @Override
    public void unauthorized(int errorCode) {
        Logger.log(errorCode);
    }

    @Override
    public void finish() {
    }
}
