/*
 * Runs a skill search on every text change and on submit from the action-bar SearchView.
 */
package com.dalleria.menu.profile.skills;

import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

/**
 * Listens for query callback when the search button is pressed
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {

    final AddSkillsFragment fragment;
    final MenuItem menuItem;

    SearchQueryListener(AddSkillsFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.menuItem = item;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (dk.taltaren.controllers.KeyboardController.isKeyboardVisible(fragment.getActivity())) {
            dk.taltaren.controllers.KeyboardController.hideKeyboard(fragment.getActivity());
        }

        menuItem.collapseActionView();
        fragment.searchSkills(s);

        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query shows the hint panel and starts no search; any other text hides it and
        // searches at once, one request per change.
        if (s.equals("") || s.isEmpty()) {
            fragment.searchContainer.setVisibility(View.VISIBLE);
        } else {
            fragment.searchContainer.setVisibility(View.GONE);
            fragment.searchSkills(s);
        }
        // Returning false lets the SearchView apply its default handling of the change.
        return false;
    }
}
