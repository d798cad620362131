package com.dalleria.menu.profile.skills;

import com.dalleria.util.ConfirmAction;

/**
 * Listens for when the user confirms an unauthorized request
 */
class AddSkillsRetryListener implements ConfirmAction {

    final AddSkillsCallback callback;

    AddSkillsRetryListener(AddSkillsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Repeats the save after the user confirms, with whatever selectedSkills holds now.
        this.callback.fragment.saveSelectedSkills();
    }
}
