/*
 * Confirm action for a failed login: closes the host's LinkedIn dialog, then starts MainActivity
 * and finishes the host activity.
 */
package com.dalleria;

import android.content.Intent;

import com.dalleria.util.ConfirmAction;

class FragmentLoginDismissHandler implements ConfirmAction {
    final FragmentLoginCallback parent;

    FragmentLoginDismissHandler(FragmentLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        // linkedInDialog is used without a null test here, so it must exist when this runs.
        parent.activity.linkedInDialog.dismiss();
        parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), MainActivity.class));
        parent.activity.finish();
    }
}
