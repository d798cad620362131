package com.dalleria.util;

import dk.taltaren.widgets.alert.dialog.options.AlertCallback;

/**
 * Both buttons run the same action. A null action makes both clicks no-ops.
 */
final class DismissActionAdapter implements AlertCallback {
    final DismissAction callback;

    DismissActionAdapter(DismissAction callback)
    {
        this.callback = callback;
    }

    @Override
    public void onPositiveClick()
    {
        if (callback != null)
            callback.execute();
    }

    @Override
    public void onNegativeClick()
    {
        if (callback != null)
            callback.execute();
    }
}
