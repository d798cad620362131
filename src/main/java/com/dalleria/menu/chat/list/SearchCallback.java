package com.dalleria.menu.chat.list;

import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.ResultListener;

/**
 * Handles the first page of a search.
 */
class SearchCallback implements ResultListener {

    final ChatListFragment fragment;

    SearchCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void noConnection(int eCode) {
    }

    @Override
    public void finish() {
    }

    public void onChatsLoaded(IdList result) {
        if (result != null) {
            // loadedChats is reset to this page only. Rows already in the adapter stay, and the
            // new ones are merged in through the IdList overload.
            fragment.loadedChats.clear();
            fragment.loadedChats.addAll(result);
            if (fragment.loadedChats != null) {
                fragment.adapter.addChats(fragment.loadedChats);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(Object result) {
        onChatsLoaded((IdList) result);
    }

    @Override
    public void error(int eCode) {
    }
}
