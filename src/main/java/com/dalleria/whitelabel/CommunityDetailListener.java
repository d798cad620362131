package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;

/**
 * Makes the loaded community the one to swipe in, then opens the main screen whatever the outcome.
 */
class CommunityDetailListener implements ResultListener<Community> {
    final StartButtonClickListener listener;

    CommunityDetailListener(StartButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(Community community) {
        App.appData.setCurrentCommunity(community);
    }

    @Override
    public void noConnection(int errorCode) {
    }

    @Override
    public void error(int errorCode) {
    }

    @Override
    public void finish() {
        listener.activity.goToMainActivity();
    }
}
