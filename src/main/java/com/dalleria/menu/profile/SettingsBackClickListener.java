/*
 * Back button on the settings screen that pops the fragment back stack. Unlike the edit and
 * strength screens, it does not hide the keyboard first.
 */
package com.dalleria.menu.profile;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsBackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
