package com.dalleria.menu.chat.list;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.App;

class ChatItemClickListener implements AdapterView.OnItemClickListener {

    final ChatListFragment fragment;

    ChatItemClickListener(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing while detached. Otherwise it clears the unread status in both the row and the
     * cached chats (found by user id), then opens the chat even if clearing fails.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isActivityAttached()) {

            try {
                fragment.adapter.getChat(position).setStatus(0);
                App.appData.getChats().findById(id).setStatus(0);
                fragment.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.getMainActivity().openChat(id, false);
        }
    }
}
