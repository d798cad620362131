/*
 * Cached views of one expandable child row: name, icon, toggle.
 */
package com.dalleria.util.adapters;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

class ExpandableChildHolder
{
	TextView		nameView;
	ImageView		iconView;
	ToggleButton	toggleView;
}
