/*
 * Result listener for a community creation started from CreateCommunityDialog, holding the chosen
 * type. On success it may log a Mixpanel event, copy the created community into the dialog,
 * refresh the joined adapter and open a share dialog. The creation dialog is then dismissed in
 * every case. Error codes 412 and 500 are reported to the user.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

import dk.taltaren.tasks.ResultListener;
import dk.taltaren.utils.Toaster;

class CreateCommunityCallback implements ResultListener {
    final CreateCommunityDialog dialog;
    final String communityType;

    CreateCommunityCallback(CreateCommunityDialog dialog, String communityType) {
        this.dialog = dialog;
        this.communityType = communityType;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {

    }

    @Override
    public void success(Object o) {
        handleCreated((Community) o);
    }

    public void handleCreated(Community data) {
        // The follow-up only runs for a public community or a logged-in session; a private
        // community created while logged out skips straight to dismiss.
        if (communityType.equalsIgnoreCase("public") || SessionState.loggedIn) {
            // Send the tracking call first
            try {
                JSONObject eventInfo = new JSONObject();
                eventInfo.put("type", this.communityType);
                MixpanelAPI mixpanel = MixpanelAPI.getInstance(dialog.context, dialog.context.getResources().getString(R.string.mixpanel_token));
                mixpanel.track("Create Comm - Create", eventInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Store the community locally
            this.dialog.community.copyFrom(data);

            if (App.appData.getJoinedAdapter() != null) {
                App.appData.getJoinedAdapter().notifyDataSetChanged();
            }

            // Open up the share dialog
            CommunityShareDialog communityShareDialog = new CommunityShareDialog(this.dialog.context, this.dialog.community);
            communityShareDialog.setSuppressDismiss(true);
            // Show the dialog
            communityShareDialog.show();
        }

        this.dialog.dismiss();
    }

    @Override
    public void error(int i) {
        // Code 412 shows the name-taken message inline under the name; 500 shows a toast; any
        // other code is ignored.
        if (i == 412) {
            this.dialog.emptyNameError.setText(App.appData.getTranslations().communityNameTakenMessage);
            this.dialog.emptyNameError.setVisibility(View.VISIBLE);
        } else if (i == 500) {
            Toaster.show(this.dialog.getContext(), "The creation of your community has failed! Please try again.");
        }
    }
}
