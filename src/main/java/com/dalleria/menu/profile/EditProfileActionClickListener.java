/*
 * Forwards clicks to the edit-profile fragment's showConfirmDialog; the confirm flow itself lives
 * in the fragment.
 */
package com.dalleria.menu.profile;

import android.view.View;

class EditProfileActionClickListener implements View.OnClickListener
{
    final EditProfileFragment fragment;

    EditProfileActionClickListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showConfirmDialog();
    }
}
