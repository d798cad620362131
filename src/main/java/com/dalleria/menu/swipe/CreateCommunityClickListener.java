/*
 * Click handler for the create button of CreateCommunityDialog. An empty name shows the type-name
 * hint and disables the button. Otherwise the dialog creates a community with the typed name and a
 * type taken from the checked radio button.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.SessionState;

class CreateCommunityClickListener implements View.OnClickListener {
    final CreateCommunityDialog dialog;

    CreateCommunityClickListener(CreateCommunityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.nameEdit.getText().length() <= 0) {
            this.dialog.emptyNameError.setText(App.appData.getTranslations().typeNameHint);
            this.dialog.emptyNameError.setVisibility(View.VISIBLE);
            this.dialog.checkNameError();
            this.dialog.rightButton.setEnabled(false);
        } else {
            int typeId = this.dialog.radioGroup.getCheckedRadioButtonId();
            String name = this.dialog.nameEdit.getText().toString();
            // Only the private radio button gives "private"; any other checked id, including -1
            // when none is checked, creates a public community. When logged out, a private
            // creation also calls closeAndOpenCommunities right after the request starts.
            switch (typeId) {
                case R.id.radio_button_private:
                    if (!SessionState.loggedIn) {
                        this.dialog.createCommunity(name, "private");
                        this.dialog.closeAndOpenCommunities();
                        break;
                    }
                    this.dialog.createCommunity(name, "private");
                    break;
                default:
                    this.dialog.createCommunity(name, "public");
                    break;
            }
        }
    }
}
