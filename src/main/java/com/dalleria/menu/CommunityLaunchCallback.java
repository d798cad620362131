/*
 * Handles the profile fetched for a pending meeting notification by opening its detailed view
 * along with its community. When the request finishes, it sets the pending meeting user id to -1
 * so the next initViews does not fetch it again.
 */
package com.dalleria.menu;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;
import dk.taltaren.tasks.RequestListener;

class CommunityLaunchCallback implements RequestListener {

    final MenuFragment fragment;

    CommunityLaunchCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        App.appData.setPendingMeetingUserId(-1L);
    }

    @Override
    public void noConnection(int callId) {
    }

    public void showCommunity(UserProfile res) {
        MainFragmentActivity.showDetailedProfileBasic(res, res.getCommunity(), false, null);
    }

    @Override
    public void success(Object result) {
        showCommunity((UserProfile) result);
    }

    @Override
    public void error(int callId) {
    }

    @Override
    public void unauthorized(int arg0) {
    }
}
