package com.dalleria.menu.communities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dk.taltaren.controllers.KeyboardController;

class CommunitySearchActionListener implements TextView.OnEditorActionListener {
    final TileButtonListViewFragment fragment;

    CommunitySearchActionListener(TileButtonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean retValue = false;
        // Only the keyboard search action is consumed; other actions return false so default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardController.hideKeyboard(this.fragment.getActivity());
            // The query is trimmed, so surrounding spaces don't change the search.
            // A new search starts at page 1, as after a text change.
            this.fragment.searchPage = 0;
            this.fragment.searchItems(v.getText().toString().trim());
            retValue = true;
        }
        return retValue;
    }
}
