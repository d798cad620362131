/*
 * Handles the result of a profile request for EditProfileFragment. On success it reloads the
 * fragment's adapter if one exists, then refreshes the shown profile fields. Every other outcome
 * is ignored.
 */
package com.dalleria.menu.profile;

import com.dalleria.util.model.UserProfile;

class EditProfileCallback implements dk.taltaren.tasks.RequestListener {
    final EditProfileFragment fragment;

    EditProfileCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        // Do nothing
    }

    @Override
    public void noConnection(int result) {
        // Do nothing
    }

    public void onProfileReceived(UserProfile result) {
        // The adapter may not exist yet, so it is checked; the field refresh below still runs
        // either way.
        if (fragment.adapter != null) {
            fragment.adapter.reload();
        }

        // Refresh profile
        fragment.refreshProfileFields();
    }

    @Override
    public void success(Object result) {
        onProfileReceived((UserProfile) result);
    }

    @Override
    public void error(int result) {
        // Do nothing
    }

    @Override
    public void unauthorized(int result) {
        // Do nothing
    }
}
