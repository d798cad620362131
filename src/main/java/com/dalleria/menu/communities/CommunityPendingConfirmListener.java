/*
 * Click handler attached to the pending dialog's x button; it only dismisses the dialog, as the
 * close button does.
 */
package com.dalleria.menu.communities;

import android.view.View;

class CommunityPendingConfirmListener implements View.OnClickListener {
    final CommunityPendingDialog dialog;

    CommunityPendingConfirmListener(CommunityPendingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
