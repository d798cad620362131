/*
 * Dismiss action for the no-connection dialog of LinkedInProfileCallback. If the LinkedIn dialog
 * exists, it registers the user again with the stored LinkedIn token; otherwise it does nothing.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.DismissAction;

class LinkedInRetryAction implements DismissAction {
    final LinkedInProfileCallback owner;

    LinkedInRetryAction(LinkedInProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        if (owner.dialog != null) {
            owner.dialog.registerUser(App.appData.getLinkedInToken());
        }
    }
}
