/*
 * Retry choice in the no-connection dialog after a failed message load: it starts the full load
 * again.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.DismissAction;

class ChatRefreshAction implements DismissAction {
    final ChatLoadCallback parent;

    ChatRefreshAction(ChatLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.fragment.loadMessages();
    }
}
