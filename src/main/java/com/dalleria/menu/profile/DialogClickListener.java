/*
 * Each click opens a new CategoryPickerDialog on the edit-profile fragment's context, and
 * DialogDismissListener makes the fragment re-read its category when it closes.
 */
package com.dalleria.menu.profile;

import android.view.View;

class DialogClickListener implements View.OnClickListener
{
    final EditProfileFragment fragment;

    DialogClickListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        CategoryPickerDialog categoryPickerDialog = new CategoryPickerDialog(fragment.getContext());
        // Set before show, so any dismissal, including a cancel, triggers the update.
        categoryPickerDialog.setOnDismissListener(new DialogDismissListener(this));
        categoryPickerDialog.show();
    }
}
