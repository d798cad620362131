/*
 * Stores the community returned by the detail load on TileButtonMemberListFragment, where
 * MemberProfileCallback later passes it to the profile screen. Errors and lost connections are
 * ignored, so the field keeps its value, which is null until a load succeeds.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.model.Community;
import dk.taltaren.tasks.ResultListener;

class CommunityLoadCallback implements ResultListener {
    final TileButtonMemberListFragment fragment;

    CommunityLoadCallback(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    public void setCommunity(Community community) {
        fragment.community = community;
    }

    @Override
    public void success(Object o) {
        setCommunity((Community) o);
    }

    @Override
    public void error(int i) {

    }

    @Override
    public void noConnection(int i) {

    }
}
