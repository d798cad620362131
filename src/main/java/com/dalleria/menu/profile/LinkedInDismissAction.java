/*
 * Empty action that LinkedInProfileCallback hands to the auth-error handler, so that path starts
 * no retry or sync.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.ConfirmAction;

class LinkedInDismissAction implements ConfirmAction {
    final LinkedInProfileCallback owner;

    LinkedInDismissAction(LinkedInProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Do nothing
    }
}
