/*
 * Filters TileButtonListViewFragment's list from the search field. A non-empty query starts a
 * search through searchItems. Clearing the field restores a copy of the full list, puts paging
 * back at page 1 and shows the list again.
 */
package com.dalleria.menu.communities;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

/**
 * Searches the tile's list as the text changes; an emptied field shows the full list again.
 */
class CommunitySearchTextWatcher implements TextWatcher {
    final TileButtonListViewFragment fragment;

    CommunitySearchTextWatcher(TileButtonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.searchPage = 0;
        String query = s.toString().trim();
        if (query.length() == 0) {
            fragment.page = 1;
            // A clone, so later changes to the shown list leave allItems intact for the next
            // reset.
            fragment.items = (ArrayList) fragment.allItems.clone();
            fragment.searchQuery = "";
            fragment.adapter.addAllItems(fragment.items);
            fragment.adapter.notifyDataSetChanged();
        } else {
            // searchQuery is set only after searchItems runs, so during that call it still holds
            // the previous query.
            fragment.searchItems(query);
            fragment.searchQuery = query;
        }
    }
}
