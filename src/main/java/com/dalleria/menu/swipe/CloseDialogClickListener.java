/*
 * Click handler for the cancel row of the community settings dialog; a tap closes that dialog.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final CommunitySettingsDialog dialog;

    CloseDialogClickListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
