/*
 * Caches one reason row's title, delete icon and delete container, and keeps a reference to its
 * owning adapter.
 */
package com.dalleria.util.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ReasonViewHolder {
    TextView title;
    final ReasonsAdapter adapter;
    ImageView deleteIcon;
    LinearLayout deleteContainer;

    ReasonViewHolder(ReasonsAdapter adapter){
        this.adapter = adapter;
    }
}
