package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

/**
 * Same handling as CommunityLoadCallback: the result is copied into fragment.community, then the
 * view is rebinds.
 */
class CommunityRefreshCallback implements dk.taltaren.f.h {
    final CommunityProfileDialogFragment fragment;

    CommunityRefreshCallback(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

    }

    public void refreshCommunity(Community result) {
        fragment.community.copyFrom(result);
        fragment.bindCommunity(fragment.community, false);
    }

    @Override
    public void a(Object o) {
        // A result that is not a Community throws ClassCastException.
        refreshCommunity((Community) o);
    }

    @Override
    public void b(int i) {

    }
}
