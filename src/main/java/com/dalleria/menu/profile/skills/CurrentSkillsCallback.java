package com.dalleria.menu.profile.skills;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.CommunityList2;

/**
 * Receives the response from the UserLoad request and handles any errors
 */
class CurrentSkillsCallback implements dk.taltaren.f.d {

    final CurrentSkillsFragment fragment;

    CurrentSkillsCallback(CurrentSkillsFragment fragment) {
        this.fragment = fragment;
    }

    // <editor-fold desc="Network callbacks">
    @Override
    public void a(int what) {
        // Dismissing this dialog calls saveSkills again through CurrentSkillsSuccessListener.
        DialogHelper.showDismissDialog(fragment.getActivity(), false, new CurrentSkillsSuccessListener(this));
    }

    @Override
    public void a(Object object) {
        onSkillsLoaded((CommunityList2) object);
    }

    /**
     * The response body is not used; the list on screen comes from loadSkills.
     */
    public void onSkillsLoaded(CommunityList2 skills) {
    }

    @Override
    public void b(int code) {
        // This dialog's action does nothing, so confirming only closes it.
        DialogHelper.showConfirmDialog(fragment.getActivity(), false, new CurrentSkillsNoOpListener(this));
    }

    @Override
    public void c(int code) {
        // Ask the user if they want to retry the save operation
        DialogHelper.handleAuthError(fragment.getMainActivity(), code, new CurrentSkillsRetryListener(this));
    }

    @Override
    public void a() {
    }
    // </editor-fold>
}
