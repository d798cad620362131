/*
 * Caches one category row's title and button views and keeps a reference to its owning adapter.
 */
package com.dalleria.util.adapters;

import android.widget.Button;
import android.widget.TextView;

class CategoryViewHolder {
    TextView title;
    Button button;
    final CategoryAdapter adapter;

    CategoryViewHolder(CategoryAdapter adapter){
        this.adapter = adapter;
    }

}
