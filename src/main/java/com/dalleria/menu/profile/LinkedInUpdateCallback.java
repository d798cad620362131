/*
 * Applies the profile from the follow-up connect task that LinkedInProfileCallback starts. On
 * success it replaces and saves the shared user, fills the form and keeps the access token,
 * showing no toast. Failures and finish only write to the log.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

class LinkedInUpdateCallback implements dk.taltaren.tasks.RequestListener {
    final LinkedInProfileCallback owner;

    LinkedInUpdateCallback(LinkedInProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void finish() {
        dk.taltaren.utils.Logger.log(5);
    }

    @Override
    public void noConnection(int result) {
        dk.taltaren.utils.Logger.log(result);
    }

    public void onProfileReceived(UserProfile result) {
        // These are the same steps as in LinkedInSaveCallback's success, minus the toast, so this
        // second update stays silent.
        App.appData.setUser(result);
        App.getInstance().saveData();

        owner.fragment.populateForm(result);
        owner.fragment.saveAccessToken(result.getAccessToken());
    }

    @Override
    public void success(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void error(int result) {
        dk.taltaren.utils.Logger.log(result);
    }

    @Override
    public void unauthorized(int result) {
        dk.taltaren.utils.Logger.log(result);
    }
}
