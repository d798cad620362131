/*
 * Dismiss action for the no-connection dialog of EditFlowCallback. Running it makes the fragment
 * reload the profile.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.DismissAction;

class EditFlowRetryAction implements DismissAction {
    final EditFlowCallback owner;

    EditFlowRetryAction(EditFlowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.fragment.refreshProfile();
    }
}
