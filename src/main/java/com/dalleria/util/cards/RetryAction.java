/*
 * Dismiss-dialog action that reruns the remove request with the connection id and callback held by
 * its RemoveRequestCallback.
 */
package com.dalleria.util.cards;

import com.dalleria.util.DismissAction;

class RetryAction implements DismissAction {
    final RemoveRequestCallback parent;

    RetryAction(RemoveRequestCallback removeRequestCallback) {
        this.parent = removeRequestCallback;
    }

    @Override
    public void execute() {
        ProfileCards.runRemoveRequest(this.parent.connectionId, this.parent.callback);
    }
}
