/*
 * Task run later by ChatFocusListener that jumps the chat list to its last message.
 */
package com.dalleria.menu.chat;

import dk.taltaren.controllers.tasks.Task;

class ChatScrollAction implements Task {
    final ChatFocusListener parent;

    ChatScrollAction(ChatFocusListener parent) {
        this.parent = parent;
    }
    @Override
    public void execute() {
        parent.fragment.jumpToBottom();
    }
}
