/*
 * Listener for the removal confirm dialog: confirm starts the remove request with the stored id
 * and callback, while cancel does nothing and the connection stays.
 */
package com.dalleria.util.cards;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

final class RemoveConfirmCallback implements AlertListener {
    final long connectionId;
    final RemoveCallback callback;

    RemoveConfirmCallback(long j, RemoveCallback removeCallback) {
        this.connectionId = j;
        this.callback = removeCallback;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ProfileCards.runRemoveRequest(this.connectionId, this.callback);
    }
}
