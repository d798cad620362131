/*
 * Caches a connection row's image and name views, kept in the row's tag for reuse.
 */
package com.dalleria.util.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ConnectionViewHolder {
	ImageView imageView;
	TextView nameText;

	final ConnectionAdapter adapter;

	ConnectionViewHolder(ConnectionAdapter adapter) {
		this.adapter = adapter;
	}
}
