package com.dalleria.menu.profile.detailed;

import android.view.View;

/**
 * The close button's listener: takes the profile off the screen.
 */
class NavigateClickListener implements View.OnClickListener {
    final DetailedProfileFragment fragment;

    NavigateClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getMainActivity().popTopFragment();
    }
}
