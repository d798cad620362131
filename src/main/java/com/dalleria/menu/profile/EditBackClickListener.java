/*
 * Click handler that hides the soft keyboard for the fragment's activity and then calls
 * submitProfile, so this back button sends the entered profile.
 */
package com.dalleria.menu.profile;

import android.view.View;

class EditBackClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    EditBackClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dk.taltaren.controllers.KeyboardController.hideKeyboard(fragment.getActivity());
        fragment.submitProfile();
    }
}
