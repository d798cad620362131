/*
 * Dismiss action shown after no connection: it retries registration in the callback's LinkedIn
 * dialog with the stored LinkedIn token and is skipped when there is no dialog.
 */
package com.dalleria;

import com.dalleria.util.DismissAction;

class LoginSuccessHandler implements DismissAction {
    final MainLoginCallback callback;

    LoginSuccessHandler(MainLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        if (callback.fragment != null) {
            callback.fragment.registerUser(App.appData.getLinkedInToken());
        }
    }
}
