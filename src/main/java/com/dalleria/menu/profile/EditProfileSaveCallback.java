package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * On success it stores, persists, fills the form and keeps the returned token. Every failure shows
 * the same update-failed message.
 */
class EditProfileSaveCallback implements dk.taltaren.f.d {
    final EditProfileFragment fragment;

    EditProfileSaveCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.setLoadingState(false);
    }

    @Override
    public void a(int result) {
        dk.taltaren.g.c.a(result);
        dk.taltaren.g.e.a(fragment.getContext(), App.dataManager.getTexts().profileUpdateFailed);
    }

    /**
     * The profile is persisted before the form is filled, so stored data matches what is shown.
     */
    public void onProfileReceived(UserProfile result) {
        App.dataManager.setProfile(result);
        App.getInstance().saveData();

        fragment.populateForm(result);
        fragment.saveAccessToken(result.getToken());

        dk.taltaren.g.e.a(fragment.getContext(), App.dataManager.getTexts().profileUpdated);
    }

    @Override
    public void a(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void b(int result) {
        dk.taltaren.g.c.a(result);
        dk.taltaren.g.e.a(fragment.getContext(), App.dataManager.getTexts().profileUpdateFailed);
    }

    @Override
    public void c(int result) {
        dk.taltaren.g.c.a(result);
        dk.taltaren.g.e.a(fragment.getContext(), App.dataManager.getTexts().profileUpdateFailed);
    }
}
