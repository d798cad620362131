/*
 * Adapts a ConfirmAction to the alert library's listener so that the dialog's confirm button runs
 * it.
 */
package com.dalleria.util;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

final class ConfirmActionAdapter implements AlertListener {
    final ConfirmAction callback;

    ConfirmActionAdapter(ConfirmAction callback)
    {
        this.callback = callback;
    }

    @Override
    public void onConfirm()
    {
        if(callback != null)
            callback.execute();
    }

    /**
     * Cancel runs nothing, so only confirm ever reaches the callback.
     */
    @Override
    public void onCancel()
    {

    }
}
