/*
 * Send button handler: passes the current input text to sendMessage, which drops text that
 * StreamUtils.isNotEmpty rejects.
 */
package com.dalleria.menu.chat;

import android.view.View;

class ChatSendClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    ChatSendClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessage(fragment.messageInput.getText().toString());
    }
}
