/*
 * Opens the settings dialog for the profile fragment's community and sets a pick callback, so a
 * leave tap returns to the fragment for confirmation.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
    final CommunityProfileDialogFragment fragment;

    OpenSettingsClickListener(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CommunityPickCallback callback = new CommunityPickCallback(this);

        CommunitySettingsDialog d = new CommunitySettingsDialog(fragment, fragment.getContext(), fragment.community);
        d.setListener(callback);

        d.show();
    }
}
