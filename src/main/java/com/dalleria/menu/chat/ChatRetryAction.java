/*
 * Follow-up for an unauthorized message load: it logs the user out through the main activity.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.ConfirmAction;

class ChatRetryAction implements ConfirmAction {
    final ChatLoadCallback parent;

    ChatRetryAction(ChatLoadCallback parent) {
        this.parent = parent;
    }
    @Override
    public void execute() {
        parent.fragment.getMainActivity().logout();
    }
}
