/*
 * Settings click handler that opens a new AboutFragment through the main activity, passing its
 * class name and the string "Bottom" twice.
 */
package com.dalleria.menu.profile;

import android.view.View;

class SettingsAboutClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsAboutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Show the about screen
        AboutFragment f = new AboutFragment();
        fragment.getMainActivity().addFragment(f, null, AboutFragment.class.getName(), "Bottom", "Bottom");
    }
}
