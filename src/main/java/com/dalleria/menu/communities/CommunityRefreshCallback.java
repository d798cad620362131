/*
 * Dismiss action that makes the fragment reached through its AllCommunitiesCallback owner load all
 * communities again.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.DismissAction;

class CommunityRefreshCallback implements DismissAction {
    final AllCommunitiesCallback owner;

    CommunityRefreshCallback(AllCommunitiesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.fragment.loadAllCommunities();
    }
}
