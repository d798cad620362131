/*
 * Click handler for the meetings tab: it hides the soft keyboard, then switches the shared menu
 * pager to page 2.
 */
package com.dalleria.menu;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

class MeetingsTabClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    MeetingsTabClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        MenuFragment.selectPage(2);
    }
}
