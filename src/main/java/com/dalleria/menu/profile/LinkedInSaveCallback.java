/*
 * Applies the profile returned by the connect task that LinkedInLoginCallback starts, reaching the
 * fragment through that owner. On success it replaces and saves the shared user, fills the form,
 * keeps the new access token and shows the success toast. Each failure logs its code and shows the
 * refresh-failed toast, and finish ends the fragment's loading state.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

class LinkedInSaveCallback implements dk.taltaren.tasks.RequestListener {
    final LinkedInLoginCallback owner;

    LinkedInSaveCallback(LinkedInLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void finish() {
        owner.fragment.setLoadingState(false);
    }

    @Override
    public void noConnection(int result) {
        dk.taltaren.utils.Logger.log(result);
        dk.taltaren.utils.Toaster.show(owner.fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    public void onProfileReceived(UserProfile result) {
        App.appData.setUser(result);
        App.getInstance().saveData();

        owner.fragment.populateForm(result);
        // Success expects a non-null profile, because result.getAccessToken would throw on null
        // after setUser has already stored it.
        owner.fragment.saveAccessToken(result.getAccessToken());

        dk.taltaren.utils.Toaster.show(owner.fragment.getContext(), App.appData.getTranslations().refreshSuccessMessage);
    }

    @Override
    public void success(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void error(int result) {
        dk.taltaren.utils.Logger.log(result);
        dk.taltaren.utils.Toaster.show(owner.fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    @Override
    public void unauthorized(int result) {
        dk.taltaren.utils.Logger.log(result);
        dk.taltaren.utils.Toaster.show(owner.fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }
}
