package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.model.Community;

/**
 * Handles a join result by marking the community joined and adding it to the app's list.
 */
class JoinCommunityCallback implements dk.taltaren.f.h {
    final CommunityProfileDialogFragment fragment;
    final Community community;

    JoinCommunityCallback(CommunityProfileDialogFragment fragment, Community community) {
        this.fragment = fragment;
        this.community = community;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {
        // Both error paths pass the same requestFailed text to the same handler.
        dk.taltaren.g.e.a(fragment.getContext(), App.appData.getTexts().requestFailed);
    }

    public void joinCommunity(Community result) {
        // A null result is ignored; nothing is marked or added.
        if (result != null) {
            this.community.copyFrom(result);
            // Setting the flag after copyFrom keeps it true whatever the copied result carried.
            this.community.setJoined(true);
            fragment.bindCommunity(this.community, false);
            App.appData.getCommunities().add(this.community);
            App.appData.getCommunitiesAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void a(Object o) {
        joinCommunity((Community) o);
    }

    @Override
    public void b(int i) {
        dk.taltaren.g.e.a(fragment.getContext(), App.appData.getTexts().requestFailed);
    }
}
