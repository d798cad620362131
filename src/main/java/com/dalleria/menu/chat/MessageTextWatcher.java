/*
 * Forwards every edit of the chat message field to ChatFragment.updateSendButton, which decides
 * whether sending is allowed; the watcher keeps no state of its own.
 */
package com.dalleria.menu.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the send button only while the message field holds text.
 */
class MessageTextWatcher implements TextWatcher {
    final ChatFragment fragment;

    MessageTextWatcher(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSendButton();
    }
}
