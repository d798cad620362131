/*
 * Dismiss action used after a no-connection dialog: asks the host's LinkedIn dialog to register
 * again with the LinkedIn token in App.appData, doing nothing when that dialog is null.
 */
package com.dalleria;

import com.dalleria.util.DismissAction;

class FragmentLoginSuccessHandler implements DismissAction {
    final FragmentLoginCallback parent;

    FragmentLoginSuccessHandler(FragmentLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        if (parent.activity.linkedInDialog != null) {
            parent.activity.linkedInDialog.registerUser(App.appData.getLinkedInToken());
        }
    }
}
