/*
 * Receives the reply to the deactivation request started from the settings dialog, then opens that
 * dialog's leave confirmation. The returned community is not otherwise used, and the failure
 * callbacks do nothing.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

class DeactivateCallback implements dk.taltaren.tasks.ResultListener {
    final DeactivateConfirmListener parent;

    DeactivateCallback(DeactivateConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {

    }

    public void onDeactivated(Community community) {
        parent.dialog.confirmLeave();
    }

    @Override
    public void success(Object o) {
        onDeactivated((Community) o);
    }

    @Override
    public void error(int i) {

    }
}
