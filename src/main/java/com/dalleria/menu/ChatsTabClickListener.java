/*
 * Click handler for the chats tab: it hides the soft keyboard for the fragment's activity, then
 * switches the shared menu pager to page 1.
 */
package com.dalleria.menu;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

class ChatsTabClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    ChatsTabClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        MenuFragment.selectPage(1);
    }
}
