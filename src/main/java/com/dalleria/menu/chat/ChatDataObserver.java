/*
 * Watches the chat adapter and, on each data change, lets the fragment switch between the message
 * list and the empty view.
 */
package com.dalleria.menu.chat;

import android.database.DataSetObserver;

class ChatDataObserver extends DataSetObserver {
    final ChatFragment fragment;

    ChatDataObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChanged() {
        super.onChanged();
        fragment.updateEmptyState();
    }
}
