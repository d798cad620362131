/*
 * Dismiss action that retries the token fetch with the stored code after the request reported no
 * connection.
 */
package com.dalleria.login;

import com.dalleria.util.DismissAction;

class LoginRetryOnError implements DismissAction {

    final LinkedInLoginCallback parent;

    LoginRetryOnError(LinkedInLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.dialog.fetchAccessToken(parent.code);
    }
}
