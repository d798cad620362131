package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;

/**
 * Handles the profile delete request. Each branch checks the activity first because the response
 * can arrive after the fragment is detached.
 */
class EditFlowCallback implements dk.taltaren.f.d {
    final EditProfileFragment fragment;

    EditFlowCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Returns the delete button to its idle state.
        if (fragment.getActivity() != null && fragment.deleteProgressBar != null) {
            fragment.deleteButton.setEnabled(true);

            fragment.deleteProgressBar.setVisibility(View.GONE);
            fragment.deleteButton.setText(App.dataManager.getTexts().deleteButtonText);
        }
    }

    @Override
    public void a(int result) {
        if (fragment.getActivity() != null) {
            DialogHelper.showDismissDialog(fragment.getActivity(), false, new EditFlowRetryAction(this));
        }
    }

    @Override
    public void a(Object result) {
        showMessageAndFinish((String) result);
    }

    /**
     * The result string is ignored. The message comes from the loaded texts and then the user is
     * logged out.
     */
    public void showMessageAndFinish(String result) {
        if (fragment.getActivity() != null) {
            dk.taltaren.g.e.a(fragment.getActivity(), App.dataManager.getTexts().profileDeletedMessage);
            fragment.getMainActivity().logout();
        }
    }

    @Override
    public void b(int result) {
        if (fragment.getActivity() != null) {
            DialogHelper.showConfirmDialog(fragment.getActivity(), false, new DialogCancelAction(this));
        }
    }

    @Override
    public void c(int result) {
        if (fragment.getActivity() != null) {
            DialogHelper.handleAuthError(fragment.getMainActivity(), result, new DialogRetryAction(this));
        }
    }
}
