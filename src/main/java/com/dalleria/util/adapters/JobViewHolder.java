/*
 * Caches one job row's title, time text, visibility switch and divider views.
 */
package com.dalleria.util.adapters;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

class JobViewHolder {
    TextView title, time;
    SwitchCompat switchView;
    View divider;
}
