/*
 * Button handler in the intro dialog that sends a ProfileRequest for the dialog's community;
 * CommunityJoinCallback handles the result and dismisses the dialog on success.
 */
package com.dalleria.menu.communities;

import android.view.View;

import com.dalleria.util.request.community.ProfileRequest;

class GripIntroButtonListener implements View.OnClickListener {
    final CommunityGripIntroDialog dialog;

    GripIntroButtonListener(CommunityGripIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new ProfileRequest(this.dialog.community, new CommunityJoinCallback(this)).execute();
    }
}
