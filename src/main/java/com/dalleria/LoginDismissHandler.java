/*
 * Confirm action for a failed login: dismisses the LinkedIn dialog fragment of its
 * MainLoginCallback, which must not be null here.
 */
package com.dalleria;

import com.dalleria.util.ConfirmAction;

class LoginDismissHandler implements ConfirmAction {
    final MainLoginCallback callback;

    LoginDismissHandler(MainLoginCallback callback){
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.fragment.dismiss();
    }
}
