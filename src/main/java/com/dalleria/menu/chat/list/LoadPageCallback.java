package com.dalleria.menu.chat.list;

import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.RequestListener;

import java.util.Collection;

/**
 * Appends the next chat page. Errors are ignored, and chatPage stays advanced.
 */
class LoadPageCallback implements RequestListener {

    final ChatScrollListener holder;

    LoadPageCallback(ChatScrollListener holder) {
        this.holder = holder;
    }

    @Override
    public void success(Object result) {
        onChatsLoaded((IdList) result);
    }

    @Override
    public void error(int eCode) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void unauthorized(int eCode) {
    }

    @Override
    public void noConnection(int eCode) {
    }

    public void onChatsLoaded(IdList result) {
        if (result != null) {
            // Chats whose user is already listed are dropped.
            holder.fragment.adapter.addChats((Collection) result);
            holder.fragment.adapter.notifyDataSetChanged();
        }
    }

}
