/*
 * Re-checks the login button after each edit of the badge id field.
 */
package com.dalleria.whitelabel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button while a badge id is entered.
 */
class BadgeIdTextWatcher implements TextWatcher {
    final WhiteLabelMainActivity activity;

    BadgeIdTextWatcher(WhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including one that empties the field, so the activity's
        // updateLoginButton decides the button's state.
        activity.updateLoginButton();
    }
}
