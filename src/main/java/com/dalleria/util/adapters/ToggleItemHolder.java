package com.dalleria.util.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * View holder for list items with a toggle button.
 */
class ToggleItemHolder {
    TextView title;
    ImageView icon;
    ToggleButton toggle;
    View divider;
    LinearLayout container;
}
