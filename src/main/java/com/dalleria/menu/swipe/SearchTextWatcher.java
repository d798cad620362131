package com.dalleria.menu.swipe;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the communities for the typed text as it changes; an emptied field starts no search.
 */
class SearchTextWatcher implements TextWatcher {
    final CommunityFilterDialogFragment fragment;

    SearchTextWatcher(CommunityFilterDialogFragment fragment) {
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
        if (s.toString().trim().length() > 0) {
            fragment.startSearch(s.toString().trim());
        }
    }
}
