package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Same handling as EditProfileSaveCallback, reached through LinkedInLoginCallback.
 */
class LinkedInSaveCallback implements dk.taltaren.f.d {
    final LinkedInLoginCallback owner;

    LinkedInSaveCallback(LinkedInLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.fragment.setLoadingState(false);
    }

    @Override
    public void a(int result) {
        dk.taltaren.g.c.a(result);
        dk.taltaren.g.e.a(owner.fragment.getContext(), App.dataManager.getTexts().profileUpdateFailed);
    }

    /**
     * Persists first, then fills the form and keeps the returned token.
     */
    public void onProfileReceived(UserProfile result) {
        App.dataManager.setProfile(result);
        App.getInstance().saveData();

        owner.fragment.populateForm(result);
        owner.fragment.saveAccessToken(result.getToken());

        dk.taltaren.g.e.a(owner.fragment.getContext(), App.dataManager.getTexts().profileUpdated);
    }

    @Override
    public void a(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void b(int result) {
        dk.taltaren.g.c.a(result);
        dk.taltaren.g.e.a(owner.fragment.getContext(), App.dataManager.getTexts().profileUpdateFailed);
    }

    @Override
    public void c(int result) {
        dk.taltaren.g.c.a(result);
        dk.taltaren.g.e.a(owner.fragment.getContext(), App.dataManager.getTexts().profileUpdateFailed);
    }
}
