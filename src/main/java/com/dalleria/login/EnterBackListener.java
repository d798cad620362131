/*
 * Back button of the gripcode entry screen: hides the soft keyboard, then pops the top entry from
 * the host's back stack.
 */
package com.dalleria.login;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

class EnterBackListener implements View.OnClickListener {
    final GripcodeEnterFragment fragment;

    EnterBackListener(GripcodeEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
