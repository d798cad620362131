/*
 * Caches a meeting row's buttons, texts and layouts. MeetingAdapter stores it in the row's tag and
 * reads it back when the row is reused.
 */
package com.dalleria.util.adapters;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class MeetingViewHolder {
	Button positiveButton;
	Button negativeButton;
	TextView timeText;
	TextView headerText;
	TextView locationText;
	TextView dateHeaderText;

	LinearLayout dateHeaderLayout;
	LinearLayout informationLayout;

	final MeetingAdapter adapter;

	MeetingViewHolder(MeetingAdapter adapter) {
		this.adapter = adapter;
	}
}
