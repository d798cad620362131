/*
 * Retry choice after a send lost its connection: sends the same text again as a new placeholder
 * and a new pending send.
 */
package com.dalleria.menu.chat;

import com.dalleria.util.DismissAction;

class MessageRetryAction implements DismissAction {
    final MessageSendCallback parent;

    MessageRetryAction(MessageSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.fragment.sendMessage(parent.text);
    }
}
