/*
 * Runs a member search when the keyboard's search key is pressed, using the trimmed field text.
 */
package com.dalleria.menu.communities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dk.taltaren.controllers.KeyboardController;

class MemberSearchActionListener implements TextView.OnEditorActionListener {
    final TileButtonMemberListFragment fragment;

    MemberSearchActionListener(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        boolean callback = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            callback = true;
            KeyboardController.hideKeyboard(fragment.getActivity());
            String query = v.getText().toString().trim();
            // A new search starts at page 1, as after a text change.
            fragment.searchPage = 0;
            // Unlike the debounced path, this does not set the fragment's searchQuery, so scroll
            // paging follows the query the text watcher last stored.
            fragment.searchMembers(query);
        }
        return callback;
    }
}
