/*
 * Takes the result of a community load task and merges it into the profile fragment's existing
 * community object, then rebinds the fragment's views. The finish, no-connection and error
 * callbacks do nothing.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

class CommunityLoadCallback implements dk.taltaren.tasks.ResultListener {
    final CommunityProfileDialogFragment fragment;

    CommunityLoadCallback(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {

    }

    /**
     * Copies into the fragment's own instance rather than replacing it, so every holder of that
     * object sees the loaded data.
     */
    public void applyCommunity(Community community) {
        fragment.community.copyFrom(community);
        fragment.bindCommunity(fragment.community, false);
    }

    @Override
    public void success(Object o) {
        applyCommunity((Community) o);
    }

    @Override
    public void error(int i) {

    }
}
