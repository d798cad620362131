package com.dalleria.menu.chat.list;

import android.text.Editable;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, not the UI thread.
 */
class SearchTimerTask extends TimerTask {

    final SearchTextWatcher outer;

    final Editable text;

    SearchTimerTask(SearchTextWatcher outer, Editable text) {
        super();
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void run() {
        // Trims the query. searchQuery is set only after the request has started.
        String query = text.toString().trim();
        outer.fragment.searchChats(query);
        outer.fragment.searchQuery = query;
    }
}
