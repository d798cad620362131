package com.dalleria.menu.chat;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

/**
 * Hides the keyboard, then pops this fragment off the back stack.
 */
class BackArrowListener implements View.OnClickListener {
    final ChatFragment fragment;

    BackArrowListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        fragment.getFragmentManager().popBackStack();
    }
}
