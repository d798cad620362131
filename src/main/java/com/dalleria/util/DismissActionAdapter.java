/*
 * Adapts a DismissAction to the alert library's listener; confirm and cancel both run the same
 * callback, which is skipped when null.
 */
package com.dalleria.util;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

final class DismissActionAdapter implements AlertListener {
    final DismissAction callback;

    DismissActionAdapter(DismissAction callback)
    {
        this.callback = callback;
    }

    @Override
    public void onConfirm()
    {
        if (callback != null)
            callback.execute();
    }

    @Override
    public void onCancel()
    {
        if (callback != null)
            callback.execute();
    }
}
