// Stand-in for the LinkedIn SDK sign-in listener (AuthListener): the LinkedIn service can't be
// reached here.
package com.linkedin.platform.listeners;

import com.linkedin.platform.errors.LIAuthError;

public interface AuthListener {
    void onAuthSuccess();

    void onAuthError(LIAuthError error);
}
