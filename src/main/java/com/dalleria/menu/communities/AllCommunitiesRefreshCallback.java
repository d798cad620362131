/*
 * Dismiss action for the no-connection dialog of AllCommunitiesListener; running it makes the
 * fragment run its community search again.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.DismissAction;

class AllCommunitiesRefreshCallback implements DismissAction {
    final AllCommunitiesListener owner;

    AllCommunitiesRefreshCallback(AllCommunitiesListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.fragment.searchCommunities();
    }
}
