/*
 * Replaces the current fragment with a new CurrentSkillsFragment, passing null for both other
 * arguments, instead of adding it on top as the profile openers do.
 */
package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.menu.profile.skills.CurrentSkillsFragment;

class OpenSkillsClickListener implements View.OnClickListener
{
    final EditProfileFragment fragment;

    OpenSkillsClickListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getMainActivity().replaceFragment(new CurrentSkillsFragment(), null, null);
    }
}
