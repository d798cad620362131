/*
 * Handles the outcome of the profile request tied to the fragment's refresh button and progress
 * bar. onComplete re-enables that button, hides its progress bar and picks its label by the user's
 * source. Success reloads the list adapter and scrolls to its end. Failures open dialogs whose
 * actions either sync the profile again or do nothing.
 */
package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.request.TaskCallback;
import com.dalleria.util.model.ProfileSource;
import com.dalleria.util.model.UserProfile;

class ProfileUpdateCallback implements TaskCallback {
    final EditProfileFragment fragment;

    ProfileUpdateCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (fragment.refreshProgressBar != null) {
            fragment.refreshButton.setEnabled(true);

            fragment.refreshProgressBar.setVisibility(View.GONE);
            fragment.refreshButton.setText(App.appData.getTranslations().refreshFromLinkedInButton);

            // The LinkedIn label is set first and replaced only for FACEBOOK, so every other
            // source shows the LinkedIn label.
            if (App.appData.getUser().getSource() == ProfileSource.FACEBOOK) {
                fragment.refreshButton.setText(App.appData.getTranslations().refreshFromFacebookButton);
            }
        }
    }

    @Override
    public void onFailure(int error) {
        // Only error code 997 gets the dismiss dialog whose action syncs again; any other code
        // gets a confirm dialog with an empty action.
        if (error == 997) {
            DialogHelper.showDismissDialog(fragment.getActivity(), false, new ProfileRetryAction(this));
        } else {
            DialogHelper.showConfirmDialog(fragment.getActivity(), false, new ProfileCancelAction(this));
        }
    }

    public void onProfileUpdated(UserProfile result) {
        if (fragment.adapter != null) {
            fragment.adapter.reload();
        }

        // Both views are checked because either may be missing when the result arrives.
        if (fragment.listView != null && fragment.adapter != null) {
            // Scroll to the last item
            fragment.listView.setSelection(fragment.adapter.getCount() - 1);
        }
    }

    @Override
    public void onSuccess(Object result) {
        onProfileUpdated((UserProfile) result);
    }

    @Override
    public void onUnauthorized(int error) {
        DialogHelper.handleAuthError(fragment.getMainActivity(), error, new ProfileDismissAction(this));
    }
}
