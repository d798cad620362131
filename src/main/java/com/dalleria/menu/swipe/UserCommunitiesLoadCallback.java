/*
 * Reloads the swipe cards once the user's communities are refreshed: it sets needsReload and
 * needsRefresh, logs the joined communities' name and calls loadCommunityCards.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.adapters.Refreshable;

import dk.taltaren.utils.Logger;

class UserCommunitiesLoadCallback implements Refreshable {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    UserCommunitiesLoadCallback(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    @Override
    public void refresh() {

        // Both flags are set before loading, so CommunitiesLoadCallback computes needsReload as
        // true and passes a refresh to updateCards.
        fragment.needsReload = true;
        fragment.needsRefresh = true;
        Logger.log(SwipeFragment.TAG, "App.appData.getJoinedCommunities().getName(): " + App.appData.getJoinedCommunities().getName());
        fragment.loadCommunityCards();
    }
}
