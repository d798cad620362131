package com.dalleria.menu.chat.list;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

/**
 * Searches the chats once typing has paused for half a second; an emptied field starts no search.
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
        }
    }
}
