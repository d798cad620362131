/*
 * Back button handler that hides the soft keyboard and pops the fragment back stack, leaving
 * without submitting. EditBackClickListener, by contrast, submits the profile.
 */
package com.dalleria.menu.profile;

import android.view.View;

class EditProfileBackClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    EditProfileBackClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dk.taltaren.controllers.KeyboardController.hideKeyboard(fragment.getActivity());
        fragment.getFragmentManager().popBackStack();
    }
}
