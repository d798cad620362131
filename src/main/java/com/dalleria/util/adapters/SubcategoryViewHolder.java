/*
 * Caches one subcategory row's title and button views and keeps a reference to its owning adapter.
 */
package com.dalleria.util.adapters;

import android.widget.Button;
import android.widget.TextView;

class SubcategoryViewHolder {
    TextView title;
    Button button;
    final SubcategoryAdapter adapter;

    SubcategoryViewHolder(SubcategoryAdapter adapter){
        this.adapter = adapter;
    }

}
