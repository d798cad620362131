/*
 * Caches a time slot row's title and button, kept in the row's tag for reuse.
 */
package com.dalleria.util.adapters;

import android.widget.Button;
import android.widget.TextView;

class TimeSlotViewHolder {
	Button categoryButton;
	TextView titleView;

	final TimeSlotAdapter adapter;

	TimeSlotViewHolder(TimeSlotAdapter adapter) {
		this.adapter = adapter;
	}
}
