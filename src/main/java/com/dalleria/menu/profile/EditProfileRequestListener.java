/*
 * After a profile update request, copies the returned profile into the shared user and asks the
 * profile screen to redraw. The edit screen's fields are refreshed from finish.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Listener for the profile update request. Only success(Object) changes stored data; the error methods
 * just log.
 */
class EditProfileRequestListener implements dk.taltaren.tasks.ResultListener {
    final EditProfileFragment fragment;

    EditProfileRequestListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        // The field refresh sits in finish rather than in success, so it does not depend on the
        // request having returned a profile.
        dk.taltaren.utils.Logger.log(EditProfileFragment.TAG, "onAlways");

        // Refresh profile screen
        fragment.refreshProfileFields();
    }

    @Override
    public void noConnection(int result) {
        dk.taltaren.utils.Logger.warn(EditProfileFragment.TAG, "onError: " + result);
    }

    public void onProfileUpdated(UserProfile result) {
        dk.taltaren.utils.Logger.debug(EditProfileFragment.TAG, "onSuccess");
        // The save callbacks call setUser, whereas this copies the result into the object that
        // getUser already returns.
        App.appData.getUser().copyFrom(result);
        try {
            // Any exception from the profile screen refresh is caught and dropped, so a missing or
            // detached ProfileFragment cannot interrupt the update copied above.
            ProfileFragment.getInstance().onResumeFragment();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void success(Object result) {
        onProfileUpdated((UserProfile) result);
    }

    @Override
    public void error(int result) {
        dk.taltaren.utils.Logger.warn(EditProfileFragment.TAG, "onError: " + result);
    }
}
