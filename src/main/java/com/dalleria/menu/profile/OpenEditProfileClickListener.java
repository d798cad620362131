/*
 * On a header click, creates a fresh EditProfileFragment with no arguments and adds it through the
 * profile fragment's main activity, passing its class name and the two "Right" strings.
 */
package com.dalleria.menu.profile;

import android.view.View;

class OpenEditProfileClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    OpenEditProfileClickListener(ProfileFragment fragment)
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
