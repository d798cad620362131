/*
 * Text watcher on the name field of CreateCommunityDialog that runs after every edit. A non-empty
 * name enables the create button and hides the error; an empty field disables the button and shows
 * the type-name hint.
 */
package com.dalleria.menu.swipe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalleria.App;

class CreateCommunityNameWatcher implements TextWatcher {
    final CreateCommunityDialog dialog;

    CreateCommunityNameWatcher(CreateCommunityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.dialog.nameEdit.getText().toString().length() > 0) {
            this.dialog.rightButton.setEnabled(true);
            // INVISIBLE rather than GONE keeps the error's space in the layout, so the dialog does
            // not shift when it toggles.
            this.dialog.emptyNameError.setVisibility(View.INVISIBLE);
        } else {
            this.dialog.rightButton.setEnabled(false);
            this.dialog.emptyNameError.setText(App.appData.getTranslations().typeNameHint);
            this.dialog.emptyNameError.setVisibility(View.VISIBLE);
        }
    }
}
