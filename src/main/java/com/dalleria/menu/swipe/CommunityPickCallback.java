/*
 * Forwards a community picked in the settings dialog to the profile fragment that opened it, and
 * asks that fragment to confirm.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

class CommunityPickCallback implements CommunityPickListener {
    final OpenSettingsClickListener parent;

    CommunityPickCallback(OpenSettingsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCommunityPicked(Community community) {
        parent.fragment.requestConfirm(community);
    }
}
