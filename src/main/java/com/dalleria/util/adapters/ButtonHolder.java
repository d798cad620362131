/*
 * View holder pairing a text view and a button with its owning StringCategoryAdapter.
 */
package com.dalleria.util.adapters;

import android.widget.Button;
import android.widget.TextView;

class ButtonHolder {
    TextView text;

    Button button;

    final StringCategoryAdapter owner;

    ButtonHolder(StringCategoryAdapter owner) {
        this.owner = owner;
    }
}
