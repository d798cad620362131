package com.dalleria.menu.communities;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import java.util.TimerTask;

/**
 * The Timer runs it on its own thread; it hands itself on to the UI thread, where the search and
 * the fragment's fields are used.
 */
class MemberSearchTask extends TimerTask {
    final MemberSearchTextWatcher parent;

    final Editable text;

    MemberSearchTask(final MemberSearchTextWatcher parent, final Editable text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        parent.fragment.searchMembers(text.toString().trim());
        // The search starts before searchQuery is set. Scroll loads read searchQuery to choose
        // between search pages and full-list pages.
        parent.fragment.searchQuery = text.toString().trim();
    }
}
