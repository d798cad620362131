package com.dalleria.menu.profile.skills;

import com.dalleria.util.ConfirmAction;

/**
 * Listens for when the user confirms an unauthorized request
 */
class CurrentSkillsRetryListener implements ConfirmAction {

    final CurrentSkillsCallback callback;

    CurrentSkillsRetryListener(CurrentSkillsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Repeats the save after the user confirms, with the list as it is at that moment.
        this.callback.fragment.saveSkills();
    }
}
