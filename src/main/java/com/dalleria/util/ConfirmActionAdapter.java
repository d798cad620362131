package com.dalleria.util;

import dk.taltaren.widgets.alert.dialog.options.AlertCallback;

/**
 * Only the positive button runs the action; a negative click does nothing here.
 */
final class ConfirmActionAdapter implements AlertCallback {
    final ConfirmAction callback;

    ConfirmActionAdapter(ConfirmAction callback)
    {
        this.callback = callback;
    }

    @Override
    public void onPositiveClick()
    {
        if(callback != null)
            callback.execute();
    }

    @Override
    public void onNegativeClick()
    {

    }
}
