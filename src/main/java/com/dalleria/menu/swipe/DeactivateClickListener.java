/*
 * Closes the settings dialog, then opens its deactivation confirmation alert, which is built from
 * the dialog's stored context.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class DeactivateClickListener implements View.OnClickListener {
    final CommunitySettingsDialog dialog;

    DeactivateClickListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.confirmDeactivate();
    }
}
