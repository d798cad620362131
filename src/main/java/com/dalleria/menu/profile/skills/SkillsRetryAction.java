/*
 * Confirm action used as the retry step after an authorization error; it asks the listener's
 * fragment to load the skills again.
 */
package com.dalleria.menu.profile.skills;

import com.dalleria.util.ConfirmAction;

/**
 * Loads the skills again when confirmed.
 */
class SkillsRetryAction implements ConfirmAction
{
    final SkillsListener listener;

    SkillsRetryAction(SkillsListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void execute()
    {
        listener.fragment.loadSkills();
    }
}
