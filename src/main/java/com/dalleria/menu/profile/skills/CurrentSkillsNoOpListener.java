package com.dalleria.menu.profile.skills;

import com.dalleria.util.ConfirmAction;

/**
 * No-op listener for user choice in CurrentSkillsCallback request
 */
class CurrentSkillsNoOpListener implements ConfirmAction {

    final CurrentSkillsCallback callback;

    CurrentSkillsNoOpListener(CurrentSkillsCallback callback) {
        this.callback = callback;
    }

    /**
     * Deliberately empty; confirming the dialog only closes it.
     */
    @Override
    public void execute() {

    }
}
