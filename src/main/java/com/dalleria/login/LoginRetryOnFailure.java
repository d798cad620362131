/*
 * Dismiss action that retries the token fetch with the stored code after a null or too-short
 * result.
 */
package com.dalleria.login;

import com.dalleria.util.DismissAction;

class LoginRetryOnFailure implements DismissAction {

    final LinkedInLoginCallback parent;

    LoginRetryOnFailure(LinkedInLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.dialog.fetchAccessToken(parent.code);
    }
}
