/*
 * Hands the dialog's typed text to its reason listener and then closes the dialog.
 */
package com.dalleria.menu.profile.reasons;

import android.view.View;

/**
 * Listens for save clicks
 */

class DialogSaveClickListener implements View.OnClickListener {

    final EditReasonsAddDialog dialog;

    DialogSaveClickListener(EditReasonsAddDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input is not passed on, but the dialog is dismissed either way.
        if (this.dialog.inputField.getText().toString() != null
                && this.dialog.inputField.getText().toString().length() > 0) {
            this.dialog.listener.onReasonSelected(this.dialog.inputField.getText().toString());
        }

        this.dialog.dismiss();
    }
}
