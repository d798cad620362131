/*
 * Opens ProfileStrengthFragment with the user's current grip strength in its arguments and adds it
 * through the main activity, using "Bottom" strings where the other openers pass "Right".
 */
package com.dalleria.menu.profile;

import android.os.Bundle;
import android.view.View;

import com.dalleria.App;

class OpenProfileStrengthClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    OpenProfileStrengthClickListener(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        ProfileStrengthFragment profileStrengthFragment = new ProfileStrengthFragment();
        Bundle args = new Bundle();
        // The key must match the one ProfileStrengthFragment.onResumeFragment reads; a mismatch
        // leaves its strength at 0.
        args.putInt("profile_strength", App.appData.getUser().getGripStrength());
        profileStrengthFragment.setArguments(args);
        fragment.getMainActivity().addFragment(profileStrengthFragment,
                null, ProfileStrengthFragment.class.getName(), "Bottom", "Bottom");
    }
}
