/*
 * Views cached for one discover row, so that a recycled row skips findViewById lookups.
 */
package com.dalleria.util.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

class DiscoverViewHolder
{
	LinearLayout row;
	TextView 	title;
	ImageView icon;
	ToggleButton toggle;
	View indicator;
}
