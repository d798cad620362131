/*
 * Debounces typing in the member search field. Each non-blank edit cancels any pending search and
 * schedules MemberSearchTask to run 400 ms later, while a blank field cancels it and restores the
 * full list.
 */
package com.dalleria.menu.communities;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Timer;

class MemberSearchTextWatcher implements TextWatcher {
    final TileButtonMemberListFragment fragment;

    private Timer timer;
    private final long debounceMs;

    MemberSearchTextWatcher(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
        timer = new Timer();
        debounceMs = 400;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.searchPage = 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.searchPage = 0;
        if (s.toString().trim().length() == 0) { // clear the query.. set back to full list
            // Restores the list without a request: items becomes a copy of allItems, and
            // searchQuery is emptied so scrolling pages the full list again. page goes back to 1,
            // so the next scroll asks for page 2.
            timer.cancel();
            fragment.page = 1;
            fragment.items = (ArrayList) fragment.allItems.clone(); // reset so we don't need to load them again.
            fragment.searchQuery = "";
            fragment.adapter.addAllItems(fragment.items);
            fragment.adapter.notifyDataSetChanged();
        } else {
            timer.cancel();
            // do the typing thing.. debounce it..
            timer = new Timer();
            timer.schedule(new MemberSearchTask(this, s), debounceMs);
        }
    }
};
