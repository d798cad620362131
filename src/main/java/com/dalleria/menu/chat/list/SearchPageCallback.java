package com.dalleria.menu.chat.list;

import com.dalleria.util.model.IdList;

import dk.taltaren.utils.Logger;
import dk.taltaren.tasks.ResultListener;

import java.util.Collection;

/**
 * Appends later search pages to the list.
 */
class SearchPageCallback implements ResultListener {

    final ChatScrollListener listener;

    SearchPageCallback(ChatScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void noConnection(int eCode) {
    }

    @Override
    public void finish() {
    }

    public void onChatsLoaded(IdList result) {
        if (result != null) {
            // loadedChats accumulates every search page, and the whole set is passed on each time.
            listener.fragment.loadedChats.addAllIfAbsent(result);
            if (listener.fragment.loadedChats != null) {
                // The cast selects the per-item overload, so chats already shown for the same user
                // are skipped.
                listener.fragment.adapter.addChats((Collection) listener.fragment.loadedChats);
                listener.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(Object result) {
        onChatsLoaded((IdList) result);
    }

    @Override
    public void error(int eCode) {
        Logger.log(eCode);

    }
}
