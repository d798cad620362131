/*
 * Closes the add-reason dialog on a cancel click without passing any text to its listener.
 */
package com.dalleria.menu.profile.reasons;

import android.view.View;

/**
 * Listens for cancel clicks
 */

class DialogCancelClickListener implements View.OnClickListener {

    final EditReasonsAddDialog dialog;

    DialogCancelClickListener(EditReasonsAddDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
