package com.dalleria.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

/**
 * Hides the error and enables the button once a password is typed; its length is checked on
 * click.
 */
class CompleteTextWatcher implements TextWatcher {
    final GripcodeCompleteFragment fragment;
    final Button button;

    CompleteTextWatcher(GripcodeCompleteFragment fragment, Button button) {
        this.fragment = fragment;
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
        fragment.errorView.setVisibility(View.INVISIBLE);
        button.setEnabled(fragment.passwordField.getText().toString().trim().length() > 0);
    }
}
