/*
 * Runs one poll on the Timer thread, and skips it while a full load runs, while the fragment is
 * not added, or while polling is paused.
 */
package com.dalleria.menu.chat;

import java.util.TimerTask;

class ChatPollTask extends TimerTask {
    final ChatFragment fragment;

    ChatPollTask(ChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if (!fragment.loading && fragment.isAdded()) {
            if (!fragment.paused) {
                fragment.pollNewMessages();
            }
        }
    }
}
