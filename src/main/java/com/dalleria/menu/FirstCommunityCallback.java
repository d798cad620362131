/*
 * Handles a community fetched for the pending community request. It switches the menu pager to
 * page 0 and, if the main activity is available, shows an intro dialog for that community.
 */
package com.dalleria.menu;

import com.dalleria.App;
import com.dalleria.menu.communities.CommunityGripIntroDialog;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.utils.Logger;

class FirstCommunityCallback implements ResultListener {

    final MenuFragment fragment;

    FirstCommunityCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        Logger.log(MenuFragment.TAG, "FirstCommunity: done");
        // Resetting to -1 stops MenuFragment.onResumeFragment from starting the same community
        // request on the next resume.
        App.getInstance().pendingRequestId = -1;
    }

    @Override
    public void noConnection(int callId) {
    }

    public void showFirstCommunityDialog(final Community res) {
        Logger.log(MenuFragment.TAG, "FirstCommunity: " + res.getName());
        MenuFragment.selectPage(0);
        if (fragment.getMainActivity() != null) {
            new CommunityGripIntroDialog(fragment.getMainActivity(), res).show();
        }
    }

    @Override
    public void success(Object result) {
        showFirstCommunityDialog((Community) result);
    }

    @Override
    public void error(int callId) {
    }
}
