package com.dalleria.menu.chat.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any "UPDATE_CHAT_LIST" broadcast triggers a full reload, which also clears the search.
 */
class ChatListReceiver extends BroadcastReceiver {

    final ChatListFragment fragment;

    ChatListReceiver(ChatListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadChats();
    }
}
