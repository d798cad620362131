/*
 * Caches an image-text row's image and two text views, kept in the row's tag for reuse.
 */
package com.dalleria.util.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
	ImageView imageView;
	TextView topText;
	TextView bottomText;

	final ImageTextAdapter adapter;

	ImageTextViewHolder(ImageTextAdapter adapter) {
		this.adapter = adapter;
	}
}
