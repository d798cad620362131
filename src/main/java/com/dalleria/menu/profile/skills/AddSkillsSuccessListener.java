package com.dalleria.menu.profile.skills;

import com.dalleria.util.DismissAction;

/**
 * Saves the selected skills again when the dialog is dismissed
 */
class AddSkillsSuccessListener implements DismissAction {

    final AddSkillsCallback callback;

    AddSkillsSuccessListener(AddSkillsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Sends the picked skills again; this is skipped when not logged in.
        this.callback.fragment.saveSelectedSkills();
    }
}
