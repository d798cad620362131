/*
 * Confirm action for the LinkedIn login error dialog; confirming dismisses the login callback's
 * dialog fragment.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.util.ConfirmAction;

class DialogCloseCallback implements ConfirmAction {
    final LinkedInLoginCallback parent;

    DialogCloseCallback(LinkedInLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.dialog.dismiss();
    }
}
