/*
 * Caches the label and sentence text views of one RtmAdapter row.
 */
package com.dalleria.util.adapters;

import android.widget.TextView;

class RtmViewHolder {
    TextView label;
    TextView sentence;
}
