/*
 * Closes the logout dialog without calling its logout callback.
 */
package com.dalleria.menu.profile;

import android.view.View;

class LogoutCancelClickListener implements View.OnClickListener
{
    final LogoutDialogFragment fragment;

    LogoutCancelClickListener(LogoutDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.dismiss();
    }
}
