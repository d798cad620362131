/*
 * Sends the input text whenever the keyboard's editor action fires.
 */
package com.dalleria.menu.chat;

import android.view.KeyEvent;
import android.widget.TextView;

class ChatEditorActionListener implements TextView.OnEditorActionListener {
    final ChatFragment fragment;

    ChatEditorActionListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every action id is treated as a send, and returning true consumes the event; sendMessage
        // itself drops text that StreamUtils.isNotEmpty rejects.
        fragment.sendMessage(fragment.messageInput.getText().toString());
        return true;
    }
}
