/*
 * Confirm action for a failed message load: it closes the chat by popping the top fragment from
 * the main activity.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.ConfirmAction;

class ChatCloseAction implements ConfirmAction {
    final ChatLoadCallback parent;

    ChatCloseAction(ChatLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.fragment.getMainActivity().popTopFragment();
    }
}
