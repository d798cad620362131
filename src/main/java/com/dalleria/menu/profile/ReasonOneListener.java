/*
 * When the reasons flow reports completion, the edit-profile fragment reloads its data through
 * loadData.
 */
package com.dalleria.menu.profile;

import com.dalleria.menu.profile.reasons.ReasonsCompletedListener;

class ReasonOneListener implements ReasonsCompletedListener
{
    final EditProfileFragment fragment;

    ReasonOneListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted()
    {
        fragment.loadData();
    }
}
