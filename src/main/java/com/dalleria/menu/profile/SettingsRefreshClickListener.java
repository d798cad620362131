/*
 * Click handler whose only effect is to ask SettingsFragment to show its sign-out dialog; nothing
 * is refreshed here.
 */
package com.dalleria.menu.profile;

import android.view.View;

class SettingsRefreshClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsRefreshClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSignOutDialog();
    }
}
