/*
 * Action that ProfileUpdateCallback passes to the auth-error handler. Running it asks the fragment
 * to sync the profile.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.ConfirmAction;

class ProfileDismissAction implements ConfirmAction {
    final ProfileUpdateCallback owner;

    ProfileDismissAction(ProfileUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.fragment.syncProfile();
    }
}
