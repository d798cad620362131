package com.dalleria.menu.profile.skills;

import com.dalleria.util.DismissAction;

/**
 * Saves the skills again when the dialog is dismissed
 */
class CurrentSkillsSuccessListener implements DismissAction {

    /**
     * Callback whose fragment is saved again on dismiss.
     */
    final CurrentSkillsCallback callback;

    CurrentSkillsSuccessListener(CurrentSkillsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Sends the fragment's current skills list again.
        this.callback.fragment.saveSkills();
    }
}
