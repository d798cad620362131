/*
 * Handles the result of the request sent from the intro dialog's button. A non-null community is
 * added to the joined list and marked joined and current. The swipe screen is then forced to
 * refresh and the dialog is dismissed.
 */
package com.dalleria.menu.communities;

import com.dalleria.App;
import com.dalleria.menu.swipe.SwipeFragment;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.ResultListener;

class CommunityJoinCallback implements ResultListener {
    final GripIntroButtonListener listener;

    CommunityJoinCallback(GripIntroButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int requestCode) {
    }

    public void onCommunityJoined(Community community) {
        // A null result changes nothing, and the dialog stays open.
        if (community != null) {
            App.appData.getJoinedCommunities().add(community);
            community.setJoined(true);
            // Order matters: unhideAll runs first, then the new community is hidden by id. Doing
            // it the other way would undo the hide.
            App.appData.getJoinedCommunities().unhideAll();
            App.appData.getJoinedCommunities().setHiddenById(community.getId(), true);
            App.appData.setCurrentCommunity(community);
            // Both flags are set before onResumeFragment, so the resumed swipe fragment sees them
            // in that same call.
            SwipeFragment.getInstance().needsRefresh = true;
            SwipeFragment.getInstance().needsReload = true;
            SwipeFragment.getInstance().onResumeFragment();
            this.listener.dialog.dismiss();
        }
    }

    @Override
    public void success(Object list) {
        onCommunityJoined((Community) list);
    }

    @Override
    public void error(int requestCode) {
    }
}
