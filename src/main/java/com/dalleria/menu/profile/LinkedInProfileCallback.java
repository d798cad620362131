/*
 * Handles the result of registering the LinkedIn user. On success it saves app data when a profile
 * came back, closes the LinkedIn dialog and syncs the fragment. It then starts a second
 * LinkedInConnectTask with the stored LinkedIn token, whose result LinkedInUpdateCallback applies.
 * No connection opens a dialog that can retry the registration, while error and unauthorized open
 * dialogs whose actions do nothing.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.login.LinkedInConnectTask;
import com.dalleria.util.model.UserProfile;

class LinkedInProfileCallback implements dk.taltaren.tasks.RequestListener {
    final EditProfileFragment fragment;
    /**
     * This may be null; both this class and LinkedInRetryAction check it before use.
     */
    final LinkedInDialogFragment dialog;
    final double latitude;
    final double longitude;

    LinkedInProfileCallback(EditProfileFragment fragment, LinkedInDialogFragment dialog, double latitude, double longitude) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void finish() {
        // Do nothing
    }

    @Override
    public void noConnection(int result) {
        DialogHelper.showDismissDialog(fragment.getActivity(), false, new LinkedInRetryAction(this));
    }

    public void onProfileReceived(UserProfile result) {
        // A null result only skips the save; the dialog close, the sync and the follow-up task
        // still run.
        if (result != null) {
            App.getInstance().saveData();
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        // Refresh profile
        fragment.syncProfile();

        // The follow-up task gets null data, so it works from the stored LinkedIn token rather
        // than from a response body.
        final LinkedInConnectTask task =
                new LinkedInConnectTask(null, -1,
                        App.appData.getLinkedInToken(), String.valueOf(latitude), String.valueOf(longitude),
                        new LinkedInUpdateCallback(this));
        task.execute();
    }

    @Override
    public void success(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void error(int result) {
        DialogHelper.showConfirmDialog(fragment.getActivity(), false, new LinkedInCancelAction(this));
    }

    @Override
    public void unauthorized(int result) {
        DialogHelper.handleAuthError(fragment.getMainActivity(), result, new LinkedInDismissAction(this));
    }
}
