package com.dalleria.menu.profile.skills;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.CommunityList2;

/**
 * Receives the response from the UserLoad request and handles any errors
 */
class CurrentSkillsCallback implements dk.taltaren.tasks.RequestListener {

    final CurrentSkillsFragment fragment;

    CurrentSkillsCallback(CurrentSkillsFragment fragment) {
        this.fragment = fragment;
    }

    // <editor-fold desc="Network callbacks">
    @Override
    public void noConnection(int what) {
        // Dismissing this dialog calls saveSkills again through CurrentSkillsSuccessListener.
        DialogHelper.showDismissDialog(fragment.getActivity(), false, new CurrentSkillsSuccessListener(this));
    }

    @Override
    public void success(Object object) {
        onSkillsLoaded((CommunityList2) object);
    }

    /**
     * The response body is not used; the list on screen comes from loadSkills.
     */
    public void onSkillsLoaded(CommunityList2 skills) {
    }

    @Override
    public void error(int code) {
        // This dialog's action does nothing, so confirming only closes it.
        DialogHelper.showConfirmDialog(fragment.getActivity(), false, new CurrentSkillsNoOpListener(this));
    }

    @Override
    public void unauthorized(int code) {
        // Ask the user if they want to retry the save operation
        DialogHelper.handleAuthError(fragment.getMainActivity(), code, new CurrentSkillsRetryListener(this));
    }

    @Override
    public void finish() {
    }
    // </editor-fold>
}
