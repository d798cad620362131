/*
 * Moves a clicked search result into the fragment's picks and out of the shared search results,
 * then reloads the list.
 */
package com.dalleria.menu.profile.skills;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.App;

/**
 * Adds a skill to the selectedSkills List when clicked and removes it from the search results
 */
class SkillSelectListener implements AdapterView.OnItemClickListener {

    final AddSkillsFragment fragment;

    SkillSelectListener(AddSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectedSkills != null) {
            // The lookup must come before the removal below, since both use the same results list
            // and the item is gone afterwards.
            fragment.selectedSkills.add(App.appData.getSearchResults().findById(id));
        }

        if (App.appData.getSearchResults() != null) {
            App.appData.getSearchResults().removeById(id);
        }

        if (fragment.searchAdapter != null) {
            fragment.searchAdapter.reload();
        }
    }
}
