/*
 * Handles the result of adding a community from the start-swiping listener. A non-null community
 * is joined locally and made current, and the swipe screen is flagged to reload before the owner's
 * activity returns to the main screen. No-connection, finish and error outcomes are not acted on,
 * and a null result does nothing.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.App;
import com.dalleria.menu.swipe.SwipeFragment;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;

class CommunityAddCallback implements ResultListener<Community> {
    final StartSwipingClickListener owner;

    CommunityAddCallback(StartSwipingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void noConnection(int errorCode) {

    }

    @Override
    public void success(Community addedCommunity) {
        if(addedCommunity != null) {
            // The adapter is notified only when one is set, so the joined list redraws with the
            // new entry.
            App.appData.getJoinedCommunities().add(addedCommunity);
            if(App.appData.getJoinedAdapter() != null) {
                App.appData.getJoinedAdapter().notifyDataSetChanged();
            }
            // All joined communities are unhidden first and only then is the new one marked hidden
            // by its id.
            App.appData.getJoinedCommunities().unhideAll();
            App.appData.getJoinedCommunities().setHiddenById(addedCommunity.getId(), true);
            App.appData.setCurrentCommunity(addedCommunity);
            // Both flags are set on the shared swipe fragment before navigation, so they are
            // already in place when the main screen opens.
            SwipeFragment.getInstance().needsReload = true;
            SwipeFragment.getInstance().needsRefresh = true;

            owner.activity.navigateToMain();
        }
    }

    @Override
    public void finish() {

    }

    @Override
    public void error(int errorCode) {

    }
}
