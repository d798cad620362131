/*
 * Dismiss action for the dialog that ProfileUpdateCallback shows on error code 997. Running it
 * calls syncProfile on the fragment.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.DismissAction;

class ProfileRetryAction implements DismissAction {
    final ProfileUpdateCallback owner;

    ProfileRetryAction(ProfileUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.fragment.syncProfile();
    }
}
