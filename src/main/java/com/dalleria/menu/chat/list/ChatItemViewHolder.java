package com.dalleria.menu.chat.list;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's views so recycled rows skip findViewById.
 */
class ChatItemViewHolder {
    final ChatListAdapter adapter;

    ChatItemViewHolder(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView name, jobTitle, peek, count, date;
    ImageView networkIcon;
    ImageView newMessageIcon;
}
