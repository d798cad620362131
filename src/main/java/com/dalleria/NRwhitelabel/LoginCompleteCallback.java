/*
 * Dismiss action for the LinkedIn no-connection dialog: it asks the login callback's dialog
 * fragment, if one exists, to register the user with the stored LinkedIn token.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.App;
import com.dalleria.util.DismissAction;

class LoginCompleteCallback implements DismissAction {
    final LinkedInLoginCallback parent;

    LoginCompleteCallback(LinkedInLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        if (parent.dialog != null) {
            parent.dialog.registerUser(App.appData.getLinkedInToken());
        }
    }
}
