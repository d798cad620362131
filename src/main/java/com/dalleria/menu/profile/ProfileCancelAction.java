/*
 * Empty confirm action for the error dialog of ProfileUpdateCallback; confirming starts no
 * request.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.ConfirmAction;

class ProfileCancelAction implements ConfirmAction {
    final ProfileUpdateCallback owner;

    ProfileCancelAction(ProfileUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Do nothing
    }
}
