/*
 * Confirm-dialog action that closes the owning login callback's dialog fragment once the user
 * confirms an error.
 */
package com.dalleria.login;

import com.dalleria.util.ConfirmAction;

class DismissDialogCallback implements ConfirmAction {

    final LinkedInLoginCallback parent;

    DismissDialogCallback(LinkedInLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.dialog.dismiss();
    }
}
