package com.dalleria.menu.profile.skills;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens for clicks on an item in the main list and removes that item
 */

class RemoveSkillClickListener implements AdapterView.OnItemClickListener {

    final CurrentSkillsFragment fragment;

    RemoveSkillClickListener(CurrentSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id identifies the skill. It is narrowed to int for removeById.
        this.fragment.removeSkill((int) id);
    }
}
