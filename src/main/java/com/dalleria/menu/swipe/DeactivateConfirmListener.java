/*
 * Handles the deactivation alert: cancel does nothing, and confirm starts an EntityFetchTask for
 * the dialog's community id, with DeactivateCallback taking the reply.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.request.community.EntityFetchTask;

class DeactivateConfirmListener implements dk.taltaren.widgets.dialog.alert.options.AlertListener {
    final CommunitySettingsDialog dialog;

    DeactivateConfirmListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        EntityFetchTask task = new EntityFetchTask(dialog.community.getId(), new DeactivateCallback(this));
        task.execute();
    }
}
