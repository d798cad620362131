/*
 * When the message input gains focus, this runs ChatScrollAction through TimeUtils.runDelayed with
 * a delay of 500 to jump to the last message; losing focus does nothing.
 */
package com.dalleria.menu.chat;

import android.view.View;

import dk.taltaren.utils.TimeUtils;

class ChatFocusListener implements View.OnFocusChangeListener {
    final ChatFragment fragment;

    ChatFocusListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TimeUtils.runDelayed(fragment.getActivity(), 500, new ChatScrollAction(this));
        }
    }
}
