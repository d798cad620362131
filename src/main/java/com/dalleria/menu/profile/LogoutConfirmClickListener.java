/*
 * Runs the dialog's logout callback and then dismisses the dialog.
 */
package com.dalleria.menu.profile;

import android.view.View;

class LogoutConfirmClickListener implements View.OnClickListener
{
    final LogoutDialogFragment fragment;

    LogoutConfirmClickListener(LogoutDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // The callback runs while the dialog is still showing.
        fragment.logoutCallback.onLogout();
        fragment.dismiss();
    }
}
