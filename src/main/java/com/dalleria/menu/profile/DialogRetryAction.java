/*
 * Action that EditFlowCallback hands to the auth-error handler. When it runs, it asks the owning
 * fragment to reload the profile.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.ConfirmAction;

class DialogRetryAction implements ConfirmAction {
    final EditFlowCallback owner;

    DialogRetryAction(EditFlowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.fragment.refreshProfile();
    }
}
