/*
 * Click handler for the pending dialog's close button; it only dismisses the dialog.
 */
package com.dalleria.menu.communities;

import android.view.View;

class CommunityPendingCloseListener implements View.OnClickListener {
    final CommunityPendingDialog dialog;

    CommunityPendingCloseListener(CommunityPendingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
