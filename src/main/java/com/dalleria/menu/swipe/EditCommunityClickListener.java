/*
 * Closes the settings dialog and adds a CommunityEditFragment for its community to the main
 * activity. The community goes in the bundle under "community", with "just_created" set to false.
 */
package com.dalleria.menu.swipe;

import android.os.Bundle;
import android.view.View;

import com.dalleria.MainFragmentActivity;

class EditCommunityClickListener implements View.OnClickListener {
    final CommunitySettingsDialog dialog;

    EditCommunityClickListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommunityEditFragment fragment = new CommunityEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("community", dialog.community);
        bundle.putBoolean("just_created", false);
        // The fragment is added under CommunityProfileDialogFragment.TAG, with both "Right"
        // arguments passed as given.
        MainFragmentActivity.getInstance().addFragment(fragment, bundle, CommunityProfileDialogFragment.TAG, "Right", "Right");
    }
}
