/*
 * Reaches the fragment through the click listener that created it and calls updateCategory on
 * every dismissal, whatever closed the dialog.
 */
package com.dalleria.menu.profile;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener
{
    final DialogClickListener clickListener;

    DialogDismissListener(DialogClickListener listener)
    {
        clickListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        clickListener.fragment.updateCategory();
    }
}
