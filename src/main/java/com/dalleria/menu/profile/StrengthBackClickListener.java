/*
 * Back button on the profile strength screen. It hides the soft keyboard for the fragment's
 * activity, then pops the fragment back stack to return to the previous screen.
 */
package com.dalleria.menu.profile;

import android.view.View;

class StrengthBackClickListener implements View.OnClickListener {
    final ProfileStrengthFragment fragment;

    StrengthBackClickListener(ProfileStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dk.taltaren.controllers.KeyboardController.hideKeyboard(fragment.getActivity());
        fragment.getFragmentManager().popBackStack();
    }
}
