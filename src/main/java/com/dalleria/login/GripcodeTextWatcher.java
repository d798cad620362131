/*
 * Watches the login-code field in GripcodeEnterFragment. Any edit hides the previous error, and
 * the continue button is enabled only while the trimmed text is non-empty.
 */
package com.dalleria.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Hides the error and enables the continue button while a code is entered.
 */
class GripcodeTextWatcher implements TextWatcher {
    final GripcodeEnterFragment fragment;
    final TextView errorView;
    final Button button;

    GripcodeTextWatcher(GripcodeEnterFragment fragment, TextView errorView, Button button) {
        this.fragment = fragment;
        this.errorView = errorView;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        errorView.setVisibility(View.INVISIBLE);
        // Trimmed, so a field holding only spaces keeps the button disabled.
        button.setEnabled(s.toString().trim().length() > 0);
    }
}
