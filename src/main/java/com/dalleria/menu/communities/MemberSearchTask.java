package com.dalleria.menu.communities;

import android.text.Editable;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, not the UI thread.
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
        parent.fragment.searchMembers(text.toString().trim());
        // The search starts before searchQuery is set. Scroll loads read searchQuery to choose
        // between search pages and full-list pages.
        parent.fragment.searchQuery = text.toString().trim();
    }
}
