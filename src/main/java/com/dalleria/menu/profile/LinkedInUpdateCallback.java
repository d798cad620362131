package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Stores, persists and shows the profile from the connect task. Other outcomes are only logged.
 */
class LinkedInUpdateCallback implements dk.taltaren.f.d {
    final LinkedInProfileCallback owner;

    LinkedInUpdateCallback(LinkedInProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        dk.taltaren.g.c.a(5);
    }

    @Override
    public void a(int result) {
        dk.taltaren.g.c.a(result);
    }

    public void onProfileReceived(UserProfile result) {
        App.dataManager.setProfile(result);
        App.getInstance().saveData();

        owner.fragment.populateForm(result);
        // result must be non-null here, since getToken is called on it.
        owner.fragment.saveAccessToken(result.getToken());
    }

    @Override
    public void a(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void b(int result) {
        dk.taltaren.g.c.a(result);
    }

    @Override
    public void c(int result) {
        dk.taltaren.g.c.a(result);
    }
}
