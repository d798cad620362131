/*
 * Editor-action handler for the search field of a CommunityFilterDialogFragment: on the search
 * action it hides the keyboard and starts a search with the trimmed text.
 */
package com.dalleria.menu.swipe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dk.taltaren.controllers.KeyboardController;

class CommunityFilterSearchListener implements TextView.OnEditorActionListener {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterSearchListener(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardController.hideKeyboard(this.fragment.getActivity());
            this.fragment.startSearch(view.getText().toString().trim());
            // Returning true marks the search action as consumed; any other action returns false
            // so default handling continues.
            return true;
        }
        return false;
    }
}
