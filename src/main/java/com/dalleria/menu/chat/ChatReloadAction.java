/*
 * Retry choice after the chat-list fetch lost its connection: it fetches the list again.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.DismissAction;

class ChatReloadAction implements DismissAction {
    final ChatInfoCallback parent;

    ChatReloadAction(ChatInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.fragment.refreshChats();
    }
}
