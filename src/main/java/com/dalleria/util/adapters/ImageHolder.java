/*
 * Caches the image view of a connection row for reuse.
 */
package com.dalleria.util.adapters;

import android.widget.ImageView;

class ImageHolder
{
	ImageView image;
	final ConnectionImageAdapter owner;

	ImageHolder(ConnectionImageAdapter owner)
	{
		this.owner = owner;
	}
}
