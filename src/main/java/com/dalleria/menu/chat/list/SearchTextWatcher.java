package com.dalleria.menu.chat.list;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

/**
 * Searches the chats once typing has paused for half a second; an emptied field lists all chats again.
 */
class SearchTextWatcher implements TextWatcher {
    final ChatListFragment fragment;
    private Timer timer;

    SearchTextWatcher(ChatListFragment fragment) {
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
        if (timer != null) {
            timer.cancel();
        }
        if (s.toString().trim().length() > 0) {
            timer = new Timer();
            timer.schedule(new SearchTimerTask(this, s), 500);
        } else if (fragment.searchQuery.length() > 0) {
            // loadChats clears searchQuery before it empties the field, so its own setText ends here.
            fragment.loadChats();
        }
    }
}
