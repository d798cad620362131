/*
 * Forwards clicks to the edit-profile fragment's openLookingToMeetReasons, so the fragment decides
 * how that list is shown.
 */
package com.dalleria.menu.profile;

import android.view.View;

class EditProfileOptionTwoClickListener implements View.OnClickListener
{
    final EditProfileFragment fragment;

    EditProfileOptionTwoClickListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.openLookingToMeetReasons();
    }
}
