package com.dalleria.menu.profile;

import android.view.View;

class SettingsFeedbackClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsFeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the feedback form on top of settings, as the about row opens AboutFragment.
        fragment.getMainActivity().addFragment(new FeedbackFragment(), null, FeedbackFragment.class.getName(), "Bottom", "Bottom");
    }
}
