/*
 * Confirm action that logs the user out through the MainFragmentActivity singleton;
 * RemoveRequestCallback.error hands one to the confirm dialog.
 */
package com.dalleria.util.cards;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.ConfirmAction;

class CloseAction implements ConfirmAction {
    final RemoveRequestCallback parent;

    CloseAction(RemoveRequestCallback removeRequestCallback) {
        this.parent = removeRequestCallback;
    }

    @Override
    public void execute() {
        MainFragmentActivity.getInstance().logout();
    }
}
