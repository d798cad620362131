/*
 * Click handler for the home tab: it hides the soft keyboard, then switches the shared menu pager
 * to page 0.
 */
package com.dalleria.menu;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

class HomeTabClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    HomeTabClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        MenuFragment.selectPage(0);
    }
}
