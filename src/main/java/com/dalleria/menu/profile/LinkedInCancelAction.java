/*
 * Confirm action that LinkedInProfileCallback passes to its error dialog. Its execute is empty, so
 * confirming starts no further work.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.ConfirmAction;

class LinkedInCancelAction implements ConfirmAction {
    final LinkedInProfileCallback owner;

    LinkedInCancelAction(LinkedInProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Do nothing
    }
}
