package com.dalleria.menu.profile;

import com.dalleria.util.model.UserProfile;

/**
 * Refreshes the edit form when a profile arrives. All other outcomes are ignored.
 */
class EditProfileCallback implements dk.taltaren.f.d {
    final EditProfileFragment fragment;

    EditProfileCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Do nothing
    }

    @Override
    public void a(int result) {
        // Do nothing
    }

    public void onProfileReceived(UserProfile result) {
        // The adapter may not exist yet, but the fields are refreshed either way.
        if (fragment.adapter != null) {
            fragment.adapter.reload();
        }

        // Refresh profile
        fragment.refreshProfileFields();
    }

    @Override
    public void a(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void b(int result) {
        // Do nothing
    }

    @Override
    public void c(int result) {
        // Do nothing
    }
}
