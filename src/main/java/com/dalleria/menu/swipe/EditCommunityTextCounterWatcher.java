/*
 * Text watcher that shows how many of 500 characters remain in the fragment's counter view, and
 * turns it red once more than 480 characters are typed.
 */
package com.dalleria.menu.swipe;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalleria.app.R;

class EditCommunityTextCounterWatcher implements TextWatcher {
    final CommunityEditFragment fragment;

    EditCommunityTextCounterWatcher(CommunityEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // At 485 characters the counter reads 15 in red; at 480 it reads 20 in the dark text
        // colour; past 500 it goes negative, for example -1 at 501.
        String response = String.valueOf(500 - charSequence.length());
        this.fragment.maxLengthView.setText(response);

        if (charSequence.length() > 480) {
            this.fragment.maxLengthView.setTextColor(this.fragment.getContext().getResources().getColor(R.color.red));
        } else {
            this.fragment.maxLengthView.setTextColor(this.fragment.getContext().getResources().getColor(R.color.text_dark));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
