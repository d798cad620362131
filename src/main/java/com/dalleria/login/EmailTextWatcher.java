/*
 * Text watcher for the email field of GripcodeLoginFragment that re-validates the address after
 * every edit, hiding any earlier error and enabling the login button only for a valid email.
 */
package com.dalleria.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

/**
 * Email field input changed listener
 */
class EmailTextWatcher implements TextWatcher {
    final GripcodeLoginFragment fragment;
    final Button button;

    EmailTextWatcher(GripcodeLoginFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Hide the error and enable the button only for a valid email address.

        fragment.errorView.setVisibility(View.INVISIBLE);

        String testEmail = editable.toString().trim();

        if (Patterns.EMAIL_ADDRESS.matcher(testEmail).matches()) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

}
