package com.dalleria.menu.profile.skills;

import com.dalleria.util.ConfirmAction;

/**
 * No-op listener for user choice in AddSkillsCallback request
 */
class AddSkillsNoOpListener implements ConfirmAction {

    final AddSkillsCallback callback;

    AddSkillsNoOpListener(AddSkillsCallback callback) {
        this.callback = callback;
    }

    /**
     * Deliberately empty; confirming the dialog only closes it.
     */
    @Override
    public void execute() {
    }
}
