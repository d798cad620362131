package com.dalleria.util.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of ConnectionsAdapter, kept as the row's tag.
 */
class ConnectionViewHolder2 {
    ImageView image;
    TextView name;
    final ConnectionsAdapter adapter;
    ConnectionViewHolder2(ConnectionsAdapter adapter) {
        this.adapter = adapter;
    }
}
