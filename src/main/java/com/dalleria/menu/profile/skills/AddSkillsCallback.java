package com.dalleria.menu.profile.skills;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.CommunityList2;

/**
 * Receives the response from the UserLoad request and handles any errors
 */
class AddSkillsCallback implements dk.taltaren.tasks.RequestListener {

    /**
     * Fragment whose save is repeated from the dialogs.
     */
    final AddSkillsFragment fragment;

    AddSkillsCallback(AddSkillsFragment fragment) {
        this.fragment = fragment;
    }

    // <editor-fold desc="Network callbacks">
    @Override
    public void noConnection(int what) {
        // Dismissing this dialog starts saveSelectedSkills again through AddSkillsSuccessListener.
        DialogHelper.showDismissDialog(fragment.getActivity(), false, new AddSkillsSuccessListener(this));
    }

    @Override
    public void success(Object object) {
        onSkillsAdded((CommunityList2) object);
    }

    /**
     * The response body is not used.
     */
    public void onSkillsAdded(CommunityList2 skills) {
    }

    @Override
    public void error(int code) {
        // This dialog's action does nothing, so confirming only closes it.
        DialogHelper.showConfirmDialog(fragment.getActivity(), false, new AddSkillsNoOpListener(this));
    }

    @Override
    public void unauthorized(int code) {
        // Ask the user if they want to retry the save operation
        DialogHelper.handleAuthError(fragment.getMainActivity(), code, new AddSkillsRetryListener(this));
    }

    @Override
    public void finish() {

    }
    // </editor-fold>
}
