/*
 * Opens a new AddSkillsFragment in the main activity when the add menu item is clicked.
 */
package com.dalleria.menu.profile.skills;

import android.view.MenuItem;

/**
 * Listens for add button click and starts the fragment
 */
class AddSkillMenuListener implements MenuItem.OnMenuItemClickListener {

    final CurrentSkillsFragment fragment;

    AddSkillMenuListener(CurrentSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.getMainActivity().replaceFragment(new AddSkillsFragment(), null, null);
        // Returning false leaves the click unconsumed, so normal menu item handling still runs.
        return false;
    }
}
