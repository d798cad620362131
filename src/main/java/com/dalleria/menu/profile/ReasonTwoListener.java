/*
 * When the second reasons flow reports completion, the edit-profile fragment reloads its data
 * through loadData.
 */
package com.dalleria.menu.profile;

import com.dalleria.menu.profile.reasons.ReasonsCompletedListener;

class ReasonTwoListener implements ReasonsCompletedListener
{
    final EditProfileFragment fragment;

    ReasonTwoListener(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted()
    {
        fragment.loadData();
    }
}
