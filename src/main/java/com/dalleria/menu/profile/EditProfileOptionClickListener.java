/*
 * Forwards clicks to the edit-profile fragment's openInterestedInReasons, so the fragment decides
 * how that list is shown.
 */
package com.dalleria.menu.profile;

import android.view.View;

class EditProfileOptionClickListener implements View.OnClickListener
{
    final EditProfileFragment fragment;

    EditProfileOptionClickListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.openInterestedInReasons();
    }
}
