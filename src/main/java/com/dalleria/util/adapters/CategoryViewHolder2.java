package com.dalleria.util.adapters;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the title and button of one category row so they are looked up once.
 */
class CategoryViewHolder2 {
	Button categoryButton;
	TextView titleView;

	final CategoryAdapter2 adapter;

	CategoryViewHolder2(CategoryAdapter2 adapter) {
		this.adapter = adapter;
	}
}
