/*
 * Same action as OpenEditProfileClickListener, bound to the headline row: a fresh
 * EditProfileFragment is added through the main activity with its class name and "Right" strings.
 */
package com.dalleria.menu.profile;

import android.view.View;

class OpenEditProfileTextClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    OpenEditProfileTextClickListener(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        fragment.getMainActivity().addFragment(editProfileFragment,
                null, EditProfileFragment.class.getName(), "Right", "Right");
    }
}
