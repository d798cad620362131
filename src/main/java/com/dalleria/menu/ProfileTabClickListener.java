/*
 * Click handler for the profile tab: it hides the soft keyboard, then switches the shared menu
 * pager to page 3, the last page.
 */
package com.dalleria.menu;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

class ProfileTabClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    ProfileTabClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        MenuFragment.selectPage(3);
    }
}
