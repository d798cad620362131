/*
 * Each click adds a new SettingsFragment through the profile fragment's main activity, passing its
 * class name and the two "Right" strings.
 */
package com.dalleria.menu.profile;

import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    OpenSettingsClickListener(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        SettingsFragment settingsFragment = new SettingsFragment();
        fragment.getMainActivity().addFragment(settingsFragment,
                null, SettingsFragment.class.getName(), "Right", "Right");
    }
}
