/*
 * Shows the fragment's search hint panel when the SearchView itself is clicked.
 */
package com.dalleria.menu.profile.skills;

import android.view.View;

class SearchClickListener implements View.OnClickListener {


    final AddSkillsFragment fragment;

    SearchClickListener(AddSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchContainer.setVisibility(View.VISIBLE);
    }
}
