/*
 * Confirm action for the error dialog of EditFlowCallback. Its execute is empty, so confirming
 * starts no further work.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.ConfirmAction;

class DialogCancelAction implements ConfirmAction {
    final EditFlowCallback owner;

    DialogCancelAction(EditFlowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Do nothing
    }
}
