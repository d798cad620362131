/*
 * Handles the outcome of a skills request for a CurrentSkillsFragment. On success it copies the
 * logged-in user's skills into the fragment and reloads the fragment's adapter. On an unauthorized
 * response it passes the error to DialogHelper with a retry action. finish, noConnection and error
 * do nothing.
 */
package com.dalleria.menu.profile.skills;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.CommunityList2;

/**
 * Reloads the user's skills when the skills request finishes.
 */
class SkillsListener implements dk.taltaren.tasks.RequestListener
{
    final CurrentSkillsFragment fragment;

    SkillsListener(CurrentSkillsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void finish()
    {

    }

    @Override
    public void noConnection(int callId)
    {

    }

    /**
     * The communities argument is not read; the skills come from the stored user instead. The
     * adapter is reloaded even when no user exists.
     */
    public void loadSkills(CommunityList2 communities)
    {
        if (App.appData.hasUser())
        {
            fragment.skills = App.appData.getUser().getSkills();
        }

        fragment.skillsAdapter.reload();
    }

    @Override
    public void success(Object object)
    {
        // The cast assumes the request delivers a CommunityList2.
        CommunityList2 skills = (CommunityList2) object;
        loadSkills(skills);
    }

    @Override
    public void error(int callId)
    {

    }

    @Override
    public void unauthorized(int callId)
    {
        DialogHelper.handleAuthError(fragment.getMainActivity(),
                callId, new SkillsRetryAction(this));
    }
}
