package com.dalleria.menu.profile.skills;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a skill list item.
 */
class ViewHolder
{
    /**
     * Views of one row, kept as the row's tag so recycled rows skip the findViewById lookups.
     */
    TextView label;
    ImageView icon;
}
