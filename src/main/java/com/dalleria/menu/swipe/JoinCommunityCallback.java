/*
 * Handles the reply to a join request made from the community profile. On success, it merges the
 * server's copy into the community object the caller passed in, marks that object joined and
 * rebinds the profile. It then appends the object to the app's joined list and refreshes that
 * list's adapter. No connection and errors both show the same retry toast, and a null result
 * changes nothing.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.model.Community;

class JoinCommunityCallback implements dk.taltaren.tasks.ResultListener {
    final CommunityProfileDialogFragment fragment;
    final Community community;

    JoinCommunityCallback(CommunityProfileDialogFragment fragment, Community community) {
        this.fragment = fragment;
        this.community = community;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().connectionErrorRetryMessage);
    }

    public void joinCommunity(Community result) {
        if (result != null) {
            this.community.copyFrom(result);
            this.community.setJoined(true);
            fragment.bindCommunity(this.community, false);
            App.appData.getJoinedCommunities().add(this.community);
            App.appData.getJoinedAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void success(Object o) {
        joinCommunity((Community) o);
    }

    @Override
    public void error(int i) {
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().connectionErrorRetryMessage);
    }
}
