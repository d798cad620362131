package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

/**
 * Copies a loaded community into the fragment's existing Community instance and rebinds the view.
 */
class CommunityLoadCallback implements dk.taltaren.f.h {
    final CommunityProfileDialogFragment fragment;

    CommunityLoadCallback(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

    }

    public void applyCommunity(Community community) {
        // This updates fragment.community in place rather than replacing the reference.
        fragment.community.copyFrom(community);
        fragment.bindCommunity(fragment.community, false);
    }

    @Override
    public void a(Object o) {
        // A result that is not a Community throws ClassCastException.
        applyCommunity((Community) o);
    }

    @Override
    public void b(int i) {

    }
}
