/*
 * Holds a chat row's left and right bubble views and progress bar, plus the ChatAdapter that made
 * it.
 */
package com.dalleria.util.adapters;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ChatViewHolder {
    LinearLayout leftLayout;
    TextView leftText;
    LinearLayout rightLayout;
    TextView rightText;
    ProgressBar progress;

    final ChatAdapter adapter;

    ChatViewHolder(ChatAdapter adapter) {
        this.adapter = adapter;
    }
}
