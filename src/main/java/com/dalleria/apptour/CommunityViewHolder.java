/*
 * Caches one community row's name, icon and toggle views, stored as the row's tag.
 */
package com.dalleria.apptour;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

class CommunityViewHolder
{
	TextView nameText;
	ImageView iconImage;
	ToggleButton toggleButton;

	CommunityViewHolder()
	{
	}
}
