package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Listener for the profile update request. Only a(Object) changes stored data; the error methods
 * just log.
 */
class EditProfileRequestListener implements dk.taltaren.f.h {
    final EditProfileFragment fragment;

    EditProfileRequestListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The form is refreshed in this callback as well as on success.
     */
    @Override
    public void a() {
        dk.taltaren.g.c.a(EditProfileFragment.TAG, "onAlways");

        // Refresh profile screen
        fragment.refreshProfileFields();
    }

    @Override
    public void a(int result) {
        dk.taltaren.g.c.d(EditProfileFragment.TAG, "onError: " + result);
    }

    public void onProfileUpdated(UserProfile result) {
        dk.taltaren.g.c.c(EditProfileFragment.TAG, "onSuccess");
        App.dataManager.getUser().setProfile(result);
        // Exceptions from the reload are swallowed, so a failing or absent ProfileFragment does
        // not undo the stored profile.
        try {
            ProfileFragment.getInstance().onResumeFragment();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void a(Object result) {
        onProfileUpdated((UserProfile) result);
    }

    @Override
    public void b(int result) {
        dk.taltaren.g.c.d(EditProfileFragment.TAG, "onError: " + result);
    }
}
