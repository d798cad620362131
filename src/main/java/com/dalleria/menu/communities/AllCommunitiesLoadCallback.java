/*
 * Confirm action given to the auth-error handler by AllCommunitiesListener; running it logs the
 * user out through the fragment's main activity.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.ConfirmAction;

class AllCommunitiesLoadCallback implements ConfirmAction {
    final AllCommunitiesListener owner;

    AllCommunitiesLoadCallback(AllCommunitiesListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.fragment.getMainActivity().logout();
    }
}
