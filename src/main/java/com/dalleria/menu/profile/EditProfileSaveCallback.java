/*
 * Applies a freshly fetched profile. On success it replaces the shared user, saves app data, fills
 * the form, keeps the returned access token and shows a success toast. Each failure path logs its
 * code and shows the refresh-failed toast, and finish clears the fragment's loading state. It
 * follows the same steps as LinkedInSaveCallback, which reaches the fragment through its owner
 * instead.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

class EditProfileSaveCallback implements dk.taltaren.tasks.RequestListener {
    final EditProfileFragment fragment;

    EditProfileSaveCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        fragment.setLoadingState(false);
    }

    @Override
    public void noConnection(int result) {
        dk.taltaren.utils.Logger.log(result);
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    public void onProfileReceived(UserProfile result) {
        // The user is stored and saved before the form is filled, so the form shows exactly what
        // was persisted.
        App.appData.setUser(result);
        App.getInstance().saveData();

        fragment.populateForm(result);
        fragment.saveAccessToken(result.getAccessToken());

        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshSuccessMessage);
    }

    @Override
    public void success(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void error(int result) {
        dk.taltaren.utils.Logger.log(result);
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    @Override
    public void unauthorized(int result) {
        dk.taltaren.utils.Logger.log(result);
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }
}
