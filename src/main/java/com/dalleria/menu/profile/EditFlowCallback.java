/*
 * Listens to the request tied to the fragment's delete button and progress bar. finish restores
 * the button, and success shows the deleted message and logs out. The failure paths open dialogs
 * whose actions either reload the profile or do nothing. Each handler that uses the activity first
 * checks that the fragment still has one, because the result can arrive after the fragment has
 * left the screen.
 */
package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;

class EditFlowCallback implements dk.taltaren.tasks.RequestListener {
    final EditProfileFragment fragment;

    EditFlowCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        // The progress bar is null-checked before either view is touched; deleteButton is assumed
        // to be set whenever the bar is.
        if (fragment.getActivity() != null && fragment.deleteProgressBar != null) {
            fragment.deleteButton.setEnabled(true);

            fragment.deleteProgressBar.setVisibility(View.GONE);
            fragment.deleteButton.setText(App.appData.getTranslations().deleteAccountButton);
        }
    }

    @Override
    public void noConnection(int result) {
        if (fragment.getActivity() != null) {
            // When this dialog is dismissed, EditFlowRetryAction calls refreshProfile on the
            // fragment.
            DialogHelper.showDismissDialog(fragment.getActivity(), false, new EditFlowRetryAction(this));
        }
    }

    @Override
    public void success(Object result) {
        // The result is cast to String, but showMessageAndFinish ignores it and shows the fixed
        // translated message instead.
        showMessageAndFinish((String) result);
    }

    public void showMessageAndFinish(String result) {
        if (fragment.getActivity() != null) {
            dk.taltaren.utils.Toaster.show(fragment.getActivity(), App.appData.getTranslations().profileDeletedMessage);
            fragment.getMainActivity().logout();
        }
    }

    @Override
    public void error(int result) {
        if (fragment.getActivity() != null) {
            // DialogCancelAction has an empty execute, so this dialog offers no follow-up step.
            DialogHelper.showConfirmDialog(fragment.getActivity(), false, new DialogCancelAction(this));
        }
    }

    @Override
    public void unauthorized(int result) {
        if (fragment.getActivity() != null) {
            DialogHelper.handleAuthError(fragment.getMainActivity(), result, new DialogRetryAction(this));
        }
    }
}
