package dk.taltaren.widgets.alert;

import android.view.View;

/**
 * Handles the left button: it dismisses first when the options ask for it, then reports onCancel
 * to the listener if one is set.
 */
class LeftButtonListener implements View.OnClickListener {
    final AlertDialog dialog;

    LeftButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.options.isDismissOnButtonClick()) {
            dialog.dismiss();
        }
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
};
