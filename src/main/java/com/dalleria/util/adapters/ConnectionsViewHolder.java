/*
 * Holds a connection row's image and name views and the ConnectionsAdapter that made it.
 */
package com.dalleria.util.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ConnectionsViewHolder {
    ImageView image;
    TextView name;
    final ConnectionsAdapter adapter;
    ConnectionsViewHolder(ConnectionsAdapter adapter) {
        this.adapter = adapter;
    }
}
