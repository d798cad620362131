/*
 * Takes the result of a community refresh task and merges it into the profile fragment's current
 * community object, then rebinds the views. The failure and finish callbacks do nothing.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

class CommunityRefreshCallback implements dk.taltaren.tasks.ResultListener {
    final CommunityProfileDialogFragment fragment;

    CommunityRefreshCallback(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {

    }

    public void refreshCommunity(Community result) {
        fragment.community.copyFrom(result);
        fragment.bindCommunity(fragment.community, false);
    }

    @Override
    public void success(Object o) {
        // The task must deliver a Community; any other type throws ClassCastException at this
        // cast.
        refreshCommunity((Community) o);
    }

    @Override
    public void error(int i) {

    }
}
